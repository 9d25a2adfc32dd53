/*
 * Holds typed references to the history layout's views, so a screen can reach the events spinner,
 * the pull-to-refresh container, the empty-state text and the list without repeated lookups. The
 * static inflate builds the view tree and passes it to the private constructor, which resolves
 * each child once by id. getRoot then returns the top view for the screen to display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.melrilia.gewt.R;

/** The views of R.layout.fragment_history. */
public final class FragmentHistoryBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final Spinner eventsHistorySpinner;
    @NonNull public final SwipeRefreshLayout eventsHistorySrl;
    @NonNull public final TextView eventsHistoryEmptyTv;
    @NonNull public final RecyclerView eventsHistoryRv;

    private FragmentHistoryBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.eventsHistorySpinner = rootView.findViewById(R.id.events_history_spinner);
        this.eventsHistorySrl = rootView.findViewById(R.id.events_history_srl);
        this.eventsHistoryEmptyTv = rootView.findViewById(R.id.events_history_empty_tv);
        this.eventsHistoryRv = rootView.findViewById(R.id.events_history_rv);
    }

    @NonNull @Override public LinearLayout getRoot() { return rootView; }

    @NonNull public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params suited
        // to the parent's type, while the next line decides whether the view is added.
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentHistoryBinding((LinearLayout) root);
    }
}
