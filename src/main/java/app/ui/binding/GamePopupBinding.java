/*
 * Holds typed references to the game popup's views, from a confetti view of the Konfetti library
 * to its texts, icons and two action buttons. The constructor is private, so only inflate creates
 * the binding. That constructor resolves every child by id from the ConstraintLayout root in one
 * pass, and getRoot returns the root so the caller can show it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.melrilia.gewt.R;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/** The views of R.layout.game_popup. */
public final class GamePopupBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    /**
     * The confetti view comes from the Konfetti library rather than the platform, so that library
     * must be on the classpath for this layout to inflate.
     */
    @NonNull public final KonfettiView gamePopupAnimView;
    @NonNull public final LinearLayout gamePopupContainer;
    @NonNull public final ImageView gamePopupOuterIconBgIv;
    @NonNull public final ImageView gamePopupOuterIconIv;
    @NonNull public final TextView gamePopupOuterIconLevelTv;
    @NonNull public final TextView gamePopupHeaderTv;
    @NonNull public final TextView gamePopupTitleTv;
    @NonNull public final TextView gamePopupSubtitleTv;
    @NonNull public final TextView gamePopupRatioTv;
    @NonNull public final ImageView gamePopupCheckIv;
    @NonNull public final ImageView gamePopupFinishIv;
    @NonNull public final ImageView gamePopupCloseIv;
    @NonNull public final Button gamePopupPrimaryBtn;
    @NonNull public final Button gamePopupSecondBtn;

    /**
     * findViewById searches the whole subtree under the root, so a view nested inside another
     * group, such as the container, is found as well as a direct child.
     */
    private GamePopupBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.gamePopupAnimView = rootView.findViewById(R.id.game_popup_anim_view);
        this.gamePopupContainer = rootView.findViewById(R.id.game_popup_container);
        this.gamePopupOuterIconBgIv = rootView.findViewById(R.id.game_popup_outer_icon_bg_iv);
        this.gamePopupOuterIconIv = rootView.findViewById(R.id.game_popup_outer_icon_iv);
        this.gamePopupOuterIconLevelTv = rootView.findViewById(R.id.game_popup_outer_icon_level_tv);
        this.gamePopupHeaderTv = rootView.findViewById(R.id.game_popup_header_tv);
        this.gamePopupTitleTv = rootView.findViewById(R.id.game_popup_title_tv);
        this.gamePopupSubtitleTv = rootView.findViewById(R.id.game_popup_subtitle_tv);
        this.gamePopupRatioTv = rootView.findViewById(R.id.game_popup_ratio_tv);
        this.gamePopupCheckIv = rootView.findViewById(R.id.game_popup_check_iv);
        this.gamePopupFinishIv = rootView.findViewById(R.id.game_popup_finish_iv);
        this.gamePopupCloseIv = rootView.findViewById(R.id.game_popup_close_iv);
        this.gamePopupPrimaryBtn = rootView.findViewById(R.id.game_popup_primary_btn);
        this.gamePopupSecondBtn = rootView.findViewById(R.id.game_popup_second_btn);
    }

    @NonNull @Override public ConstraintLayout getRoot() { return rootView; }

    /**
     * The inflater and parent decide the theme and layout params; attachToParent only controls
     * whether the root is added.
     */
    @NonNull public static GamePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.game_popup, parent, false);
        // The root joins the parent only when the flag is true and a parent exists.
        if (attachToParent && parent != null) parent.addView(root);
        return new GamePopupBinding((ConstraintLayout) root);
    }
}
