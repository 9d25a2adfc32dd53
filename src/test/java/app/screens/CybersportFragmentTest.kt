/*
 * Opens the streams screen of the signed-in account google-7 against the served backend and checks
 * its Twitch player. One case checks the channel the first page load carries, the order in which
 * the previous and next buttons step through channels, and that a finished page load subscribes
 * the account on the backend. The other case empties the backend's streamers and expects no play
 * prompt and a hidden player.
 */
package app.screens

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.activities.InitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.AppHost
import stub.ServedBackend

@RunWith(RobolectricTestRunner::class)
class CybersportFragmentTest {
    @get:Rule
    val served = ServedBackend()
    private val backend get() = served.backend

    private fun streams() = AppHost().launch(Intent(RuntimeEnvironment.getApplication(), InitActivity::class.java))
        .tap("Menu").tap("Streams")

    @Test
    fun theChannelsPlayAndSwitchRoundAndWatchingStarts() {
        val host = streams().tap("Tap to play")
        val view = host.top!!.findViewById<WebView>(R.id.twitch_player_web_view)
        val web = shadowOf(view)
        // The channel is a query parameter of the loaded page data, and the trailing & makes the
        // match fit alpha's whole value, not a longer name starting with it.
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("channel=alpha&"))
        fun press(button: Int): String {
            host.top!!.findViewById<View>(button).performClick()
            host.settle()
            // A switch shows up only in the last script run in the page, as the name that replaces
            // channelName in the player's src.
            return Regex("src.replace\\(channelName, '(\\w+)'\\)").find(web.lastEvaluatedJavascript)!!.groupValues[1]
        }
        // Live channels first (alpha, gamma), then the other registered one (beta).
        assertEquals("beta", press(R.id.play_prev))
        assertEquals("alpha", press(R.id.play_next))
        assertEquals("gamma", press(R.id.play_next))
        // The backend's streams/twitch/start sets the state to SUBSCRIBED and stores the channel
        // sent in the request body, so the two checks below show which channel was playing when
        // the page finished.
        web.webViewClient.onPageFinished(view, "https://player.twitch.tv/")
        host.settle()
        assertEquals("SUBSCRIBED", backend.account("google-7").streamState)
        assertEquals("gamma", backend.account("google-7").streamChannel)
    }

    @Test
    fun noChannelsOffersNoPlayAndHidesThePlayer() {
        backend.streamers.clear()
        val screen = streams().top!!
        assertFalse(AppHost.describe(screen), AppHost.describe(screen).contains("Tap to play"))
        assertFalse(screen.findViewById<View>(R.id.twitch_player_content).isShown)
    }
}
