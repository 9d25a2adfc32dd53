// Stand-in for Google Play services' GoogleApiClient (Google sign-in can't be had here): it "connects"
// at once on the main thread and tells its callbacks; only the members the app calls.
package com.google.android.gms.common.api

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.ConnectionResult

/**
 * Connecting always succeeds on the next main-thread turn, so failed listeners are never called
 * and addApi drops its api and options, unlike Google Play services.
 */
class GoogleApiClient private constructor(
    val context: Context,
    private val callbacks: List<ConnectionCallbacks>,
    private val failedListeners: List<OnConnectionFailedListener>,
) {
    interface ConnectionCallbacks {
        fun onConnected(connectionHint: Bundle?)
        fun onConnectionSuspended(cause: Int)
    }

    interface OnConnectionFailedListener {
        fun onConnectionFailed(connectionResult: ConnectionResult)
    }

    private val main = Handler(Looper.getMainLooper())

    var isConnected = false
        private set
    var isConnecting = false
        private set

    fun connect() {
        if (isConnected || isConnecting) return
        isConnecting = true
        main.post {
            if (!isConnecting) return@post
            isConnecting = false
            isConnected = true
            callbacks.forEach { it.onConnected(null) }
        }
    }

    fun reconnect() {
        disconnect()
        connect()
    }

    fun disconnect() {
        isConnecting = false
        isConnected = false
    }

    class Builder(private val context: Context) {
        private val callbacks = mutableListOf<ConnectionCallbacks>()
        private val failedListeners = mutableListOf<OnConnectionFailedListener>()

        fun addConnectionCallbacks(callback: ConnectionCallbacks) = apply { callbacks += callback }
        fun addOnConnectionFailedListener(listener: OnConnectionFailedListener) = apply { failedListeners += listener }
        fun <O> addApi(api: Api<O>, options: O) = this
        fun build() = GoogleApiClient(context, callbacks, failedListeners)
    }
}
