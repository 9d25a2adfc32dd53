/*
 * Binds the sign-in screen's layout to typed fields. An inflate call builds the tree with a
 * ConstraintLayout at its root, the constructor looks up each child once by id, and the fields
 * stay fixed for the life of the object, so a caller keeps this instance rather than searching the
 * hierarchy again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.melrilia.gewt.R;

/** The views of R.layout.activity_auth. */
public final class ActivityAuthBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    /**
     * Guidelines are invisible positioning aids for ConstraintLayout; holding references lets
     * their positions be changed in code.
     */
    @NonNull public final Guideline iconTopGuideline;
    @NonNull public final Guideline iconBottomGuideline;
    @NonNull public final ImageView authTopIconIv;
    @NonNull public final TextView authAccountNameTv;
    @NonNull public final TextView authMainMessageTv;
    @NonNull public final Button authGoogleSignInBtn;
    @NonNull public final TextView authHelpLabelTv;
    @NonNull public final ProgressBar progressBar;

    private ActivityAuthBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.iconTopGuideline = rootView.findViewById(R.id.icon_top_guideline);
        this.iconBottomGuideline = rootView.findViewById(R.id.icon_bottom_guideline);
        this.authTopIconIv = rootView.findViewById(R.id.auth_top_icon_iv);
        this.authAccountNameTv = rootView.findViewById(R.id.auth_account_name_tv);
        this.authMainMessageTv = rootView.findViewById(R.id.auth_main_message_tv);
        this.authGoogleSignInBtn = rootView.findViewById(R.id.auth_google_sign_in_btn);
        this.authHelpLabelTv = rootView.findViewById(R.id.auth_help_label_tv);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
    }

    @NonNull @Override public ConstraintLayout getRoot() { return rootView; }

    @NonNull public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added by hand; passing the parent still gives
        // the root layout params suited to it, while addView runs only when attachToParent is true
        // and a parent exists.
        View root = inflater.inflate(R.layout.activity_auth, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new ActivityAuthBinding((ConstraintLayout) root);
    }
}
