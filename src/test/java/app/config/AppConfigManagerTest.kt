package app.config

import android.net.ConnectivityManager
import android.os.Looper
import app.network.NetworkReachability
import app.network.Online
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import stub.ServedBackend

@RunWith(RobolectricTestRunner::class)
class AppConfigManagerTest {
    @get:Rule
    val served = ServedBackend(agreementAccepted = false)
    private val backend get() = served.backend

    /** The system tells the app's network callbacks each change in turn, then the main thread runs what they posted. */
    private fun network(vararg available: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        available.forEach { up ->
            shadowOf(manager).networkCallbacks.forEach {
                if (up) it.onAvailable(ShadowNetwork.newInstance(1)) else it.onLost(ShadowNetwork.newInstance(1))
            }
        }
        // Runs the work the callbacks posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits up to [seconds] for [condition], running the main thread meanwhile. */
    private fun within(seconds: Int, condition: () -> Boolean): Boolean {
        // Checks every 100 ms, so 5 seconds means 50 checks plus a last one.
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(100)
        }
        return condition()
    }

    @Test
    fun aConfigChangeArrivesWithTheFetchThatRegainingTheNetworkRestarts() {
        AppConfigManager.updateAppConfig()
        assertTrue(within(5) { AppConfigHolder.isCashbackEnabled() })
        // The config changes only while the network is down; regaining the network has to fetch it
        // again.
        network(false)
        backend.config.addProperty("cashbackEnabled", false)
        network(true)
        assertTrue(within(5) { !AppConfigHolder.isCashbackEnabled() })
        // Lost and back before the main thread runs: the network stays online.
        network(false, true)
        assertEquals(Online, NetworkReachability.state.value)
    }
}
