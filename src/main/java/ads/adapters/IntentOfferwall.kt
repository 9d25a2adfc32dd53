/*
 * Builds the network API from the app id and user id, applies the GDPR setting and creates an
 * Offer bound to this listener. checkLogin asks the offer to show. The intent that arrives in
 * onOfferReady is what canHandle starts, what createIntent returns and what isLoggedIn tests. An
 * error drops the stored intent, so isLoggedIn turns false.
 */
package ads.adapters

import app.ads.AdNetwork
import sdk.NetworkApi
import offers.Offer
import offers.OfferListener
import offers.RequestError
import privacy.Privacy
import android.app.Activity
import android.content.Intent
import app.settings.SdkConfig
import provider.Provider
import debug.Logging

class IntentOfferwall : Provider(), OfferListener {
    override fun getInfo() = AdNetwork.FYBER
    private var appId: String? = null
    private var offer: Offer? = null
    private var intent: Intent? = null

    override val isSupported = false

    // False when the same app id is already configured.
    override fun validateParams(params: Map<String, String>?): Boolean {
        val appId = appId
        if (appId != null && appId == params!!["appId"]) return false
        return true
    }

    override fun isAllowed() = true

    fun initialize(context: Activity, userId: String?, appId: String?) {
        this.appId = appId
        Logging.setDebug(true)
        // Throws when appId is null; the account id from doStart becomes the provider user id.
        NetworkApi.create(appId!!, context).setProvider(userId).build()
        Privacy.apply(SdkConfig.gdpr(), context)
        // offer is set only here, so checkLogin before initialize throws on its assertion.
        offer = Offer.create(this)
        notifyChanged(true)
    }

    override fun doStart(context: Activity, accountId: String?, params: Map<String, String>?) {
        initialize(context, accountId, params!!["appId"])
    }

    override fun createIntent(activity: Activity?): Intent? = intent
    override fun canStart() = false
    override fun canHandle(context: Activity): Boolean {
        // The same stored intent is started on every call; only the next onOfferReady replaces it.
        intent?.let { context.startActivity(it); return true }
        return false
    }
    override fun isLoggedIn() = intent != null
    override fun checkLogin(activity: Activity?) { offer!!.show(activity); setEnabled(true) }

    override fun onOfferReady(intent: Intent) {
        this.intent = intent
        setEnabled(false)
        // notifyLoggedIn(true) signals the offer is available, then the callback is told.
        notifyLoggedIn(true)
        callback?.onResult(this)
    }

    /**
     * Unlike onOfferReady, the error path sends neither notifyLoggedIn nor the callback.
     */
    override fun onOfferError(requestError: RequestError) { setEnabled(false); intent = null }
}
