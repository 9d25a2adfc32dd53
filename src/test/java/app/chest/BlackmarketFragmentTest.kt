/*
 * Drives the black market screen through FragmentContainerActivity, opened with TAG BLACKMARKET
 * and one of the user's pay systems, against a served backend whose win chance each test sets. A
 * won try creates a withdrawal, charges the account and leads to the payouts; a lost try offers
 * Again, which loads the info once more. The screen must also survive the system recreating it,
 * and it must refuse a pay system that needs a game name before making any request.
 */
package app.chest

import android.content.Intent
import android.os.Bundle
import app.currency.UserState
import com.melrilia.gewt.gui.activities.FragmentContainerActivity
import com.melrilia.gewt.gui.activities.InitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stub.AppHost
import stub.ServedBackend

@RunWith(RobolectricTestRunner::class)
class BlackmarketFragmentTest {
    @get:Rule
    val served = ServedBackend()
    private val backend get() = served.backend
    private val user get() = backend.account("google-7")
    /**
     * Each load of the black market info hits this path, so the count shows how often the screen
     * asked for it.
     */
    private val infoLoads get() = backend.requests.count { it.startsWith("/outcomes/v2/blackmarket?") }

    @Before
    fun prepare() {
        // The balance is in hundredths: 20000 is 200.00 coins.
        user.balance = 20000
    }

    /**
     * The pay system is read from UserState, so InitActivity must have been launched first to fill
     * it.
     */
    private fun intent(paySystem: Int) = Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity::class.java)
        .putExtra("TAG", "BLACKMARKET").putExtra("PAY_SYSTEM", UserState.get().paySystems!![paySystem])

    private fun blackmarket(paySystem: Int): AppHost {
        val host = AppHost().launch(Intent(RuntimeEnvironment.getApplication(), InitActivity::class.java))
        // The black market is started from whatever activity InitActivity has settled on, then the
        // host lets all pending work finish.
        host.top!!.startActivity(intent(paySystem))
        return host.settle()
    }

    private fun screen(host: AppHost) = AppHost.describe(host.top!!)

    @Test
    fun aWonTryGivesTheCardAndOpensThePayouts() {
        backend.blackmarketChance = 1.0
        val host = blackmarket(0)
        assertTrue(screen(host), screen(host).contains("100%"))
        host.tap("Try (100)").tap("OK")
        // A chance of 1.0 makes the try win: one withdrawal exists and the balance falls from
        // 20000 to 15100.
        assertEquals(1, user.withdrawals.size)
        assertEquals(15100, user.balance)
        host.tap("Open")
        assertTrue(screen(host), screen(host).contains("Take the code"))
    }

    @Test
    fun aLostTryShowsTheLostCardAndAgainReloads() {
        backend.blackmarketChance = 0.0
        val host = blackmarket(0).tap("Try (100)").tap("OK")
        assertEquals(0, user.withdrawals.size)
        host.tap("Again")
        // One load on opening and a second one for Again.
        assertEquals(2, infoLoads)
        assertTrue(screen(host), screen(host).contains("Try (100)"))
    }

    @Test
    fun aScreenThatTheSystemRecreatesKeepsItsPaySystem() {
        val host = AppHost().launch(Intent(RuntimeEnvironment.getApplication(), InitActivity::class.java))
        val first = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent(0)).setup()
        // Saving the state and building a fresh activity from it mimics the process ending; the
        // new screen must still show the try button for its saved pay system.
        val saved = Bundle().also { first.saveInstanceState(it) }
        first.pause().stop().destroy()
        // The process ended; the system brings the screen back from its saved state.
        val again = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent(0)).setup(saved)
        host.settle()
        val shown = AppHost.describe(again.get())
        again.pause().stop().destroy()
        assertTrue(shown, shown.contains("Try (100)"))
    }

    @Test
    fun aPaySystemThatNeedsAGameNameIsRefusedWithoutARequest() {
        val host = blackmarket(1)
        // Pay system 1 needs a game name, so no info request is made, a toast explains why and the
        // container is no longer on top.
        assertEquals(0, infoLoads)
        assertEquals("The black market does not serve this pay system.", ShadowToast.getTextOfLatestToast())
        assertTrue(host.top !is FragmentContainerActivity)
    }
}
