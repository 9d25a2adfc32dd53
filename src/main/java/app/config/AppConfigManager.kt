/*
 * Keeps the app config fresh by fetching it from the network and handing the result to
 * AppConfigHolder. register subscribes for good to the first-run, reachability and language
 * values. start and stop flip active, and stateChanged then brings a daemon Timer into line with
 * active and the network state. Each fetch, whether from the timer, a language change or a direct
 * call, runs in an IO coroutine, reports success to NetworkReachability and applies any data it
 * gets back.
 */
package app.config

import androidx.lifecycle.Observer
import app.network.Disabled
import app.network.NetworkState
import app.network.Online
import app.network.NetworkReachability
import app.network.data
import app.network.isSuccess
import app.network.calls.Network2
import app.settings.AppState
import com.melrilia.gewt.managers.devicePreferences.DevicePreferencesManager
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AppConfigManager {

    /**
     * Runs on the Timer thread, but it only launches a coroutine, so the timer is never blocked by
     * the network call.
     */
    private class ConfigUpdateTask : TimerTask() {
        override fun run() {
            updateAppConfig()
        }
    }

    private val scope = CoroutineScope(Dispatchers.IO)
    private var timer: Timer? = null
    private var active = false
    private var state: NetworkState? = null
    /**
     * Read only when a new Timer is created, which is why onFirstRunChanged restarts the timer.
     */
    private var intervalMs = 90_000L

    private val onFirstRunChanged = Observer<Boolean> { use90sInterval ->
        intervalMs = if (use90sInterval) 90_000L else 300_000L
        stop()
        start()
    }

    private val onStateChanged = Observer<NetworkState> {
        state = it
        stateChanged()
    }

    private val onLanguageChanged = Observer<String> { language ->
        onLanguageChanged(language)
    }

    private fun onLanguageChanged(language: String) = updateAppConfig()

    private fun stateChanged() {
        // Disabled counts as online here, so the timer may run in that state.
        val isOnline = state == Online || state == Disabled

        if (!isOnline || !active) {
            timer?.cancel()
            timer = null
        }

        // When inactive and Disabled, one fetch is made without a timer.
        if (!active && state == Disabled) {
            updateAppConfig()
        }

        if (isOnline && active && timer == null) {
            // Daemon thread; a delay of 0 fetches at once, then repeats every intervalMs.
            timer = Timer("app config update task timer", true).apply { schedule(ConfigUpdateTask(), 0, intervalMs) }
        }
    }

    fun start() {
        active = true
        stateChanged()
    }

    fun stop() {
        active = false
        stateChanged()
    }

    /**
     * A null first-run value counts as false.
     */
    fun isFirstRunPending() = AppState.isFirstRun.get() == true && AppConfigHolder.isTipEnabled()

    fun updateAppConfig(callback: (() -> Unit)? = null) {
        scope.launch {
            withContext(Dispatchers.IO) {
                val result = Network2.getAppConfig()

                // A null result or a failed call marks reachability as not enabled.
                NetworkReachability.setEnabled(result?.isSuccess == true)

                // Without data, the holder is left unchanged and the callback never runs.
                result?.data?.let {
                    AppConfigHolder.updateAppConfig(it)
                    callback?.invoke()
                }
            }
        }
    }

    fun register() {
        // observeForever has no lifecycle owner and must be called on the main thread, and nothing
        // here removes these observers.
        DevicePreferencesManager.firstRun.observeForever(onFirstRunChanged)
        NetworkReachability.state.observeForever(onStateChanged)
        DevicePreferencesManager.language.observeForever(onLanguageChanged)
    }
}
