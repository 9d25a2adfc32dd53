/*
 * Sealed root of the states NetworkReachability posts, so a when over them can be exhaustive.
 */
package app.network

sealed class NetworkState
