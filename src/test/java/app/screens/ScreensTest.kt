/*
 * Checks several menu screens against the served backend's account google-7: starting and taking
 * cashback, entering bonus codes, the support mail, and the FAQ and policy texts. Screens opened
 * by the drawer go through Menu, and the others are started in FragmentContainerActivity with
 * their TAG extra.
 */
package app.screens

import android.content.Intent
import android.widget.EditText
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.activities.FragmentContainerActivity
import com.melrilia.gewt.gui.activities.InitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.AppHost
import stub.ServedBackend

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @get:Rule
    val served = ServedBackend()
    private val backend get() = served.backend
    private val user get() = backend.account("google-7")

    private fun signedIn() = AppHost().launch(Intent(RuntimeEnvironment.getApplication(), InitActivity::class.java))

    private fun open(item: String) = signedIn().tap("Menu").tap(item)

    private fun screen(host: AppHost) = AppHost.describe(host.top!!)

    /**
     * Starts the container over whatever is on top and settles, so the returned host shows the
     * screen that the tag names.
     */
    private fun container(host: AppHost, tag: String): AppHost {
        host.top!!.startActivity(Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity::class.java).putExtra("TAG", tag))
        return host.settle()
    }

    private fun type(host: AppHost, field: Int, text: String) = host.top!!.findViewById<EditText>(field).setText(text)

    @Test
    fun cashbackStartsWhileNotStarted() {
        open("Cashback").tap("Start cashback")
        assertTrue(user.cashbackStarted)
    }

    @Test
    fun cashbackTakesWhatIsGatheredToTheBalance() {
        // These values are set before the app signs in, so the sign-up credit of 100 adds 10
        // percent of it, 10, to this 500. Taking then moves 510 to the balance and leaves the
        // value at 0.
        user.cashbackStarted = true
        user.cashbackValue = 500
        open("Cashback").tap("Take cashback")
        // The registration bonus, an income, gathered a tenth of its 100 too.
        assertEquals(100 + 510, user.balance)
        assertEquals(0, user.cashbackValue)
    }

    @Test
    fun aBonusCodeIsAcceptedOnceAndAnEmptyOneRefused() {
        val host = open("Enter a bonus code").tap("Verify")
        assertTrue(screen(host), screen(host).contains("Enter a code first"))
        host.tap("OK")
        type(host, R.id.bonus_code_input, "WELCOME")
        host.tap("Verify")
        // The 600 is the registration bonus of 100 plus WELCOME's 500 from the backend's
        // bonusCodes. A second use is refused and credits nothing, so the balance stays 600.
        assertEquals(600, user.balance)
        assertTrue(screen(host).contains("The code is accepted, the bonus is on your balance."))
        host.tap("Verify")
        assertTrue(screen(host).contains("The code was used already"))
        assertEquals(600, user.balance)
        host.top!!.onBackPressed()
        // The backend counts money in hundredths, so 600 is shown as 6.00.
        assertTrue(screen(host.settle()), screen(host).contains("Balance: 6.00"))
    }

    @Test
    fun theSupportMessageGoesToMailWithTheUsersId() {
        val host = container(signedIn(), "SUPPORT")
        type(host, R.id.support_message, "Where is my code?")
        type(host, R.id.support_email, "me@example.com")
        host.tap("Send")
        // The mail may come wrapped in a chooser, whose EXTRA_INTENT holds it. Otherwise the
        // intent that was sent is the mail itself.
        val mail = host.outside.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: host.outside.last()
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("user id - ${user.id}"))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Where is my code?"))
    }

    @Test
    fun theFaqAndBothPolicyTextsShow() {
        val host = open("FAQ")
        assertTrue(screen(host).contains("When is the chest free?"))
        assertTrue(screen(container(host, "PRIVACY")).contains("Privacy policy"))
        assertTrue(screen(container(host, "USER_AGREEMENT")).contains("User agreement"))
    }
}
