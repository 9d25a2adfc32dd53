/*
 * Base class for game screens. It sends mission opening, screen refreshes and the ad-threshold
 * loading dialog to the hosting GamingActivity. Each call goes through getGamingActivity or a cast
 * of requireActivity, so when the fragment is hosted by any other activity type these calls do
 * nothing.
 */
package app.games

import androidx.viewbinding.ViewBinding
import app.config.AppConfigHolder
import app.util2.getString
import com.melrilia.gewt.gui.activities.GamingActivity
import com.melrilia.gewt.gui.base.BaseOfferFragment
import com.melrilia.gewt.network.models.games.GamesMissionDto

abstract class BaseGameFragment<VB : ViewBinding>(
    contentLayoutId: Int,
    name: String = 2132083011.getString(),
) : BaseOfferFragment<VB>(contentLayoutId, name) {

    protected fun showMission(game: GamesMissionDto) {
        getGamingActivity()?.openGame(game)
    }

    override fun showAdThresholdDialog() {
        doOnUi {
            (requireActivity() as? GamingActivity)?.showLoadingDialog()
        }
    }

    override fun dismissAdThresholdDialog() {
        doOnUi {
            (requireActivity() as? GamingActivity)?.dismissLoadingDialog()
        }
    }

    protected fun refreshGamingActivity() {
        getGamingActivity()?.openGameTop()
    }

    fun getGamingActivity(): GamingActivity? =
        if (AppConfigHolder.isDevMode()) {
            requireActivity() as? GamingActivity
        } else {
            activity as? GamingActivity
        }
}
