/*
 * Wraps the container layout: the FrameLayout root and a FrameLayout found under the container id,
 * resolved once during inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.melrilia.gewt.R;

/** The views of R.layout.fragment_container. */
public final class FragmentContainerBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final FrameLayout container;

    private FragmentContainerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // If the root itself carries the container id, findViewById returns the root, and
        // container equals rootView.
        this.container = rootView.findViewById(R.id.container);
    }

    @NonNull @Override public FrameLayout getRoot() { return rootView; }

    /**
     * The one-argument form inflates without a parent and never attaches, so the root gets no
     * layout params from a parent.
     */
    @NonNull public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_container, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentContainerBinding((FrameLayout) root);
    }
}
