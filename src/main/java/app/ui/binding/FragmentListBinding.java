/*
 * Wraps the list layout: a FrameLayout root holding a RecyclerView and a text to show when the
 * list has no rows. inflate creates the tree, and the private constructor looks up each child by
 * id once, so callers read the public fields afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.melrilia.gewt.R;

/** The views of R.layout.fragment_list. */
public final class FragmentListBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final RecyclerView list;
    @NonNull public final TextView emptyText;

    private FragmentListBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.list = rootView.findViewById(R.id.list);
        this.emptyText = rootView.findViewById(R.id.empty_text);
    }

    @NonNull @Override public FrameLayout getRoot() { return rootView; }

    @NonNull public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_list, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        // The cast holds only while the layout's top element is a FrameLayout; any other root type
        // throws ClassCastException here.
        return new FragmentListBinding((FrameLayout) root);
    }
}
