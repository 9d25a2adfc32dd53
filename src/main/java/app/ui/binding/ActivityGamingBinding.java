/*
 * Maps the gameplay screen's layout to typed fields so callers can update its toolbars, score,
 * level progress and back button without repeated searches. The static inflate builds the tree,
 * adds it to a parent only on request, and passes the LinearLayout root to the constructor, which
 * performs every lookup once. Nothing is re-queried later, so views replaced at run time are not
 * reflected in these fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.melrilia.gewt.R;

/** The views of R.layout.activity_gaming. */
public final class ActivityGamingBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final Toolbar gameBaseToolbar;
    @NonNull public final FrameLayout gamePlayerToolbar;
    /**
     * Each of the three section fields is found by its own id from the root, so where it sits
     * inside the layout does not affect the lookup.
     */
    @NonNull public final ConstraintLayout gamePlayerScoreToolbarCl;
    @NonNull public final ConstraintLayout gamePlayerLevelsToolbarCl;
    @NonNull public final ConstraintLayout gamePlayerFinishedToolbarCl;
    @NonNull public final TextView scoreText;
    @NonNull public final TextView scoreRewardText;
    /**
     * There are two separate progress bars, this one under progress_bar and levelProgressBar under
     * its own id; updating one leaves the other unchanged.
     */
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView levelCountText;
    @NonNull public final TextView levelRangeText;
    @NonNull public final ProgressBar levelProgressBar;
    @NonNull public final Button backButton;

    /**
     * Lookups happen only here; a missing id leaves the matching field null at run time even
     * though it is marked NonNull.
     */
    private ActivityGamingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.gameBaseToolbar = rootView.findViewById(R.id.game_base_toolbar);
        this.gamePlayerToolbar = rootView.findViewById(R.id.game_player_toolbar);
        this.gamePlayerScoreToolbarCl = rootView.findViewById(R.id.game_player_score_toolbar_cl);
        this.gamePlayerLevelsToolbarCl = rootView.findViewById(R.id.game_player_levels_toolbar_cl);
        this.gamePlayerFinishedToolbarCl = rootView.findViewById(R.id.game_player_finished_toolbar_cl);
        this.scoreText = rootView.findViewById(R.id.score_text);
        this.scoreRewardText = rootView.findViewById(R.id.score_reward_text);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        this.levelCountText = rootView.findViewById(R.id.level_count_text);
        this.levelRangeText = rootView.findViewById(R.id.level_range_text);
        this.levelProgressBar = rootView.findViewById(R.id.level_progress_bar);
        this.backButton = rootView.findViewById(R.id.back_button);
    }

    @NonNull @Override public LinearLayout getRoot() { return rootView; }

    @NonNull public static ActivityGamingBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityGamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_gaming, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new ActivityGamingBinding((LinearLayout) root);
    }
}
