/*
 * Binds the game top screen, whose root is a SwipeRefreshLayout holding an info panel, decoration
 * images, hint texts, a game list, a progress bar and a bottom toolbar. inflate builds the tree
 * and the constructor resolves each view by id once; the bottom toolbar becomes its own
 * BottomUserToolbarBinding, so its children are reached through that nested object rather than
 * through fields here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.melrilia.gewt.R;

/** The views of R.layout.fragment_game_top. */
public final class FragmentGameTopBinding implements ViewBinding {
    @NonNull private final SwipeRefreshLayout rootView;
    /**
     * findViewById matches the root too, so when the root carries swipe_refresh this field and
     * rootView are the same SwipeRefreshLayout.
     */
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    /**
     * A nested binding for the toolbar view; its fields are found within that toolbar's
     * FrameLayout, not across the whole screen.
     */
    @NonNull public final BottomUserToolbarBinding bottomUserToolbar;
    @NonNull public final LinearLayout gameTopInfoCl;
    @NonNull public final ImageView gameTopUserIconIv;
    @NonNull public final LinearLayout gameTopPointsLl;
    @NonNull public final TextView totalRewardTv;
    @NonNull public final TextView jackpotTv;
    @NonNull public final TextView gameTopInfoPromoTimerTv;
    /**
     * Seven decoration images, each resolved from its own id; the binding sets no image or
     * visibility on them.
     */
    @NonNull public final ImageView gameTopDecorationIv327;
    @NonNull public final ImageView gameTopDecorationIv328;
    @NonNull public final ImageView gameTopDecorationIv329;
    @NonNull public final ImageView gameTopDecorationIv330;
    @NonNull public final ImageView gameTopDecorationIv331;
    @NonNull public final ImageView gameTopDecorationIv332;
    @NonNull public final ImageView gameTopDecorationIv333;
    @NonNull public final TextView gameTopPlayersHintTv;
    @NonNull public final TextView gameTopRewardHintTv;
    /**
     * The RecyclerView needs an adapter and a layout manager from the caller before it shows any
     * items.
     */
    @NonNull public final RecyclerView gameTopGameRv;
    @NonNull public final ProgressBar progressBar;

    private FragmentGameTopBinding(@NonNull SwipeRefreshLayout rootView) {
        this.rootView = rootView;
        this.swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        // bind receives the view found under bottom_user_toolbar; if that id is missing, the null
        // passes the cast in bind and fails at its first lookup, so construction throws.
        this.bottomUserToolbar = BottomUserToolbarBinding.bind(rootView.findViewById(R.id.bottom_user_toolbar));
        this.gameTopInfoCl = rootView.findViewById(R.id.game_top_info_cl);
        this.gameTopUserIconIv = rootView.findViewById(R.id.game_top_user_icon_iv);
        this.gameTopPointsLl = rootView.findViewById(R.id.game_top_points_ll);
        this.totalRewardTv = rootView.findViewById(R.id.total_reward_tv);
        this.jackpotTv = rootView.findViewById(R.id.jackpot_tv);
        this.gameTopInfoPromoTimerTv = rootView.findViewById(R.id.game_top_info_promo_timer_tv);
        this.gameTopDecorationIv327 = rootView.findViewById(R.id.game_top_decoration_iv327);
        this.gameTopDecorationIv328 = rootView.findViewById(R.id.game_top_decoration_iv328);
        this.gameTopDecorationIv329 = rootView.findViewById(R.id.game_top_decoration_iv329);
        this.gameTopDecorationIv330 = rootView.findViewById(R.id.game_top_decoration_iv330);
        this.gameTopDecorationIv331 = rootView.findViewById(R.id.game_top_decoration_iv331);
        this.gameTopDecorationIv332 = rootView.findViewById(R.id.game_top_decoration_iv332);
        this.gameTopDecorationIv333 = rootView.findViewById(R.id.game_top_decoration_iv333);
        this.gameTopPlayersHintTv = rootView.findViewById(R.id.game_top_players_hint_tv);
        this.gameTopRewardHintTv = rootView.findViewById(R.id.game_top_reward_hint_tv);
        this.gameTopGameRv = rootView.findViewById(R.id.game_top_game_rv);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
    }

    @NonNull @Override public SwipeRefreshLayout getRoot() { return rootView; }

    /**
     * Only the three-argument inflate exists; a null parent with attachToParent true returns the
     * binding without attaching anything.
     */
    @NonNull public static FragmentGameTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_game_top, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentGameTopBinding((SwipeRefreshLayout) root);
    }
}
