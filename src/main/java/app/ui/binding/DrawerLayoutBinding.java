/*
 * Binds the drawer layout, exposing the DrawerLayout root, a drawer field and its NavigationView,
 * each found once after inflate builds the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.navigation.NavigationView;
import com.melrilia.gewt.R;

/** The views of R.layout.drawer_layout. */
public final class DrawerLayoutBinding implements ViewBinding {
    @NonNull private final DrawerLayout rootView;
    /**
     * findViewById checks the view it is called on before its descendants, so if the root has the
     * drawer id this field and rootView refer to the same DrawerLayout.
     */
    @NonNull public final DrawerLayout drawer;
    @NonNull public final NavigationView navView;

    private DrawerLayoutBinding(@NonNull DrawerLayout rootView) {
        this.rootView = rootView;
        this.drawer = rootView.findViewById(R.id.drawer);
        this.navView = rootView.findViewById(R.id.nav_view);
    }

    @NonNull @Override public DrawerLayout getRoot() { return rootView; }

    @NonNull public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.drawer_layout, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        // The cast needs the layout's top element to be a DrawerLayout, or it throws
        // ClassCastException.
        return new DrawerLayoutBinding((DrawerLayout) root);
    }
}
