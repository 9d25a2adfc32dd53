/*
 * Fills the served account's event list, then opens History from the menu and checks the spinner's
 * filter, paging to the end and the empty placeholder. Events get ids from 1000 upward and amounts
 * in hundredths, so a payment of 100 shows as +1.00 coin.
 */
package app.chest

import android.content.Intent
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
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
import stub.StandInBackend

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    @get:Rule
    val served = ServedBackend()
    private val backend get() = served.backend
    private val user get() = backend.account("google-7")

    private fun event(message: String, payment: Long, kind: String) {
        // Ids grow with the list size, so each added event gets a distinct one.
        user.events += StandInBackend.Event(1000L + user.events.size, message, payment, kind, System.currentTimeMillis())
    }

    private fun history() = AppHost().launch(Intent(RuntimeEnvironment.getApplication(), InitActivity::class.java))
        .tap("Menu").tap("History")

    private fun screen(host: AppHost) = AppHost.describe(host.top!!)

    @Test
    fun balanceChangesKeepOnlyIncomeAndOutcome() {
        event("Season started", 0, "INFO")
        event("Chest opened", -1000, "OUTCOME")
        event("Daily bonus", 100, "INCOME")
        val host = history()
        assertTrue(screen(host), screen(host).contains("Season started"))
        // Spinner position 1 keeps only INCOME and OUTCOME events, dropping the INFO one.
        host.top!!.findViewById<Spinner>(R.id.events_history_spinner).setSelection(1)
        host.settle()
        assertFalse(screen(host).contains("Season started"))
        assertTrue(screen(host).contains("Chest opened"))
        // One coin takes the currency's singular form.
        assertTrue(screen(host), screen(host).lines().any { it.trim() == "+1.00 coin" })
    }

    @Test
    fun thePagesFollowOneAnotherToTheEnd() {
        // With 44 events, reaching the end takes three user-events requests, after which the
        // adapter holds 45 items.
        repeat(44) { event("Offer $it", 100, "INCOME") }
        val host = history()
        val list = host.top!!.findViewById<RecyclerView>(R.id.events_history_rv)
        repeat(3) {
            // A scroll this large reaches the list's end, which asks for the next page.
            list.scrollBy(0, 100_000)
            host.settle()
        }
        assertEquals(3, backend.requests.count { it.startsWith("/gewt/user-events") })
        assertEquals(45, list.adapter!!.itemCount)
    }

    @Test
    fun anEmptyHistoryShowsThePlaceholder() {
        user.signedUp = true
        assertTrue(screen(history()).contains("No events yet"))
    }
}
