/*
 * Tracks whether the device has a network and publishes a state and a reachable flag as LiveData.
 * The connectivity callback sets networkAvailable, setEnabled sets enabled, and each change runs
 * updateState, which posts only when the derived state differs from postedState. A daemon timer
 * probes a server host on a period chosen by the fast-check preference, and reruns updateState
 * whenever the probe result flips. start wires up all three sources and must run on the main
 * thread.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.melrilia.gewt.managers.devicePreferences.DevicePreferencesManager
import java.net.InetAddress
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import app.logging.AdLogger

object NetworkReachability {
    private val stateData = MutableLiveData<NetworkState>(Online)
    // The state last posted; stateData.value lags until the main thread takes the post.
    private var postedState: NetworkState = Online
    val state: LiveData<NetworkState> = stateData
    /**
     * Has no value until the first state change is posted, so isReachable falls back to true.
     */
    private val reachableData = MutableLiveData<Boolean>()
    private var networkAvailable: Boolean = true
    private var enabled: Boolean = true
    private var serverReachable: Boolean = true
    /**
     * Milliseconds between probes: 40000 (40 s) on the fast setting and 180000 (3 min) otherwise.
     */
    private var checkIntervalMs: Long = 40000L
    private var reachabilityTimer: Timer? = null
    private val enabledObserver = Observer<Boolean> { updateCheckInterval(it) }
    // Network callback for reacting to changes in network connectivity
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            networkAvailable = true
            // The probe result is ignored here, and updateState runs anyway because
            // networkAvailable itself changed.
            checkReachable()
            updateState()
            AdLogger.log("Network is available for use")
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            networkAvailable = false
            checkReachable()
            updateState()
            AdLogger.log("Network connection is lost")
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            AdLogger.log("Network capabilities have changed")
        }
    }

    val reachableLiveData: LiveData<Boolean> = reachableData
    fun isReachable(): Boolean {
        return reachableData.value ?: true
    }

    fun setEnabled(value: Boolean) {
        enabled = value
        updateState()
    }

    private fun updateCheckInterval(fast: Boolean) {
        checkIntervalMs = if (fast) 40000L else 180000L
        restartReachabilityTimer()
    }

    class ReachabilityTask : TimerTask() {
        override fun run() {
            if (NetworkReachability.checkReachable()) {
                NetworkReachability.updateState()
            }
        }
    }

    private fun restartReachabilityTimer() {
        // Cancels the old timer first so that two probe schedules never run at once.
        reachabilityTimer?.cancel()
        reachabilityTimer = null
        // The daemon flag keeps this thread from holding the process alive; the first probe runs
        // at once, then every checkIntervalMs.
        reachabilityTimer = Timer(
            "gld server reachable task timer",
            true
        ).also {
            it.schedule(
                ReachabilityTask(),
                0,
                checkIntervalMs
            )
        }
    }

    /**
     * Returns true only when the probe result differs from the previous one, for example true then
     * false.
     */
    private fun checkReachable(): Boolean {
        val before = serverReachable
        val reachable = isAddressReachable("https://api.service.example/")
        serverReachable = reachable
        if (before != reachable) return true
        return false
    }

    private fun isAddressReachable(strUrl: String?): Boolean {

        var reachable = false

        // Waits up to 5000 ms, and a parse, lookup or probe exception counts as unreachable.
        try {
            val uri = Uri.parse(strUrl)
            val address = InetAddress.getByName(uri.host)

            reachable = address.isReachable(TimeUnit.SECONDS.toMillis(5).toInt())
        } catch (e: Exception) {
            reachable = false
        }

        return reachable
    }

    /**
     * Synchronized because both the timer thread and the connectivity callback call it; postValue
     * hands the new values to the main thread.
     */
    @Synchronized
    private fun updateState() {
        // Network loss takes precedence over the enabled flag, so a lost network while disabled
        // gives Unavailable.
        val newState = when {
            !networkAvailable -> Unavailable
            !enabled -> Disabled
            else -> Online
        }

        val oldState = postedState

        if (oldState != newState) {
            postedState = newState
            stateData.postValue(newState)
            reachableData.postValue(newState == Online)
        }
    }

    fun start(context: Context) {
        val connectivityRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        val connectivityManager = ContextCompat.getSystemService(
            context,
            ConnectivityManager::class.java
        )
        connectivityManager?.requestNetwork(connectivityRequest, networkCallback)

        // observeForever must be called on the main thread, and nothing in this object removes the
        // observer.
        DevicePreferencesManager.fastCheckLiveData().observeForever(enabledObserver)

        // If the preference already holds a value, the observer has just restarted the timer, and
        // this call restarts it once more.
        restartReachabilityTimer()
    }
}
