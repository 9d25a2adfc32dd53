package app.offers

import ads.adapters.AdGateOfferwall
import ads.adapters.AdgemOfferWall
import ads.adapters.AyetOfferWall
import ads.adapters.CrossPromoOfferwall
import ads.adapters.IntentOfferwall
import ads.adapters.PollfishOfferWall
import ads.adapters.TapjoyOfferwall
import ads.adapters.UnityRewardedAdapter
import android.app.Activity
import app.ads.AdNetwork
import app.logging.AdLogger
import app.settings.SdkConfig
import provider.Provider

/**
 * The offer manager: one adapter per network of the signed-in user's providers map, started for the
 * user, and the lifecycle calls of the screens that show offers and ads passed on to them.
 */
class OfferManager private constructor() {

    // One list shared with every provider, so later registrations reach them all.
    private val listeners = mutableListOf<Provider.Listener?>()
    /**
     * Insertion order follows the first launch that names each network. Adapters stay in the map
     * across launches.
     */
    private val adapters = linkedMapOf<AdNetwork, Provider>()
    private var offerProvider: String? = null
    private var offersUnavailable = false
    private var active = false
    private var adsEnabled = false

    /** The started providers, in the order the backend named them. */
    val providers: List<Provider> get() = adapters.values.toList()

    fun launchOffers(
        activity: Activity,
        providers: Map<String, Map<String, String>>?,
        callback: Provider.ResultCallback,
        userId: String,
        refCode: String,
    ) {
        // Each launch clears the unavailable flag.
        offersUnavailable = false
        AdLogger.log("launching offers for %s (%s)", userId, refCode)
        providers?.forEach { (key, params) ->
            val network = AdNetwork.values().firstOrNull { it.name == key } ?: return@forEach
            // An existing adapter is reused. PRIVONOR has no adapter and is skipped.
            val adapter = adapters[network] ?: createAdapter(network)?.also { adapters[network] = it } ?: return@forEach
            adapter.prettyName = prettyName(network)
            // Starts when the params validate, or when the adapter has not finished starting. A
            // finished adapter with invalid params is left as it is.
            if (adapter.validateParams(params) || !adapter.finished) {
                // Every adapter gets this same listeners list.
                adapter.start(activity, userId, params, listeners, callback)
            }
        }
    }

    private fun createAdapter(network: AdNetwork): Provider? = when (network) {
        AdNetwork.TAPJOY -> TapjoyOfferwall()
        AdNetwork.AYET -> AyetOfferWall()
        AdNetwork.UNITYADS -> UnityRewardedAdapter()
        AdNetwork.ADGEM -> AdgemOfferWall()
        AdNetwork.ADGATE -> AdGateOfferwall()
        AdNetwork.FYBER -> IntentOfferwall()
        AdNetwork.POLLFISH -> PollfishOfferWall()
        AdNetwork.MONLIX -> CrossPromoOfferwall()
        AdNetwork.PRIVONOR -> null
    }

    private fun prettyName(network: AdNetwork) =
        runCatching { SdkConfig.offerwallsNameMap[network] }.getOrNull() ?: network.name

    /** Names the started providers again once the SDK config has arrived. */
    fun refreshNames() = adapters.forEach { (network, adapter) -> adapter.prettyName = prettyName(network) }

    fun setOfferProvider(name: String?) {
        offerProvider = name
    }

    fun setOffersUnavailable(unavailable: Boolean) {
        offersUnavailable = unavailable
    }

    /** No offers may be shown to this user. */
    fun isDisabled() = offersUnavailable

    fun getAdapter(network: AdNetwork): Provider? = adapters[network]

    /**
     * Registering the same listener twice keeps one entry.
     */
    fun register(listener: Provider.Listener) = synchronized(listeners) { if (listener !in listeners) listeners.add(listener) }

    fun unregister(listener: Provider.Listener) = synchronized(listeners) { listeners.remove(listener) }

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun setAdsEnabled(enabled: Boolean) {
        adsEnabled = enabled
    }

    /** A screen came up: the started providers load their walls and videos for it. */
    fun start(activity: Activity) = adapters.values.filter { it.finished }.forEach {
        it.checkLogin(activity)
        if (adsEnabled) it.checkAvailability(activity)
    }

    fun stop(activity: Activity) = adapters.values.forEach { it.onStop(activity) }

    fun pause(activity: Activity) = adapters.values.forEach { it.onPause(activity) }

    fun resume(activity: Activity) = adapters.values.forEach { it.onResume(activity) }

    /** The video providers check again whether an ad is ready. */
    fun refresh() = adapters.values.filter { it.finished && it.isSupported }.forEach { it.checkAvailability(null) }

    fun destroy() = adapters.values.forEach { it.onCleanup() }

    companion object {
        private var launcher: OfferManager? = null
        private var unityRegistered = false

        /** Creates the offer manager; the Application does, once. */
        fun create(): OfferManager = launcher ?: OfferManager().also { launcher = it }

        /**
         * Null until create() has run.
         */
        fun instance(): OfferManager? = launcher

        fun isUnityRegistered() = unityRegistered

        fun setUnityRegistered(registered: Boolean) {
            unityRegistered = registered
        }
    }
}
