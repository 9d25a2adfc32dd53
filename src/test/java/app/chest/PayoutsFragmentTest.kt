/*
 * Opens Payouts or Account from the menu against a served backend and checks the payout flow. The
 * tests cover getting a payout after the ad, then taking and activating its gift code, and
 * refreshing a withdrawal card in place. They also cover the minimum shown when there are no
 * payouts, a NOT_READY payout sending the user to the account, saving the pay system and game
 * name, and the tips coming from the backend.
 */
package app.chest

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.activities.InitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stub.AppHost
import stub.ServedBackend
import stub.StandInBackend

@RunWith(RobolectricTestRunner::class)
class PayoutsFragmentTest {
    @get:Rule
    val served = ServedBackend()
    private val backend get() = served.backend
    private val user get() = backend.account("google-7")

    private fun open(item: String) = AppHost().launch(Intent(RuntimeEnvironment.getApplication(), InitActivity::class.java))
        .tap("Menu").tap(item)

    private fun screen(host: AppHost) = AppHost.describe(host.top!!)

    @Test
    fun aPayoutIsReceivedAfterTheAdAndItsCodeTakenAndActivated() {
        user.balance = 25000
        val host = open("Payouts").tap("Get a payout")
        // Starting from 25000 hundredths, a payout leaves 15100 and exactly one withdrawal.
        assertEquals(15100, user.balance)
        val payout = user.withdrawals.single()
        assertTrue(screen(host).contains("Gift card"))
        host.tap("Take the code")
        // The code shows only after Take the code, and the confirmed Activate sets the backend's
        // status to ACTIVATED.
        assertTrue(screen(host), screen(host).contains(payout.code!!))
        host.tap("Activate").tap("OK")
        assertEquals("ACTIVATED", payout.codeStatus)
    }

    @Test
    fun aCardsRefreshReloadsTheListInPlaceAndStopsSpinning() {
        // Adds a withdrawal so the list has a card with a refresh button.
        user.withdrawals += StandInBackend.Withdrawal(98, backend.paySystems[0], null, 10000)
        val host = open("Payouts")
        val list = host.top!!.findViewById<RecyclerView>(R.id.payouts_rv)
        val rows = list.adapter!!.itemCount
        val refresh = list.findViewById<View>(R.id.withdrawal_refresh)
        refresh.performClick()
        host.settle()
        assertEquals(rows, list.adapter!!.itemCount)
        // A null animation means the refresh spinner stopped once the reload was done.
        assertNull(refresh.animation)
    }

    @Test
    fun noPayoutsYetNamesTheMinimum() {
        val host = open("Payouts")
        // With no withdrawals, the screen states the minimum of 50.0 coins.
        assertTrue(screen(host), screen(host).contains("Your first payout needs 50.0 coins."))
    }

    @Test
    fun aPayoutWaitingForTheGameNameLeadsToTheAccount() {
        user.withdrawals += StandInBackend.Withdrawal(99, backend.paySystems[1], null, 5000)
            .apply { state = "NOT_READY"; notReadyReason = "GAME_UID_NOT_DEFINED" }
        val host = open("Payouts")
        assertTrue(screen(host).contains("Set your name in the game on the account screen."))
        host.tap("Open the account")
        assertTrue(screen(host), screen(host).contains("To the payout: 50.0"))
    }

    @Test
    fun theAccountSendsTheChosenPaySystemAndGameName() {
        val host = open("Account")
        // Selecting a pay system sends it without Save: position 2 gives id 2 on the account.
        host.top!!.findViewById<Spinner>(R.id.paysystem_spinner).setSelection(2)
        host.settle()
        assertEquals(2L, user.paySystemId)
        host.top!!.findViewById<EditText>(R.id.user_name_et).setText("Hero")
        // The game name reaches the backend only after Save and its confirmation.
        host.tap("Save").tap("OK")
        assertEquals("Hero", user.gameName)
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theTipsShowThePaySystemsTipsFromTheBackend() {
        val host = open("Account").tap("How to get your payout")
        assertTrue(screen(host), screen(host).contains("• Open the payouts"))
    }
}
