/*
 * State reported when the network is up but checking is disabled.
 */
package app.network

object Disabled : NetworkState()
