package app.settings

/** The app's settings and session values. */
object Settings2 {
    val activeSessionId = Pref<String?>("activeSessionId", null)
    val playReferrer = Pref<String?>("playReferrer", null)
    /** True until the first launch has read the install referrer. */
    val firstStart = Pref("firstStart", true)
    val gdprConsent = Pref("gdprConsent", false)
    /**
     * Same key as AppState.userId.
     */
    val userId = Pref<String?>("userId", null)
    val millisToNextChest = Pref<Long?>("millisToNextChest", null)
    val hasFreeLotteryAttempt = Pref("hasFreeLotteryAttempt", false)
    val isUserWatchedGameAd = Pref("isUserWatchedGameAd", false)
    /**
     * Counts the cashback widget shows; null until first set.
     */
    val cashbackCount = Pref<Int?>("cashbackCount", null)
    val cashbackTotalCount = Pref<Int?>("cashbackTotalCount", null)
    val currencyOne = Pref<String?>("currencyOne", null)
    val currencyFew = Pref<String?>("currencyFew", null)
    val currencyMany = Pref<String?>("currencyMany", null)
    val currencyPlural = Pref<String?>("currencyPlural", null)
    val agreementAvailable = Pref("agreementAvailable", false)
    /** The game title from the app config. */
    val gameName = Pref<String?>("gameTitle", null)
}
