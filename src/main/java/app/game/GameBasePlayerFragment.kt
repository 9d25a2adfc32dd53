/*
 * startGame asks the server for a session and keeps its id, which finishGame and doubleReward send
 * back later. Subclasses react through onSessionStarted and onSessionFinished. playGame builds the
 * popup tile from the mission and gameEvents, which this class only reads and changes one token
 * in. The popup's buttons and its dismissal then decide whether the level loads in the WebView,
 * the next session starts, extra levels are requested or the player closes. handleStateChanges
 * links a watched rewarded ad to the double reward through the waitingForAd flag.
 */
package app.game

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.currency.formatNumberWithCurrency
import app.currency.handleResponseError
import app.ads.player.AdState
import app.games.BaseGameFragment
import app.games.buildGameUrl
import app.games.isGameInstalled
import app.games.loadGame
import app.network.calls.Network2
import app.network.data
import app.ui.binding.FragmentBinding
import app.ui.helpers.makeToast
import app.ui.helpers.updateVisibility
import app.util2.ResourceUtils
import com.melrilia.gewt.R
import com.melrilia.gewt.network.models.games.GameEventDto
import com.melrilia.gewt.network.models.games.GameSessionFinishResponse
import com.melrilia.gewt.network.models.games.GameSessionStartResponse
import com.melrilia.gewt.network.models.games.GamesMissionDto

/**
 * Plays one mini-game in a WebView: a server session is started for gameId, the level's task is
 * shown in the popup, and the score the game reports ends the session on the server, whose
 * events are then shown. A passed or failed level starts the next session; a finished mission closes
 * the player.
 */
abstract class GameBasePlayerFragment : BaseGameFragment<FragmentBinding>(R.layout.fragment_game_player) {
    abstract val popup: GamePopup
    abstract val gameListener: GameListener
    /**
     * This id is what startGame sends when it opens a session.
     */
    abstract var gameId: Int

    var game: GamesMissionDto? = null
    /**
     * playGame takes the first event that is not START_LEVEL for its tile; doubleReward takes the
     * first event that still has a double-reward token.
     */
    var gameEvents: MutableList<GameEventDto> = mutableListOf()
    /**
     * This is set by the popup's second button and cleared on the first AD_WATCHED state, so a
     * later watched ad does not double the reward again.
     */
    var waitingForAd = false
    var finishPending = false
    /**
     * While true, playGame shows the mission-finished tile, the second button requests extra
     * levels, and closing the popup leaves the player.
     */
    var isInputLocked = false
    /**
     * This is cleared when a score is sent and set when the popup for a started level closes; only
     * this class can change it.
     */
    var isGameVisible = false
        private set
    /**
     * It stays 0 until a session starts; finishGame and doubleReward send the id that the last
     * successful startGame stored.
     */
    private var sessionId = 0

    val gamingActivity @JvmName("currentGamingActivity") get() = getGamingActivity()

    abstract fun onSessionStarted(gameSessionStartResponse: GameSessionStartResponse)

    abstract fun onSessionFinished(gameSessionFinishResponse: GameSessionFinishResponse)

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentBinding =
        FragmentBinding::inflate

