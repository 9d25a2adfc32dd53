/*
 * Binds the cashback view, giving fields for a state text, a progress bar and start and take
 * buttons, all resolved by id once from the LinearLayout root during inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.melrilia.gewt.R;

/** The views of R.layout.fragment_cashback. */
public final class FragmentCashbackBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView cashbackState;
    /**
     * A plain ProgressBar; its range, progress and visibility are left to the caller, since this
     * class sets none of them.
     */
    @NonNull public final ProgressBar cashbackProgress;
    @NonNull public final Button cashbackStart;
    @NonNull public final Button cashbackTake;

    private FragmentCashbackBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.cashbackState = rootView.findViewById(R.id.cashback_state);
        this.cashbackProgress = rootView.findViewById(R.id.cashback_progress);
        // The lookups run in field order but do not depend on one another, so reordering them
        // changes nothing.
        this.cashbackStart = rootView.findViewById(R.id.cashback_start);
        this.cashbackTake = rootView.findViewById(R.id.cashback_take);
    }

    @NonNull @Override public LinearLayout getRoot() { return rootView; }

    @NonNull public static FragmentCashbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cashback, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        // Any root other than LinearLayout makes this cast throw.
        return new FragmentCashbackBinding((LinearLayout) root);
    }
}
