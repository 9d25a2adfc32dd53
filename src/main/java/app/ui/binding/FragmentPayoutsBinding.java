/*
 * Gives the payouts screen typed access to its views: a top bar with a button, an empty-state
 * block with its message, and a refreshable list. The constructor is private, so the static
 * inflate is the only way to create the binding. The constructor fills every field by id from the
 * inflated root, and getRoot returns that root for display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.melrilia.gewt.R;

/** The views of R.layout.fragment_payouts. */
public final class FragmentPayoutsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final LinearLayout payoutsTopBar;
    @NonNull public final Button payoutsButton;
    @NonNull public final LinearLayout payoutsEmptyLl;
    @NonNull public final TextView payoutsEmptyMessageTv;
    @NonNull public final SwipeRefreshLayout payoutsSrl;
    @NonNull public final RecyclerView payoutsRv;

    /**
     * All lookups run once here, so the fields point at the views of this one inflated tree and
     * stay fixed for the binding's life.
     */
    private FragmentPayoutsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.payoutsTopBar = rootView.findViewById(R.id.payouts_top_bar);
        this.payoutsButton = rootView.findViewById(R.id.payouts_button);
        this.payoutsEmptyLl = rootView.findViewById(R.id.payouts_empty_ll);
        this.payoutsEmptyMessageTv = rootView.findViewById(R.id.payouts_empty_message_tv);
        this.payoutsSrl = rootView.findViewById(R.id.payouts_srl);
        this.payoutsRv = rootView.findViewById(R.id.payouts_rv);
    }

    @NonNull @Override public LinearLayout getRoot() { return rootView; }

    @NonNull public static FragmentPayoutsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payouts, parent, false);
        // If attachToParent is true but parent is null, nothing is added and the view stays
        // detached.
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentPayoutsBinding((LinearLayout) root);
    }
}
