/*
 * Binds a page built around pull-to-refresh: a scroll area with images, texts, an info block, a
 * button and the app's own TopHeaderPager. The constructor is private, so inflate is the only way
 * in. The constructor looks up each view by id from the ConstraintLayout root once, and getRoot
 * returns that root for the screen to show.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.chest.TopHeaderPager;
import com.melrilia.gewt.R;

/** The views of R.layout.pager_refresh. */
public final class PagerRefreshBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final SwipeRefreshLayout refresh;
    @NonNull public final ScrollView scroll;
    @NonNull public final ProgressBar spinner;
    /**
     * A Guideline is an invisible ConstraintLayout helper that other views are constrained
     * against; it draws nothing itself.
     */
    @NonNull public final Guideline bottomGuide;
    @NonNull public final ImageView banner;
    @NonNull public final ImageView thumbnail;
    @NonNull public final TextView blackmarketMainTitleTvText;
    @NonNull public final LinearLayout blackmarketTopLl;
    @NonNull public final TextView caption;
    /**
     * TopHeaderPager is the app's own view class, so the inflater creates it by class name through
     * its (Context, AttributeSet) constructor.
     */
    @NonNull public final TopHeaderPager blackmarketTopHeaderPager;
    @NonNull public final TextView footer;
    @NonNull public final LinearLayout blackmarketInfoLl;
    @NonNull public final TextView blackmarketInfoWinChanceTv;
    @NonNull public final TextView blackmarketInfoCardCostTv;
    @NonNull public final Button blackmarketRollCardBtn;

    private PagerRefreshBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.refresh = rootView.findViewById(R.id.refresh);
        this.scroll = rootView.findViewById(R.id.scroll);
        this.spinner = rootView.findViewById(R.id.spinner);
        this.bottomGuide = rootView.findViewById(R.id.bottom_guide);
        this.banner = rootView.findViewById(R.id.banner);
        this.thumbnail = rootView.findViewById(R.id.thumbnail);
        this.blackmarketMainTitleTvText = rootView.findViewById(R.id.blackmarket_main_title_tv_text);
        this.blackmarketTopLl = rootView.findViewById(R.id.blackmarket_top_ll);
        this.caption = rootView.findViewById(R.id.caption);
        this.blackmarketTopHeaderPager = rootView.findViewById(R.id.blackmarket_top_header_pager);
        // Ids such as footer also appear in other layouts. Each binding searches only its own
        // root, so the shared names don't clash.
        this.footer = rootView.findViewById(R.id.footer);
        this.blackmarketInfoLl = rootView.findViewById(R.id.blackmarket_info_ll);
        this.blackmarketInfoWinChanceTv = rootView.findViewById(R.id.blackmarket_info_win_chance_tv);
        this.blackmarketInfoCardCostTv = rootView.findViewById(R.id.blackmarket_info_card_cost_tv);
        this.blackmarketRollCardBtn = rootView.findViewById(R.id.blackmarket_roll_card_btn);
    }

    /**
     * getRoot satisfies ViewBinding and narrows the return type to ConstraintLayout.
     */
    @NonNull @Override public ConstraintLayout getRoot() { return rootView; }

    @NonNull public static PagerRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params suited to
        // that parent.
        View root = inflater.inflate(R.layout.pager_refresh, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new PagerRefreshBinding((ConstraintLayout) root);
    }
}
