/*
 * Builds the game toolbars' texts from string resources through ResourceUtils.formatString.
 */
package format

import app.util2.ResourceUtils
import com.melrilia.gewt.R

/** The texts of the game toolbars. */
object GameTexts {
    /**
     * Fills game_range with the games count first, then the threshold.
     */
    fun rangeText(gamesCount: Int, threshold: Int) = ResourceUtils.formatString(R.string.game_range, gamesCount, threshold)

    fun formatScoreReward(score: Int) = ResourceUtils.formatString(R.string.game_score_reward, score)
}
