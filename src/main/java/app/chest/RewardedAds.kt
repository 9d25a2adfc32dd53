package app.chest

import app.ads.player.AdState

/** The rewarded-ad states a payout waits for. */
object RewardedAds {
    /**
     * READY_TO_SHOW plus each way a shown ad ends: watched, timed out, skipped or failed.
     */
    fun observedStates() = listOf(AdState.READY_TO_SHOW, AdState.AD_WATCHED, AdState.AD_WAITING_TIMEOUT, AdState.AD_SKIPPED, AdState.AD_ERROR)
}
