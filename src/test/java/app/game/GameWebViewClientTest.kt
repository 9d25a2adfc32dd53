/*
 * Feeds visited URLs to GameWebViewClient and records the listener's calls. The score query
 * parameter is reported as the score, finish=1 ends the game with that score, and a URL with no
 * score parameter reports 0.
 */
package app.game

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameWebViewClientTest {
    private val events = mutableListOf<String>()
    private val client = GameWebViewClient("file:///start", "file:///game", object : GameListener {
        override fun onGameScoreChanged(score: Int) { events += "score $score" }
        override fun onGameEnded(score: Int) { events += "ended $score" }
    })

    @Test
    fun scoreAndFinishAreReadFromTheVisitedUrl() {
        client.doUpdateVisitedHistory(null, "file:///game/index.html?score=12", false)
        client.doUpdateVisitedHistory(null, "file:///game/index.html?score=30&finish=1", false)
        client.doUpdateVisitedHistory(null, "file:///game/index.html", false)
        assertEquals(listOf("score 12", "ended 30", "score 0"), events)
    }
}
