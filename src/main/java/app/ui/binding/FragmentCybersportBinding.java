/*
 * Binds the cybersport layout: a FrameLayout area and a RecyclerView list, both resolved once from
 * the LinearLayout root built by inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.melrilia.gewt.R;

/** The views of R.layout.fragment_cybersport. */
public final class FragmentCybersportBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final FrameLayout twitchPlayerView;
    /**
     * The RecyclerView gets no adapter or layout manager here; without both set by the caller it
     * shows nothing.
     */
    @NonNull public final RecyclerView cybersportTop;

    private FragmentCybersportBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.twitchPlayerView = rootView.findViewById(R.id.twitch_player_view);
        this.cybersportTop = rootView.findViewById(R.id.cybersport_top);
    }

    @NonNull @Override public LinearLayout getRoot() { return rootView; }

    @NonNull public static FragmentCybersportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root receives matching layout params; attachment is
        // controlled by attachToParent.
        View root = inflater.inflate(R.layout.fragment_cybersport, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentCybersportBinding((LinearLayout) root);
    }
}
