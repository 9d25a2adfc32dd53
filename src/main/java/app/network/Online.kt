/*
 * State posted when the network is available and checking is enabled.
 */
package app.network

object Online : NetworkState()
