/*
 * Checks the offerwalls screen of a signed-in user against the served backend's config. The checks
 * cover which providers are listed, that a provider whose key is emptied is marked unavailable
 * while the others stay available, and that the chest's no-attempts dialog swaps this screen's
 * fragment into the main host.
 */
package app.screens

import android.content.Intent
import androidx.fragment.app.FragmentActivity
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
import stub.AppHost
import stub.ServedBackend

@RunWith(RobolectricTestRunner::class)
class OfferwallsFragmentTest {
    @get:Rule
    val served = ServedBackend()
    private val backend get() = served.backend

    private fun signedIn() = AppHost().launch(Intent(RuntimeEnvironment.getApplication(), InitActivity::class.java))

    /**
     * Each line of the screen's description, trimmed, so a provider's name and its status come out
     * as neighbouring rows.
     */
    private fun rows(host: AppHost) = AppHost.describe(host.top!!).lines().map { it.trim() }

    @Test
    fun theStartedProvidersAreListedAndATapShowsTheWall() {
        val host = signedIn().tap("Menu").tap("Offerwalls")
        val rows = rows(host)
        assertTrue(rows.toString(), rows.containsAll(listOf("Mini-games", "Tapjoy", "AdGem", "Fyber", "Pollfish")))
        assertFalse(rows.contains("Unity Ads"))
        host.tap("Fyber")
        // The wall opens outside the app, and its address is built from the appId that the
        // backend's config gives this provider.
        assertTrue(host.outside.last().data.toString().startsWith("https://offerwall.example/fyber-app?user="))
    }

    @Test
    fun aProviderWhoseStartFailsIsUnavailable() {
        // Emptying the TAPJOY entry's sdkKey in the served config is what makes that provider's
        // start fail, while every other provider keeps its key.
        backend.config.getAsJsonObject("providers").getAsJsonObject("TAPJOY").addProperty("sdkKey", "")
        val rows = rows(signedIn().tap("Menu").tap("Offerwalls"))
        assertEquals("Unavailable", rows[rows.indexOf("Tapjoy") + 1])
        assertEquals("Available", rows[rows.indexOf("Fyber") + 1])
    }

    @Test
    fun theChestsNoAttemptsDialogLeadsHere() {
        val host = signedIn().tap("Menu").tap("Daily chest").tap("No attempts?").tap("Get more")
        val fragments = (host.top as FragmentActivity).supportFragmentManager
        assertTrue(fragments.findFragmentById(R.id.activity_main__host_fragment) is OfferwallsFragment)
    }
}