    /**
     * The progress bar and the game view are always shown in opposite states.
     */
    fun setLoadingState(binding: FragmentBinding, isLoading: Boolean) {
        binding.progressBar.updateVisibility(isLoading)
        binding.gameView.updateVisibility(!isLoading, true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        // Without a mission nothing is configured, and the WebView keeps its default settings.
        val game = game ?: return
        binding.gameView.settings.javaScriptEnabled = true
        binding.gameView.settings.allowFileAccess = true
        binding.gameView.webViewClient = GameWebViewClient(START_URL, buildGameUrl(game), gameListener)
    }

    fun startGame() {
        setLoadingState(binding, true)
        // Data is used only when handleResponseError reports no error; the lambda given to it runs
        // startGame again, and a null data leaves sessionId unchanged.
        doAsyncAndThenUi({ Network2.startGameSession(gameId) }) { result ->
            if (!handleResponseError(result, requireContext()) { startGame() }) {
                result?.data?.let {
                    // The id is stored before onSessionStarted runs, so the subclass's handler and
                    // any later finish use this session.
                    sessionId = it.id
                    onSessionStarted(it)
                }
            }
        }
    }

    suspend fun finishGame(score: Int) {
        // Both flags change before the network call, so the game already counts as hidden while
        // the score is being sent.
        finishPending = true
        isGameVisible = false
        val result = Network2.finishGameSession(sessionId, score.toDouble())
        // On an error, the lambda given to handleResponseError relaunches finishGame with the same
        // score through launchMain, and onSessionFinished is not called.
        if (handleResponseError(result, requireContext()) { launchMain { finishGame(score) } }) return
        result?.data?.let { onSessionFinished(it) }
    }

    /** Loads the game when it is missing, then shows the level's task after a start or the result after a finish. */
    fun playGame(mission: GamesMissionDto, started: Boolean) {
        // A missing game is loaded first, and then playGame is called again with the same
        // arguments. If loading fails, a toast shows and the player closes.
        if (!isGameInstalled(mission)) {
            loadGame(mission) { loaded ->
                if (loaded) {
                    playGame(mission, started)
                } else {
                    makeToast(ResourceUtils.getString(R.string.game_load_error))
                    popBackStackOrFinish()
                }
            }
            return
        }
        setLoadingState(binding, false)
        // Extra levels follow the regular ones, so completedLevel indexes across both lists: with
        // 5 levels and 2 extra ones, a completedLevel of 6 picks the second extra level.
        val levels = mission.config.levels + mission.config.extraLevels.orEmpty()
        // When completedLevel is past the end of both lists, nothing is shown.
        val level = levels.getOrNull(mission.completedLevel ?: 0) ?: return
        // START_LEVEL events are skipped so that the tile shows how the level ended.
        val event = gameEvents.firstOrNull { it.type != GameEventDto.Type.START_LEVEL }
        // The first matching case wins. A started level shows its task with a one-based number
        // (completedLevel 2 shows level 3). A locked input shows the mission end. A pass with a
        // remaining token on a listed double-reward level offers the double reward. Any other pass
        // shows the reward, and everything else shows the failed score.
        val tile = when {
            started -> TaskTile(mission.icon, level.reward, true, ResourceUtils.formatString(R.string.game_task, level.score.toInt()), (mission.completedLevel ?: 0) + 1)
            isInputLocked -> FinishTile(mission.icon, event?.reward ?: 0.0, true, ResourceUtils.getString(R.string.game_mission_finished),
                PopupSecondBtnConfig(ResourceUtils.getString(R.string.game_extra_levels), ResourceUtils.getColor(R.color.orange_500), 0, mission.extraLevelsEnabled == true))
            event?.type == GameEventDto.Type.PASS_LEVEL && event.doubleRewardToken != null && mission.doubleRewardLevels.orEmpty().contains(event.level) ->
                SuccessWithButtonState(mission.icon, event.reward ?: 0.0, true, formatNumberWithCurrency((event.reward ?: 0.0).toInt()),
                    PopupSecondBtnConfig(ResourceUtils.getString(R.string.game_double_reward), ResourceUtils.getColor(R.color.orange_500), 0, true))
            event?.type == GameEventDto.Type.PASS_LEVEL -> SuccessPopupState(mission.icon, event.reward ?: 0.0, true, formatNumberWithCurrency((event.reward ?: 0.0).toInt()))
            else -> ProgressPopupState(mission.icon, event?.score ?: 0.0, true, ResourceUtils.formatString(R.string.game_failed, (event?.score ?: 0.0).toInt()), null)
        }
        popup.setInflater(layoutInflater).setType(tile).setDismissGuard { true }.setSecondButtonCallback {
            if (isInputLocked) {
                requestExtraLevels(mission)
            } else {
                // The double reward follows a watched rewarded ad.
                waitingForAd = true
                handleReady()
            }
        }.setDismissCallback {
            // Closing after a task shows the level and loads the start page; closing at mission
            // end leaves the player; any other close starts the next session.
            when {
                started -> {
                    isGameVisible = true
                    gamingActivity?.showGameLevel(level)
                    binding.gameView.loadUrl(START_URL)
                }
                isInputLocked -> popBackStackOrFinish()
                else -> startGame()
            }
        }.show()
    }

    override fun handleStateChanges(changedStates: List<AdState>) {
        // The base class handles the changed states before the double-reward check runs.
        super.handleStateChanges(changedStates)
        if (waitingForAd && AdState.AD_WATCHED in changedStates) {
            waitingForAd = false
            doubleReward()
        }
    }

    /** Credits the passed level's reward again; the popup then closes and the next level starts. */
    private fun doubleReward() {
        // Only an event that still holds its token qualifies; with no such event, nothing is sent.
        val event = gameEvents.firstOrNull { it.doubleRewardToken != null } ?: return
        doAsyncAndThenUi({ Network2.doubleGameReward(sessionId, event.doubleRewardToken!!) }) { result ->
            if (!handleResponseError(result, requireContext()) { doubleReward() }) {
                // Clearing the token stops this event from matching again on a later doubleReward.
                event.doubleRewardToken = null
                makeToast(formatNumberWithCurrency((event.reward ?: 0.0).toInt()))
                popup.dismiss()
            }
        }
    }

    /** Opens the mission's extra levels, then plays the first of them. */
    private fun requestExtraLevels(mission: GamesMissionDto) {
        // A failed call can be retried with the same mission. On success the popup is closed here
        // and startGame is called directly.
        doAsyncAndThenUi({ Network2.getGameExtraLevels(mission.id) }) { result ->
            if (!handleResponseError(result, requireContext()) { requestExtraLevels(mission) }) {
                popup.dismiss(false)
                startGame()
            }
        }
    }

    companion object {
        /** The first page; once it has loaded, the client opens the game itself. */
        const val START_URL = "about:blank"
    }
}
