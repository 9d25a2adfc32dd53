/*
 * Collects the chest screen's views: balance and title texts, loaders, statistics, chest and prize
 * panels, action buttons and an empty state. Only the three-argument inflate exists, so a caller
 * must give a parent, or null, and say whether to attach; the constructor then resolves each child
 * once from the FrameLayout root. The fields are fixed afterwards, and nothing here updates their
 * content or visibility.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.melrilia.gewt.R;

/** The views of R.layout.chest_frag. */
public final class ChestBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final LinearLayout chestInfoLayout;
    /**
     * Two separate progress bars, one under settings_loader and one under attempt_loader, so each
     * can be shown or hidden on its own.
     */
    @NonNull public final ProgressBar settingsLoader;
    @NonNull public final ProgressBar attemptLoader;
    @NonNull public final TextView balanceText;
    @NonNull public final TextView balanceCurrencyText;
    @NonNull public final TextView mainTitleTvText;
    /**
     * A ViewSwitcher displays one of its two children at a time.
     */
    @NonNull public final ViewSwitcher chestStatsSwitcher;
    @NonNull public final TextView jackpotWinRateText;
    @NonNull public final TextView expenseText;
    @NonNull public final TextView jackpotPaymentText;
    @NonNull public final Button openNewChestBtn;
    /**
     * chestSwitcher and prizeSwitcher are independent switchers, so flipping one does not change
     * which child the other shows.
     */
    @NonNull public final ViewSwitcher chestSwitcher;
    @NonNull public final ImageView chestImage;
    @NonNull public final ViewSwitcher prizeSwitcher;
    @NonNull public final TextView prizeAmountText;
    @NonNull public final TextView prizeFreeLabel;
    @NonNull public final TextView prizeTitleView;
    @NonNull public final ImageButton infoButton;
    @NonNull public final Button buyButton;
    @NonNull public final LinearLayout emptyStateLayout;

    /**
     * findViewById searches hidden and invisible descendants as well, so views on a switcher's
     * currently undisplayed side are still found and stored here.
     */
    private ChestBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.chestInfoLayout = rootView.findViewById(R.id.chest_info_layout);
        this.settingsLoader = rootView.findViewById(R.id.settings_loader);
        this.attemptLoader = rootView.findViewById(R.id.attempt_loader);
        this.balanceText = rootView.findViewById(R.id.balance_text);
        this.balanceCurrencyText = rootView.findViewById(R.id.balance_currency_text);
        this.mainTitleTvText = rootView.findViewById(R.id.main_title_tv_text);
        this.chestStatsSwitcher = rootView.findViewById(R.id.chest_stats_switcher);
        this.jackpotWinRateText = rootView.findViewById(R.id.jackpot_win_rate_text);
        this.expenseText = rootView.findViewById(R.id.expense_text);
        this.jackpotPaymentText = rootView.findViewById(R.id.jackpot_payment_text);
        this.openNewChestBtn = rootView.findViewById(R.id.open_new_chest_btn);
        this.chestSwitcher = rootView.findViewById(R.id.chest_switcher);
        this.chestImage = rootView.findViewById(R.id.chest_image);
        this.prizeSwitcher = rootView.findViewById(R.id.prize_switcher);
        this.prizeAmountText = rootView.findViewById(R.id.prize_amount_text);
        this.prizeFreeLabel = rootView.findViewById(R.id.prize_free_label);
        this.prizeTitleView = rootView.findViewById(R.id.prize_title_view);
        this.infoButton = rootView.findViewById(R.id.info_button);
        this.buyButton = rootView.findViewById(R.id.buy_button);
        this.emptyStateLayout = rootView.findViewById(R.id.empty_state_layout);
    }

    @NonNull @Override public FrameLayout getRoot() { return rootView; }

    @NonNull public static ChestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chest_frag, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        // Adding to the parent happens only if attachToParent is true and parent is non-null; a
        // null parent with true returns the binding without attaching anything.
        return new ChestBinding((FrameLayout) root);
    }
}
