/*
 * Calls Network2 directly against a served backend whose agreement is not accepted. The tests
 * check sign-in, and the session and language parameters sent on requests. They check backend
 * exceptions parsed from error bodies, null from a call that fails, and a non-JSON error body
 * still reaching the caller with its status. They also check that the update state is set when the
 * client version is too old.
 */
package app.network.calls

import android.os.Looper
import app.currency.parseBaseResponse
import app.network.data
import app.network.error
import app.settings.Settings2
import app.update.state.SessionRequiredUpdateState
import app.update.state.UpdateStateHolder
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.ServedBackend
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class Network2Test {
    @get:Rule
    val served = ServedBackend(agreementAccepted = false)
    private val backend get() = served.backend

    private fun signIn(googleId: String) = runBlocking {
        // Stores the login's session id, which later requests carry as id_token.
        Settings2.activeSessionId.set(Network2.login("fcm-token", googleId)!!.data!!.sessionId)
    }

    @Test
    fun signedInUserOpensAChestAndTheBalanceChanges() = runBlocking {
        signIn("google-1")
        val before = Network2.getUser(true, null, null)!!.data!!.user!!.balance
        val attempt = Network2.getChestAttempt()!!.data!!
        // The new balance is the old one plus the prize payment, and the backend's account holds
        // the same value.
        assertEquals(before + attempt.prizeData.payment, attempt.userBalance)
        assertEquals(attempt.userBalance, backend.account("google-1").balance)
        assertTrue(backend.requests.last().contains("id_token=${Settings2.activeSessionId.get()}"))
        assertTrue(backend.requests.last().contains("lang="))
    }

    @Test
    fun backendExceptionsReachTheResponse() = runBlocking {
        val unsigned = Network2.getChestSettings()!!
        // Without a session, the backend answers with SESSION_EXPIRED in the error body.
        assertEquals("SESSION_EXPIRED", parseBaseResponse(unsigned.error!!.body)!!.exception!!.type)
        signIn("google-2")
        Network2.getChestAttempt()
        // A second attempt right after the first one hits LOTTERY_TOO_FAST and carries no data.
        val tooFast = Network2.getChestAttempt()!!
        assertNull(tooFast.data)
        assertEquals("LOTTERY_TOO_FAST", parseBaseResponse(tooFast.error!!.body)!!.exception!!.type)
    }

    @Test
    fun aCallThatFailsGivesNull() = runBlocking {
        // With the backend closed the call fails, and Network2 returns null.
        backend.close()
        assertNull(Network2.getAppConfig())
    }

    @Test
    fun anAnswerWhoseBodyIsNotJsonStillReachesTheCaller() = runBlocking {
        // A gateway that cuts the backend's answer short.
        val gateway = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = "{\"exception\":".toByteArray()
                exchange.sendResponseHeaders(502, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        // The gewt.backend property points the client at the gateway instead of the served
        // backend.
        System.setProperty("gewt.backend", "http://127.0.0.1:${gateway.address.port}/")
        try {
            // The timeout keeps a hung call from stalling the test; the 502 status must arrive
            // even though the body cannot be parsed.
            assertEquals(502, withTimeoutOrNull(10_000) { Network2.getAppConfig() }?.error?.status)
        } finally {
            gateway.stop(0)
        }
    }

    @Test
    fun unsupportedClientVersionAsksForTheUpdate() {
        signIn("google-3")
        backend.minClientVersion = 1000
        runBlocking { Network2.signUp(mapOf("gname" to "hero")) }
        // Runs whatever the call posted to the main looper before the state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(backend.appUrl, (UpdateStateHolder.getCurrentState() as SessionRequiredUpdateState).uri)
    }
}
