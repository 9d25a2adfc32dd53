/*
 * Binds the game player layout: a WebView and a progress bar inside a FrameLayout root, both
 * resolved once when inflate hands the root to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.melrilia.gewt.R;

/** The views of R.layout.fragment_game_player. */
public final class FragmentBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    /**
     * The binding only holds the WebView; its settings, loading and lifetime are handled by
     * whoever owns this object.
     */
    @NonNull public final WebView gameView;
    @NonNull public final ProgressBar progressBar;

    private FragmentBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.gameView = rootView.findViewById(R.id.game_view);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
    }

    @NonNull @Override public FrameLayout getRoot() { return rootView; }

    /**
     * No single-argument inflate exists here, so callers always state a parent, possibly null, and
     * whether to attach.
     */
    @NonNull public static FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_game_player, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentBinding((FrameLayout) root);
    }
}
