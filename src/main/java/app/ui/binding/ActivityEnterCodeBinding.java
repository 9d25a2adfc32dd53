/*
 * Holds the code-entry screen's views, found once by id when the static inflate hands its freshly
 * built root to the private constructor; a caller reads the fields, and the root from getRoot,
 * afterwards.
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

/** The views of R.layout.activity_enter_code. */
public final class ActivityEnterCodeBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView titleText;
    /**
     * Typed text is read from this EditText directly; the binding keeps no copy of it.
     */
    @NonNull public final EditText codeInput;
    @NonNull public final Button verifyButton;
    @NonNull public final Button cancelButton;

    private ActivityEnterCodeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.titleText = rootView.findViewById(R.id.title_text);
        this.codeInput = rootView.findViewById(R.id.code_input);
        this.verifyButton = rootView.findViewById(R.id.verify_button);
        this.cancelButton = rootView.findViewById(R.id.cancel_button);
    }

    @NonNull @Override public LinearLayout getRoot() { return rootView; }

    @NonNull public static ActivityEnterCodeBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityEnterCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_enter_code, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        // The cast assumes the layout's top element is a LinearLayout; any other root type makes
        // it throw ClassCastException.
        return new ActivityEnterCodeBinding((LinearLayout) root);
    }
}
