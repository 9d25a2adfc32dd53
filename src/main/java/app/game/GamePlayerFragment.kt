/*
 * Hosts a game session. It applies the server's start and finish responses, feeds their ordered
 * events into playGame, and turns score reports from the game view into progress updates or a
 * finish. Session responses set the state that later callbacks read: game with its zero-based
 * completedLevel, isInputLocked and gameEvents. The game id survives recreation through the saved
 * instance state. Clicks on the game view stay off until a session response arrives.
 */
package app.game

import android.os.Bundle
import android.view.View
import app.ui.binding.FragmentBinding
import com.melrilia.gewt.network.models.games.GameEventDto
import com.melrilia.gewt.network.models.games.GameSessionFinishResponse
import com.melrilia.gewt.network.models.games.GameSessionStartResponse
import app.settings.Settings2

class GamePlayerFragment : GameBasePlayerFragment(), GameListener {

    override val popup: GamePopup
        get() = gamePopup
    override val gameListener: GameListener
        get() = this
    override var gameId: Int = -1

    private val gamePopup = GamePopup()

    /**
     * Изменение счета пользователя
     */
    override fun onGameScoreChanged(score: Int) {
        launchMain {
            val levels = game?.config?.levels ?: emptyList()
            val extraLevels = game?.config?.extraLevels ?: emptyList()
            val lvlIndex = game?.completedLevel!!
            // Picks the current level by completedLevel. Indices past the regular levels map into
            // extraLevels, so with 3 levels, index 4 gives extraLevels[1].
            val level = if (lvlIndex >= levels.size && extraLevels.isNotEmpty()) {
                extraLevels[lvlIndex - levels.size]
            } else {
                levels[lvlIndex]
            }
            // Reaching the level's score target ends the game and shows the finished state; a
            // lower score only updates the progress shown.
            if (score >= level.score.toInt()) {
                onGameEnded(score)
                gamingActivity?.showPlayerFinished()
            } else {
                gamingActivity?.updateProgress(score)
            }
        }
    }

    /**
     * Запуск сессии игры
     */
    override fun onSessionStarted(gameSessionStartResponse: GameSessionStartResponse) {
        // Clears state left by a previous session before the new one is applied.
        gameEvents.clear()
        waitingForAd = false
        finishPending = false
        game = gameSessionStartResponse.mission
        // Posted, so setupWebView runs from the view's message queue rather than inside this
        // callback.
        binding.gameView.post { setupWebView() }
        // The server level is one-based and completedLevel is zero-based, so level 1 becomes index
        // 0.
        val level = gameSessionStartResponse.level - 1
        gameSessionStartResponse.mission.completedLevel = level
        // Orders events by the declaration order of their type. The sort is stable, so events of
        // the same type keep the server's order.
        gameSessionStartResponse.events = gameSessionStartResponse.events.sortedWith(EventTypeComparator()).toMutableList()
        gamingActivity?.showLevelProgress(gameSessionStartResponse.gamesCount)
        val events = gameSessionStartResponse.events
        // A MISSION_FINISHED event anywhere locks input and changes how PASS_LEVEL events are
        // treated below.
        isInputLocked = events.any { it.type == GameEventDto.Type.MISSION_FINISHED }
        // The flag is true only when no event asks for an ad.
        Settings2.isUserWatchedGameAd.set(events.none { it.showAd })
        gameEvents = events.map {
            it.apply {
                // FAIL_LEVEL always resets the game, while PASS_LEVEL resets it only while the
                // mission is not finished.
                resetGameProcess = (type == GameEventDto.Type.FAIL_LEVEL || (type == GameEventDto.Type.PASS_LEVEL && !isInputLocked))
            }
        }.toMutableList()
        // true marks a fresh session; onSessionFinished passes false.
        playGame(gameSessionStartResponse.mission, true)
        binding.gameView.isClickable = true
    }

    /**
     * Завершение сессии игры
     */
    override fun onSessionFinished(gameSessionFinishResponse: GameSessionFinishResponse) {
        // Unlike onSessionStarted, this leaves game, waitingForAd and finishPending as they are
        // and does not set up the web view again.
        gameEvents.clear()
        val level = gameSessionFinishResponse.level - 1
        gameSessionFinishResponse.mission.completedLevel = level
        gameSessionFinishResponse.events = gameSessionFinishResponse.events.sortedWith(EventTypeComparatorFinish()).toMutableList()
        val events = gameSessionFinishResponse.events
        isInputLocked = events.any { it.type == GameEventDto.Type.MISSION_FINISHED }
        Settings2.isUserWatchedGameAd.set(events.none { it.showAd })
        gameEvents = events.map {
            it.apply {
                resetGameProcess = (type == GameEventDto.Type.FAIL_LEVEL || (type == GameEventDto.Type.PASS_LEVEL && !isInputLocked))
                // Only PASS_LEVEL events carry the response's double-reward token; all other
                // events get null.
                doubleRewardToken = if (it.type == GameEventDto.Type.PASS_LEVEL) gameSessionFinishResponse.doubleRewardToken else null
            }
        }.toMutableList()
        playGame(gameSessionFinishResponse.mission, false)
        binding.gameView.isClickable = true
    }

    /**
     * Сравнение событий
     */
    private class EventTypeComparator : Comparator<GameEventDto> {
        override fun compare(
            o1: GameEventDto,
            o2: GameEventDto,
        ): Int {
            // Types declared earlier in the enum sort first.
            return o1.type.ordinal.compareTo(o2.type.ordinal)
        }
    }

    /**
     * Сравнение событий
     */
    private class EventTypeComparatorFinish : Comparator<GameEventDto> {
        override fun compare(
            o1: GameEventDto,
            o2: GameEventDto,
        ): Int {
            // Orders by the same rule as EventTypeComparator.
            return o1.type.ordinal.compareTo(o2.type.ordinal)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // A recreated fragment starts with gameId -1, so the saved id is restored here before
        // startGame runs. A stored -1 counts as absent.
        savedInstanceState?.getInt("GAME_ID_KEY", -1)
            ?.takeIf { it != -1 }
            ?.let { gameId = it }
        super.onActivityCreated(savedInstanceState)
        // Clicks stay off until a session response turns them back on.
        binding.gameView.isClickable = false
        startGame()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the key that onActivityCreated reads back.
        outState.putInt("GAME_ID_KEY", gameId)
    }

    override fun onGameEnded(score: Int) {
        // Does nothing while the game is hidden or a finish is already pending, so a repeated
        // finish report is dropped.
        if (isGameVisible && !finishPending) {
            launchMain {
                finishGame(score)
            }
        }
    }

    override fun FragmentBinding.onViewCreatedWithBinding(view: View, savedInstanceState: Bundle?) {
        // The fragment starts in the loading state.
        setLoadingState(this, true)
    }

    companion object {
        /**
         * A gameId set here is lost when the system recreates the fragment, which is why it is
         * also kept in the saved instance state.
         */
        fun newInstance(gameKey: Int): GamePlayerFragment {
            val fragment = GamePlayerFragment()
            fragment.gameId = gameKey
            return fragment
        }
    }
}
