/*
 * Wraps the agreement screen's inflated views so callers reach each child through a field instead
 * of repeated lookups. Creation goes through the static inflate methods: they inflate the layout,
 * optionally add it to a parent, and hand the root to the private constructor, which resolves each
 * child by id once. The fields never change afterwards, and getRoot returns the top view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.melrilia.gewt.R;

/** The views of R.layout.activity_agreement. */
public final class ActivityAgreementBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final LinearLayout checkboxRow;
    @NonNull public final CheckBox agreeCheckBox;
    @NonNull public final Button agreeButton;
    @NonNull public final TextView agreementText;
    @NonNull public final Button declineButton;

    /**
     * findViewById also matches the view it is called on, so if the root itself carries
     * root_layout, rootLayout and rootView are the same object.
     */
    private ActivityAgreementBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.rootLayout = rootView.findViewById(R.id.root_layout);
        this.checkboxRow = rootView.findViewById(R.id.checkbox_row);
        this.agreeCheckBox = rootView.findViewById(R.id.agree_check_box);
        this.agreeButton = rootView.findViewById(R.id.agree_button);
        this.agreementText = rootView.findViewById(R.id.agreement_text);
        this.declineButton = rootView.findViewById(R.id.decline_button);
    }

    @NonNull @Override public LinearLayout getRoot() { return rootView; }

    /**
     * Passing no parent means the root's own layout attributes are not turned into layout params.
     */
    @NonNull public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_agreement, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new ActivityAgreementBinding((LinearLayout) root);
    }
}
