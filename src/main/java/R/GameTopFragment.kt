/*
 * Shows a games leaderboard screen. It fetches the top data from the network, fills a list adapter
 * with leaderboard rows and a summary header, and shows the current user's rating in a bottom
 * toolbar. The last response is kept in topResponse. Because the instance is retained, that value
 * outlives view recreation, so a recreated view can be filled from it at once while a fresh
 * request runs. Swipe-to-refresh and the error retry both call loadGamesTop again, whose result
 * flows through onGamesTopResult into bindResponse.
 */
package R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.currency.formatNumberWithCurrency
import app.currency.handleResponseError
import app.currency.setStyledText
import app.games.BaseGameFragment
import app.games.getUnitLabel
import app.games.formatDuration
import app.games.loadPreviewImage
import app.network.Option
import app.network.data
import app.network.calls.Network2
import app.ui.binding.BottomUserToolbarBinding
import app.ui.binding.FragmentGameTopBinding
import app.ui.helpers.updateVisibilityAll
import app.ui.helpers.updateVisibility
import app.util2.ResourceUtils
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.BaseListAdapter
import com.melrilia.gewt.network.models.games.GameLeaderboardCurrentUserDto
import com.melrilia.gewt.network.models.games.GameLeaderboardItemDto
import com.melrilia.gewt.network.models.games.GamesTopResponse
import app.withdrawal.WithdrawalMessages
import leaderboard.LeaderboardAdapter

class GameTopFragment : BaseGameFragment<FragmentGameTopBinding>(R.layout.fragment_game_top) {

    companion object {
        fun createInstance(): GameTopFragment = GameTopFragment()
    }

    private val adapter = LeaderboardAdapter()

    /**
     * Last successful response. It is null until the first load succeeds and is not replaced when
     * a later request fails.
     */
    private var topResponse: GamesTopResponse? = null

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentGameTopBinding {
        return FragmentGameTopBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // allow retaining state on configuration changes
        retainInstance = true
    }

    override fun FragmentGameTopBinding.onViewCreatedWithBinding(view: View, savedInstanceState: Bundle?) {
        swipeRefresh.setOnRefreshListener { loadGamesTop() }

        // The adapter field is reused across view recreations, so it is reset to PROGRESS here.
        // setContentVisible relies on that state to decide whether cached data still has to be
        // bound.
        adapter.state = BaseListAdapter.State.PROGRESS
        adapter.footerEnabled = true
        gameTopGameRv.adapter = adapter
        gameTopGameRv.layoutManager = LinearLayoutManager(requireContext())

        // Fills the toolbar from the cached response if there is one; on a first creation userData
        // is null and the toolbar is hidden.
        setBottomUserLayout(bottomUserToolbar, topResponse?.leaderboard?.userData)

        loadGamesTop()
    }

    private fun setContentVisible(binding: FragmentGameTopBinding, isLoading: Boolean) {
        if (isLoading.not() && adapter.state == BaseListAdapter.State.PROGRESS) {
            // data is ready but the list still shows progress
            topResponse?.let { bindResponse(binding, it) }
        }

        binding.progressBar.updateVisibility(isLoading)
        listOf(
            binding.gameTopUserIconIv,
            binding.gameTopPointsLl,
            binding.gameTopInfoPromoTimerTv,
            binding.gameTopInfoCl,
            binding.gameTopPlayersHintTv,
            binding.gameTopRewardHintTv,
            binding.gameTopGameRv,
            binding.gameTopDecorationIv328,
            binding.gameTopDecorationIv329,
            binding.gameTopDecorationIv330,
            binding.gameTopDecorationIv331,
            binding.gameTopDecorationIv333,
            binding.gameTopDecorationIv327,
            binding.gameTopDecorationIv332,
        ).updateVisibilityAll(!isLoading)
    }

    private fun loadGamesTop() {
        // Progress is shown only when nothing is cached. A refresh with earlier data keeps the old
        // content visible and, if the adapter is still in PROGRESS, binds that data immediately.
        val isLoading = topResponse == null
        setContentVisible(binding, isLoading)

        runWhenResumed {
            doAsyncAndThenUi({ Network2.getGamesTop() }) { onGamesTopResult(it) }
        }
    }

    private fun onGamesTopResult(e: Option<GamesTopResponse>?) {
        binding.swipeRefresh.isRefreshing = false
        // The returned flag marks an error result, and the callback re-runs the load as a retry.
        val isError = handleResponseError(e, requireContext()) {
            // ON RETRY
            loadGamesTop()
        }
        // The error flag is passed as the loading flag, so on failure the progress bar stays up,
        // the content is hidden and topResponse keeps its previous value.
        setContentVisible(binding, isError)
        if (isError) {
            return
        }
        topResponse = e?.data
        topResponse?.let { bindResponse(binding, it) }
    }

    private fun bindResponse(binding: FragmentGameTopBinding, response: GamesTopResponse) {
        // toInt truncates the reward, so 12.9 is shown as 12.
        binding.totalRewardTv.text = response.totalReward.toInt().toString()
        binding.gameTopUserIconIv.loadPreviewImage(response.user.iconUrl)
        binding.gameTopInfoPromoTimerTv.text = formatDuration(response.timeToEndMs, true)
        binding.jackpotTv.text = formatNumberWithCurrency(response.jackpot.toInt())

        // With no leaderboard entries, placeholder rows are built from the reward list: rewards
        // [100, 50] give items with 1 and 2 as the second argument and 100.0 and 50.0 as the
        // fourth.
        val data = response.leaderboard.data.ifEmpty { null }
            ?: response.rewards.mapIndexed { index, i -> GameLeaderboardItemDto(null, index + 1, null, i.toDouble()) }

        adapter.loadingInProgress = false
        // Clearing before adding replaces the whole list instead of appending, and also drops any
        // spacer item added earlier.
        adapter.clearItems()
        adapter.state = BaseListAdapter.State.ITEMS
        adapter.addItems(data.map { GamesTopRVTopItem(it) })
        adapter.footerEnabled = false

        setBottomUserLayout(binding.bottomUserToolbar, response.leaderboard.userData)
    }

    private fun setBottomUserLayout(bottomBinding: BottomUserToolbarBinding, userData: GameLeaderboardCurrentUserDto?) {
        bottomBinding.container.updateVisibility(userData != null)
        if (userData == null) {
            return
        }
        userData.let {
            // post runs after the toolbar has been laid out, so the spacer reads the toolbar's
            // measured height rather than a value taken before layout.
            bottomBinding.container.post { updateEmptyItem(bottomBinding) }

            val unitName = getUnitLabel()
            val userImage = userData.user.iconUrl
            bottomBinding.gameMainUserIconIv.loadPreviewImage(userImage)
            bottomBinding.userScopeTxt.setStyledText(
                WithdrawalMessages.upperCaseCountText(userData.rating.toInt(), unitName),
                foregroundColor = ResourceUtils.getColor(R.color.color_paysafecard),
            )
        }
    }

    // adds a spacer item as tall as the bottom toolbar so the list's last rows stay visible
    private fun updateEmptyItem(bottomBinding: BottomUserToolbarBinding) {
        val offset = bottomBinding.container.height
        adapter.addItem(GamesTopRVEmptyItem(offset))
        adapter.notifyItemInserted(adapter.items.lastIndex)
    }
}
