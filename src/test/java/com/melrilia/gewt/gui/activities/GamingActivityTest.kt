/*
 * Plays the backend's Runner mission through GamingActivity: the game list and leaderboard, the
 * level goal, score reports, the doubled reward, the extra level and the cancelling of a session.
 * Scores reach the app the way the game page sends them, through a change of the page's URL. The
 * backend credits rewards in hundredths, so a level reward of 1.0 adds 100 to the balance.
 */
package com.melrilia.gewt.gui.activities

import android.content.Intent
import android.webkit.WebView
import android.widget.ProgressBar
import com.melrilia.gewt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.AppHost
import stub.ServedBackend
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GamingActivityTest {
    @get:Rule
    val served = ServedBackend()
    private val backend get() = served.backend

    private fun openMiniGames() = AppHost().launch(Intent(RuntimeEnvironment.getApplication(), InitActivity::class.java))
        .tap("Menu").tap("Offerwalls").tap("Mini-games")

    /** The game page reports [score] as its script does, in the page's URL. */
    private fun report(host: AppHost, score: Int) {
        val web = host.top!!.findViewById<WebView>(R.id.game_view)
        // The address passed here is the one that the page's history.replaceState would produce
        // for this score.
        shadowOf(web).webViewClient.doUpdateVisitedHistory(web, "file:///game/index.html?score=$score", false)
        host.settle()
    }

    @Test
    fun theOfferwallsMiniGamesRowOpensTheGameListAndItsLeaderboardWithTheUsersRow() {
        val user = backend.account("google-7").apply { points = 10.0 }
        val host = openMiniGames()
        assertTrue(host.top is GamingActivity)
        val list = AppHost.describe(host.top!!)
        assertTrue(list, list.contains("Runner") && list.contains("Puzzle"))
        val top = AppHost.describe(host.tap("Leaderboard").top!!)
        // The backend ranks only users with more than zero points, and only this account is given
        // any here, so it holds place #1 with 10.
        assertTrue(top, top.contains("#1") && top.contains(user.refCode) && top.contains("10 POINTS"))
    }

    @Test
    fun aDownloadedGamePlayedToItsFirstLevelsScoreCreditsTheLevelsReward() {
        val user = backend.account("google-7")
        val host = openMiniGames().tap("Runner")
        assertTrue(AppHost.describe(host.top!!), AppHost.describe(host.top!!).contains("Score 10 points"))
        val before = user.balance
        report(host.tap("Got it"), 4)
        // A score of 4 is short of the first level's goal of 10, so no finish request may go out
        // yet.
        assertTrue(backend.requests.none { it.contains("/finish") })
        report(host, 10)
        // Runner's first level needs 10 and pays 1.0, which is credited as 100. The next level's
        // goal is 30.
        assertEquals(before + 100, user.balance)
        assertTrue(AppHost.describe(host.tap("Collect").top!!).contains("Score 30 points"))
    }

    @Test
    fun anArchiveMadeOnAMacPlaysAndTheLevelBarCountsTheGamesPastItsDefaultMaximum() {
        backend.archiveFromMac = true
        // A new session carries the user's gamesCount plus one, 119 + 1 = 120, and the bar is
        // expected to show that value when the special reward needs 150 games.
        backend.gamesToSpecialReward = 150
        backend.account("google-7").gamesCount = 119
        val host = openMiniGames().tap("Runner")
        assertTrue(AppHost.describe(host.top!!), AppHost.describe(host.top!!).contains("Score 10 points"))
        // The game's folder, named after its archive (101.zip), holds the page that the player opens.
        assertTrue(File(host.top!!.filesDir, "miniGames/101/index.html").exists())
        assertEquals(120, host.top!!.findViewById<ProgressBar>(R.id.level_progress_bar).progress)
    }

    @Test
    fun aWatchedAdDoublesAPassedLevelsRewardThenTheNextLevelStarts() {
        val user = backend.account("google-7")
        val host = openMiniGames().tap("Runner").tap("Got it")
        report(host, 10)
        val passed = user.balance
        val next = AppHost.describe(host.tap("Double it for an ad").top!!)
        // The double endpoint credits the passed level's reward a second time, 1.0 as 100, and
        // refuses a second double for the same session.
        assertEquals(passed + 100, user.balance)
        assertTrue(next, next.contains("Score 30 points"))
    }

    @Test
    fun passingTheLastLevelFinishesTheMissionAndMoreLevelsOpensItsExtraLevel() {
        // With two of Runner's three levels passed, the next start is level 3 with a goal of 60.
        // Passing it also sends MISSION_FINISHED. The extra request then opens the single extra
        // level, whose goal is 100.
        backend.account("google-7").levelsPassed[1] = 2
        val host = openMiniGames().tap("Runner").tap("Got it")
        report(host, 60)
        assertTrue(AppHost.describe(host.top!!), AppHost.describe(host.top!!).contains("Every level is passed"))
        val extra = AppHost.describe(host.tap("More levels").top!!)
        assertTrue(backend.requests.any { it.startsWith("/games/v2/1/extra") })
        assertTrue(extra, extra.contains("Score 100 points"))
    }

    @Test
    fun leavingAGameInPlayCancelsItsSession() {
        val host = openMiniGames().tap("Runner").tap("Got it")
        host.top!!.onBackPressed()
        host.settle().tap("Yes")
        assertTrue(backend.requests.any { it.startsWith("/mini-games/v2/1/cancel") })
        // On cancel the backend looks up sessions by mission id, so games[1] is the Runner session
        // that it marks CANCELED.
        assertEquals("CANCELED", backend.account("google-7").games[1]!!.state)
        assertTrue(AppHost.describe(host.top!!).contains("Runner"))
    }
}
