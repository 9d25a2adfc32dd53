/*
 * Opens the daily chest from the menu and taps its switcher, with UnityAds.nextCompletion deciding
 * how the ad ends. A completed ad leads to one attempt, a prize and the new balance in whole
 * coins. A balance too low for a try, or a skipped ad, leads to no attempt. A second attempt
 * within the backend's cooldown brings a toast.
 */
package app.chest

import android.content.Intent
import android.view.View
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.activities.FragmentContainerActivity
import com.melrilia.gewt.gui.activities.InitActivity
import com.unity3d.ads.UnityAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stub.AppHost
import stub.ServedBackend

@RunWith(RobolectricTestRunner::class)
class ChestFragmentTest {
    @get:Rule
    val served = ServedBackend()
    private val backend get() = served.backend
    private val user get() = backend.account("google-7")
    private val attempts get() = backend.requests.count { it.startsWith("/gewt/crate/attempt") }

    @After
    fun reset() {
        // UnityAds.nextCompletion outlives a test, so each one resets it to COMPLETED.
        UnityAds.nextCompletion = UnityAds.UnityAdsShowCompletionState.COMPLETED
    }

    private fun openChest(): AppHost {
        val host = AppHost().launch(Intent(RuntimeEnvironment.getApplication(), InitActivity::class.java))
        host.tap("Menu").tap("Daily chest")
        assertTrue(host.top is FragmentContainerActivity)
        // The switcher tap starts the ad; settle lets the attempt that follows it finish.
        host.top!!.findViewById<View>(R.id.chest_switcher).performClick()
        return host.settle()
    }

    private fun texts(host: AppHost) = AppHost.describe(host.top!!)

    @Test
    fun anAttemptAfterAWatchedAdShowsThePrizeAndTheNewBalance() {
        user.balance = 5000
        val host = openChest()
        assertEquals(1, attempts)
        // The balance is in hundredths: 5000 is shown in whole coins as 5000 / 100, and on the
        // main screen with two decimals as 5000 / 100.0.
        assertTrue(texts(host), texts(host).contains("${user.balance / 100} coin"))
        assertTrue(texts(host).contains("Your prize"))
        assertTrue(texts(host).contains("Open a new chest"))
        host.top!!.onBackPressed()
        assertTrue(texts(host.settle()), texts(host).contains("Balance: %.2f".format(user.balance / 100.0)))
    }

    @Test
    fun aNewChestsTitleNamesTheJackpotWithItsCurrency() {
        user.balance = 5000
        val title = texts(openChest().tap("Open a new chest"))
        assertTrue(title, title.contains("Open the chest for 100 coins"))
        // No literal ** may remain in the rendered title.
        assertFalse(title.contains("**"))
    }

    @Test
    fun tooLittleBalanceToastsAndTriesNothing() {
        user.balance = 0
        openChest()
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast())
        assertEquals(0, attempts)
    }

    @Test
    fun aSkippedAdLeavesTheChestTappable() {
        user.balance = 5000
        // A skipped ad must not reach the backend and must leave the chest clickable.
        UnityAds.nextCompletion = UnityAds.UnityAdsShowCompletionState.SKIPPED
        val host = openChest()
        assertEquals(0, attempts)
        assertTrue(host.top!!.findViewById<View>(R.id.chest_switcher).isClickable)
    }

    @Test
    fun aSecondAttemptTooSoonToasts() {
        user.balance = 5000
        // A 60-second cooldown makes the second attempt fail; the backend still records it, so the
        // count is 2.
        backend.chestCooldownMs = 60_000
        val host = openChest().tap("Open a new chest")
        host.top!!.findViewById<View>(R.id.chest_switcher).performClick()
        host.settle()
        assertEquals(2, attempts)
        assertEquals("Not so fast, try again in a moment", ShadowToast.getTextOfLatestToast())
    }
}
