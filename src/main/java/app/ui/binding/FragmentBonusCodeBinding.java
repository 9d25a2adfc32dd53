/*
 * Exposes the bonus code view's two texts and its copy and share buttons as fields, each found
 * once by id from the LinearLayout root that inflate creates; the object adds no behaviour beyond
 * holding them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.melrilia.gewt.R;

/** The views of R.layout.fragment_bonus_code. */
public final class FragmentBonusCodeBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * bonusCode and bonusList are plain TextViews, so anything shown in them must be set by the
     * caller.
     */
    @NonNull public final TextView bonusCode;
    @NonNull public final TextView bonusList;
    @NonNull public final Button bonusCopy;
    @NonNull public final Button bonusShare;

    private FragmentBonusCodeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.bonusCode = rootView.findViewById(R.id.bonus_code);
        this.bonusList = rootView.findViewById(R.id.bonus_list);
        this.bonusCopy = rootView.findViewById(R.id.bonus_copy);
        this.bonusShare = rootView.findViewById(R.id.bonus_share);
    }

    @NonNull @Override public LinearLayout getRoot() { return rootView; }

    @NonNull public static FragmentBonusCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, inflate returns the layout's own root, which the cast
        // below relies on.
        View root = inflater.inflate(R.layout.fragment_bonus_code, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentBonusCodeBinding((LinearLayout) root);
    }
}
