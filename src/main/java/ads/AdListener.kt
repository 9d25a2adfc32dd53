package ads

/** What a rewarded ad reports: loading, showing, and how it ended (watched, skipped or failed). */
interface AdListener {
    fun onAdLoaded(placementId: String) {}
    fun onAdFailedToLoad(message: String?) {}
    fun onAdShown(placementId: String) {}
    /**
     * onAdFailed, onAdClosed and onRewarded forward to the error, skipped and watched callbacks
     * unless they are overridden.
     */
    fun onAdFailed() = onAdError()
    fun onAdClosed() = onAdSkipped()
    fun onRewarded() = onAdWatched()
    fun onAdWatched() {}
    fun onAdError() {}
    fun onAdSkipped() {}
}
