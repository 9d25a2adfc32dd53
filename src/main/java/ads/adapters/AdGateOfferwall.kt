/*
 * Wraps the AdGate Media SDK offer wall. doStart stores the app and user ids and initializes the
 * SDK. checkLogin loads the wall on the UI thread, and the load callbacks set offerReady and
 * report the result through notifyLoggedIn. canHandle shows the loaded wall. Closing the wall
 * clears readiness and starts the next load, so the wall cycles through load, show and reload.
 */
package ads.adapters

import app.ads.AdNetwork
import android.app.Activity
import android.content.Intent
import com.adgatemedia.sdk.classes.AdGateMedia
import provider.Provider

class AdGateOfferwall : Provider() {
    override fun getInfo() = AdNetwork.ADGATE
    private var adGateMedia: AdGateMedia? = null
    private var userId: String? = null
    private var offerReady = false
    private var appId: String? = null

    override val isSupported = false

    // False when the same app id is already configured.
    override fun validateParams(params: Map<String, String>?): Boolean {
        val appId = appId
        // params must be non-null once an app id is stored, or the assertion throws; while no id
        // is stored, any params pass, including null.
        if (appId != null && appId == params!!["appId"]) return false
        return true
    }

    override fun isAllowed() = true

    fun initialize(context: Activity, userId: String?, appId: String?) {
        this.appId = appId
        this.userId = userId
        // The SDK is set up on the first call only; later calls just replace the ids, which the
        // next load reads.
        if (adGateMedia == null) {
            AdGateMedia.initializeSdk(context)
            val media = AdGateMedia.getInstance()
            media.setDebugMode(false)
            adGateMedia = media
        }
        // Reports connected whenever an app id was given, even before any wall has loaded.
        notifyChanged(appId != null)
    }

    override fun doStart(context: Activity, accountId: String?, params: Map<String, String>?) {
        initialize(context, accountId, params!!["appId"])
    }

    override fun createIntent(activity: Activity?): Intent? = null
    override fun canStart() = false
    override fun canHandle(context: Activity): Boolean {
        // Needs an earlier initialize, since adGateMedia is asserted non-null.
        adGateMedia!!.showOfferWall(context) { onOfferWallClosed(this, context) }
        return true
    }
    override fun isLoggedIn() = adGateMedia != null && offerReady
    override fun checkLogin(activity: Activity?) {
        if (activity != null) {
            activity.runOnUiThread { loadOfferWallOnUi(this, activity) }
        }
    }

    companion object {
        private fun loadOfferWallOnUi(provider: AdGateOfferwall, activity: Activity) {
            // appId must be non-null here or the assertion throws; setEnabled(true) before the
            // request is undone by both the loaded and the error callback.
            provider.setEnabled(true)
            provider.adGateMedia!!.loadOfferWall(activity, provider.appId!!, provider.userId, HashMap(), { onOfferWallLoaded(provider) }, { onOfferWallError(provider, it) })
        }

        private fun onOfferWallLoaded(provider: AdGateOfferwall) {
            provider.offerReady = true
            provider.setEnabled(false)
            // Here notifyLoggedIn(true) marks the wall available; the error path passes false.
            provider.notifyLoggedIn(true)
        }

        private fun onOfferWallError(provider: AdGateOfferwall, error: String) {
            provider.offerReady = false
            provider.setEnabled(false)
            provider.notifyLoggedIn(false)
        }

        // Once the wall is closed, a fresh one is loaded.
        private fun onOfferWallClosed(provider: AdGateOfferwall, context: Activity) {
            provider.offerReady = false
            provider.notifyLoggedIn(false)
            provider.checkLogin(context)
        }
    }
}
