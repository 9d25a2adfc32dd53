/*
 * Wraps an already-inflated bottom user toolbar rather than inflating one: bind casts a given view
 * to FrameLayout and the constructor looks up its children once. FragmentGameTopBinding uses it
 * for the toolbar view found in its own layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.melrilia.gewt.R;

/** The views of R.layout.bottom_user_toolbar. */
public final class BottomUserToolbarBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final LinearLayout container;
    @NonNull public final ImageView gameMainUserIconIv;
    @NonNull public final TextView userScopeTxt;

    private BottomUserToolbarBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.container = rootView.findViewById(R.id.container);
        this.gameMainUserIconIv = rootView.findViewById(R.id.game_main_user_icon_iv);
        this.userScopeTxt = rootView.findViewById(R.id.user_scope_txt);
    }

    @NonNull @Override public FrameLayout getRoot() { return rootView; }

    /**
     * A view that is not a FrameLayout throws ClassCastException; a null view passes the cast and
     * then fails at the constructor's first lookup.
     */
    @NonNull public static BottomUserToolbarBinding bind(@NonNull View root) { return new BottomUserToolbarBinding((FrameLayout) root); }
}
