/*
 * Holds callbacks supplied by the host and the offerwall name map, all set together by configure.
 */
package app.settings

import app.ads.AdNetwork
import app.offers.OfferManager

object SdkConfig {
    /**
     * Reading any of these properties before configure runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var startGameActivity: () -> Unit
        private set
    lateinit var getGdpr: () -> Boolean
        private set
    lateinit var offerwallsNameMap: Map<AdNetwork, String>
        private set

    /**
     * Invokes the callback on each call, so the answer is never cached.
     */
    fun gdpr() = getGdpr()

    fun configure(
        getGdpr: () -> Boolean,
        startGameActivity: () -> Unit,
        offerwallsNameMap: Map<AdNetwork, String>
    ) {
        this.startGameActivity = startGameActivity
        this.getGdpr = getGdpr
        this.offerwallsNameMap = offerwallsNameMap

        // Names the started providers only when OfferManager.instance() returns an instance;
        // otherwise nothing happens here.
        OfferManager.instance()?.run { refreshNames() }
    }
}
