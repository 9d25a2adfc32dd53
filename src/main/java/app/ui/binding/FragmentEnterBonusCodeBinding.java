/*
 * Holds the bonus-code entry form's views, an input, a send button and a result text, looked up
 * once by id from the LinearLayout root that inflate produces.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.melrilia.gewt.R;

/** The views of R.layout.fragment_enter_bonus_code. */
public final class FragmentEnterBonusCodeBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * The binding reads nothing from the input and attaches no listeners; the caller wires the
     * send button and fills the result text.
     */
    @NonNull public final EditText bonusCodeInput;
    @NonNull public final Button bonusCodeSend;
    @NonNull public final TextView bonusCodeResult;

    /**
     * A missing id leaves its field null despite the NonNull mark, so a layout change that drops a
     * view shows up only when that field is used.
     */
    private FragmentEnterBonusCodeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.bonusCodeInput = rootView.findViewById(R.id.bonus_code_input);
        this.bonusCodeSend = rootView.findViewById(R.id.bonus_code_send);
        this.bonusCodeResult = rootView.findViewById(R.id.bonus_code_result);
    }

    @NonNull @Override public LinearLayout getRoot() { return rootView; }

    @NonNull public static FragmentEnterBonusCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_enter_bonus_code, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentEnterBonusCodeBinding((LinearLayout) root);
    }
}
