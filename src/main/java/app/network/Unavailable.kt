/*
 * State posted when the network is lost, whatever the enabled flag.
 */
package app.network

object Unavailable : NetworkState()
