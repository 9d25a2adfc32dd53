/*
 * Holds the latest server app configuration in process-wide mutable fields, next to fixed build
 * constants and store links. updateAppConfig overwrites every server-backed field from one
 * response, turning missing values into false or null. It then stores the agreement flag in
 * Settings2 and passes the response on to applyAppConfig. Until the first update, the getters
 * return false or null defaults, and getCashbackConfig throws.
 */
package app.config

import app.currency.applyAppConfig
import app.res.BuildFlags
import app.settings.Settings2
import com.melrilia.gewt.network.models.base.CashbackConfigDto
import com.melrilia.gewt.network.models.base.TwitchConfigDto
import com.melrilia.gewt.network.models.main.AppConfigResponse

object AppConfigHolder {

    /** The name callers also use for these settings. */
    val AppSettings get() = this

    const val IS_CURRENCY_NAME_FEMININE = false

    /** The build with the white theme. */
    const val IS_WHITE_APP = false
    val isWhiteApp get() = IS_WHITE_APP

    /**
     * These fields are written only by updateAppConfig and keep their false or null defaults until
     * it runs.
     */
    private var agreementAvailable = false
    private var tipEnabled = false
    private var twitchConfig: TwitchConfigDto? = null
    private var cashbackConfig: CashbackConfigDto? = null
    private var twitchEnabled = false
    private var offerwallsEnabled = false
    private var offerwallsTipUrl: String? = null
    private var cashbackEnabled = false

    /**
     * Fixed at false; nothing here changes them.
     */
    private val devMode = false
    private val premiumEnabled = false

    /**
     * Read once when this object is first touched, so later changes on BuildFlags are not seen.
     */
    private val flagOne  = BuildFlags.flagOne
    private val flagTwo = BuildFlags.flagTwo
    private val flagThree    = BuildFlags.flagThree

    private val packageName: String = "com.melrilia.gewt"
    /**
     * Both links are built from packageName: one uses the market: scheme and the other the https
     * form of the same store page.
     */
    private val marketUrl: String = "market://details?id=$packageName"
    private val playStoreUrl: String = "https://play.google.com/store/apps/details?id=$packageName"

    fun getMarketUrl() = marketUrl
    fun getPlayStoreUrl() = playStoreUrl

    fun getFlagOne() = flagOne
    fun getFlagTwo() = flagTwo
    fun getFlagThree() = flagThree

    fun isDevMode() = devMode

    fun isPremiumEnabled() = premiumEnabled

    fun isTipEnabled() = tipEnabled

    fun isOfferwallsEnabled() = offerwallsEnabled

    fun getOfferwallsTipUrl() = offerwallsTipUrl

    fun isCashbackEnabled() = cashbackEnabled

    // Throws until updateAppConfig has received a cashback config
    fun getCashbackConfig() = cashbackConfig ?: throw ConfigNotInitializedException

    /**
     * Needs a stored config with both count and percent non-null; unlike getCashbackConfig, it
     * never throws.
     */
    fun hasCashbackData() = cashbackConfig?.count != null && cashbackConfig?.percent != null

    /**
     * A missing config or a null cybersportEnabled both give false.
     */
    fun isTwitchConfigured() = twitchConfig?.cybersportEnabled == true

    fun isTwitchEnabled() = twitchEnabled

    fun updateAppConfig(appConfig: AppConfigResponse) {
        agreementAvailable = appConfig.isUserAgreementReady == true
        // The flag is inverted: tipDisabled false gives true, while true or missing gives false.
        tipEnabled = appConfig.tipDisabled?.not() ?: false
        twitchConfig = appConfig.twitchConfig
        // Replaced even with null, so a later response without cashbackConfig makes
        // getCashbackConfig throw again.
        cashbackConfig = appConfig.cashbackConfig
        twitchEnabled = appConfig.twitchEnabled ?: false
        offerwallsEnabled = appConfig.offerwallsEnabled ?: false
        offerwallsTipUrl = appConfig.offerwallsTipConfig?.offerwallVideoId
        cashbackEnabled = appConfig.cashbackEnabled == true

        // Runs only after the fields above are assigned.
        Settings2.agreementAvailable.set(agreementAvailable)

        applyAppConfig(appConfig)
    }

}
