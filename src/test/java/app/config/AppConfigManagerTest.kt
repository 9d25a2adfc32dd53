package app.config

import android.net.ConnectivityManager
import android.os.Looper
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

    /** The system tells the app's network callbacks, then the main thread runs what they posted. */
    private fun network(available: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(manager).networkCallbacks.forEach {
            if (available) it.onAvailable(ShadowNetwork.newInstance(1)) else it.onLost(ShadowNetwork.newInstance(1))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits up to [seconds] for [condition], running the main thread meanwhile. */
    private fun within(seconds: Int, condition: () -> Boolean): Boolean {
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
        network(available = false)
        backend.config.addProperty("cashbackEnabled", false)
        network(available = true)
        assertTrue(within(5) { !AppConfigHolder.isCashbackEnabled() })
    }
}
