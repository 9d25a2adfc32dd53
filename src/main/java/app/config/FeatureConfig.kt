package app.config

/** Features the app config switches on. */
object FeatureConfig {
    /** The stream state the start keeps the Twitch channels by, when streams are on. */
    val streamsFilter: String? get() = if (AppConfigHolder.isTwitchEnabled()) "ONLINE" else null
}
