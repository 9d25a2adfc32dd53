/*
 * Readiness and playback states of a rewarded ad, reported to listeners.
 */
package app.ads.player

enum class AdState {
    AD_WAITING_TIMEOUT, NOT_READY_TO_SHOW, READY_TO_SHOW, AD_WATCHING, AD_SKIPPED, AD_WATCHED, AD_ERROR
}
