/*
 * Gives a form screen typed access to its views: progress indicators, status and error texts, a
 * spinner, a text field and a button. inflate is the only way in; the private constructor resolves
 * each view by id from the FrameLayout root, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.melrilia.gewt.R;

/** The views of R.layout.scroll_form. */
public final class ScrollFormBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    /**
     * progress and balanceProgress are two separate progress bars with different ids.
     */
    @NonNull public final ProgressBar progress;
    @NonNull public final LinearLayout container;
    @NonNull public final TextView balanceTv;
    @NonNull public final TextView summaryTv;
    @NonNull public final TextView progressTv;
    @NonNull public final ProgressBar balanceProgress;
    @NonNull public final TextView error;
    /**
     * The spinner's rows come from whatever adapter a screen sets on it; the binding only holds
     * the reference.
     */
    @NonNull public final Spinner paysystemSpinner;
    @NonNull public final TextView userNameTitle;
    @NonNull public final EditText userNameEt;
    @NonNull public final Button startLoginBtn;
    @NonNull public final TextView footer;
    @NonNull public final TextView hint;

    private ScrollFormBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.progress = rootView.findViewById(R.id.progress);
        this.container = rootView.findViewById(R.id.container);
        this.balanceTv = rootView.findViewById(R.id.balance_tv);
        this.summaryTv = rootView.findViewById(R.id.summary_tv);
        this.progressTv = rootView.findViewById(R.id.progress_tv);
        this.balanceProgress = rootView.findViewById(R.id.balance_progress);
        this.error = rootView.findViewById(R.id.error);
        this.paysystemSpinner = rootView.findViewById(R.id.paysystem_spinner);
        this.userNameTitle = rootView.findViewById(R.id.user_name_title);
        this.userNameEt = rootView.findViewById(R.id.user_name_et);
        this.startLoginBtn = rootView.findViewById(R.id.start_login_btn);
        this.footer = rootView.findViewById(R.id.footer);
        this.hint = rootView.findViewById(R.id.hint);
    }

    @NonNull @Override public FrameLayout getRoot() { return rootView; }

    @NonNull public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false because the next line decides attachment. With true, the
        // inflater would add the view itself and return the parent instead of the inflated root.
        View root = inflater.inflate(R.layout.scroll_form, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new ScrollFormBinding((FrameLayout) root);
    }
}
