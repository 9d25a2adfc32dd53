/*
 * Receives queued ad states as one batch, oldest first.
 */
package app.ads.player

fun interface AdStateListener {
    fun onStatesChanged(states: List<AdState>)
}
