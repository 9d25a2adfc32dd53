/*
 * Lists the mini-games: it loads the games settings off the main thread, stores them in
 * GamesSettingsHolder, then shows one text row for the leaderboard's total reward followed by one
 * row per mission with its first level's reward. Tapping row 0 refreshes gaming activity; any
 * other row opens the mission at that position minus one.
 */
package games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.currency.formatNumberWithCurrency
import app.currency.handleResponseError
import app.games.BaseGameFragment
import app.games.GamesSettingsHolder
import app.network.calls.Network2
import app.network.data
import app.screens.TextRowAdapter
import app.ui.binding.FragmentListBinding
import com.melrilia.gewt.R

/** The mini-games list: the leaderboard first, then each mission with its first level's reward. */
class GameFragment : BaseGameFragment<FragmentListBinding>(R.layout.fragment_list) {

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentListBinding =
        FragmentListBinding::inflate

    override fun FragmentListBinding.onViewCreatedWithBinding(view: View, savedInstanceState: Bundle?) {
        list.layoutManager = LinearLayoutManager(requireContext())
        loadMissions()
    }

    private fun loadMissions() {
        // When handleResponseError reports the result as handled, nothing is shown; loadMissions
        // is handed to it so it can run again.
        doAsyncAndThenUi({ Network2.getGamesSettings() }) { result ->
            if (handleResponseError(result, requireContext()) { loadMissions() }) return@doAsyncAndThenUi
            val settings = result?.data ?: return@doAsyncAndThenUi
            GamesSettingsHolder.setSettings(settings)
            // The leaderboard takes row 0, so mission i sits at position i + 1; a mission with no
            // levels shows a reward of 0.
            val rows = listOf(getString(R.string.game_top) to formatNumberWithCurrency(settings.totalReward.toInt())) +
                settings.missions.map { it.name to formatNumberWithCurrency(it.config.levels.firstOrNull()?.reward?.toInt() ?: 0) }
            binding.list.adapter = TextRowAdapter(rows) { position ->
                if (position == 0) refreshGamingActivity() else showMission(settings.missions[position - 1])
            }
        }
    }

    companion object {
        fun newInstance() = GameFragment()
    }
}
