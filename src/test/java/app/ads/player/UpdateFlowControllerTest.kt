/*
 * Checks the forced-update flow against a served backend whose minimum client version no client
 * meets. Starting InitActivity must set SessionRequiredUpdateState with the store URL and never
 * reach MainMenuActivity. With a store app registered, tapping Update sends the store intent out
 * of the app and returns the state to idle. With no store, the prompt says so and a relaunch makes
 * no new backend request.
 */
package app.ads.player

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import app.update.state.IdleUpdateState
import app.update.state.SessionRequiredUpdateState
import app.update.state.UpdateStateHolder
import com.melrilia.gewt.gui.activities.InitActivity
import com.melrilia.gewt.gui.activities.MainMenuActivity
import org.junit.After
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

@RunWith(RobolectricTestRunner::class)
class UpdateFlowControllerTest {
    @get:Rule
    val served = ServedBackend()
    private val backend get() = served.backend

    @After
    fun reset() {
        // The update state lives in a process-wide holder, so each test returns it to idle for the
        // next one.
        UpdateStateHolder.setState(IdleUpdateState)
    }

    @Test
    fun anUnsupportedClientIsAskedToUpdateFromTheStoreAndTheDismissalResets() {
        // Int.MAX_VALUE makes every client version unsupported.
        backend.minClientVersion = Int.MAX_VALUE
        val app = RuntimeEnvironment.getApplication()
        val store = Intent(Intent.ACTION_VIEW, Uri.parse(backend.appUrl))
        // Registers an activity for the store intent so it resolves; the second test leaves this
        // out to get the no-store prompt.
        shadowOf(app.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store.example"; name = "store.example.Details" }
        })
        val host = AppHost().launch(Intent(app, InitActivity::class.java))
        assertEquals(SessionRequiredUpdateState(backend.appUrl), UpdateStateHolder.getCurrentState())
        assertTrue(host.reached.none { it is MainMenuActivity })
        host.tap("Update")
        assertEquals(backend.appUrl, host.outside.single().dataString)
        assertEquals(IdleUpdateState, UpdateStateHolder.getCurrentState())
    }

    @Test
    fun withNoStoreThePromptSaysSoAndARelaunchStaysHalted() {
        backend.minClientVersion = Int.MAX_VALUE
        val app = RuntimeEnvironment.getApplication()
        val prompt = AppHost.describe(AppHost().launch(Intent(app, InitActivity::class.java)).top!!)
        assertTrue(prompt, prompt.contains("no app store can be opened"))
        // Counting requests before the relaunch shows that it halts before contacting the backend.
        val requests = backend.requests.size
        val host = AppHost().launch(Intent(app, InitActivity::class.java))
        assertEquals(requests, backend.requests.size)
        assertTrue(host.reached.none { it is MainMenuActivity })
    }
}
