/*
 * Connects Tapjoy with an SDK key and user id and drives two placements. The check_videos
 * placement is requested by checkAvailability, reported through notifyAvailable and read by
 * canStart. The offerwall placement is requested by checkLogin, reported through notifyLoggedIn,
 * read by isLoggedIn and shown by canHandle. Connecting has two stages, connect and then set user
 * id; only the user id result reports success, and a failure there goes through the connect
 * failure path. Placement callbacks compare placements by identity to tell the two requests apart.
 */
package ads.adapters

import app.ads.AdNetwork
import android.app.Activity
import android.content.Intent
import com.tapjoy.TJActionRequest
import com.tapjoy.TJConnectListener
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tapjoy.TJPrivacyPolicy
import com.tapjoy.TJSetUserIDListener
import com.tapjoy.TJStatus
import com.tapjoy.Tapjoy
import provider.Provider
import app.logging.AdLogger
import app.settings.SdkConfig

class TapjoyOfferwall : Provider(), TJPlacementListener, TJSetUserIDListener {
    override fun getInfo() = AdNetwork.TAPJOY
    private var sdkKey: String? = null
    private var userId: String? = null
    private var videoPlacement: TJPlacement? = null
    private var offerwallPlacement: TJPlacement? = null

    override val isSupported = true

    /**
     * Reads userId from the outer instance, so setUserID uses the id that connectTapjoy stored
     * just before connect.
     */
    private val connectListener = object : TJConnectListener {
        override fun onConnectSuccess() {
            AdLogger.log("Tapjoy connect success")
            Tapjoy.setUserID(userId, this@TapjoyOfferwall)
        }
        override fun onConnectFailure() { AdLogger.log("Tapjoy connect failure"); notifyChanged(false) }
    }

    // False when the same SDK key is already configured.
    override fun validateParams(params: Map<String, String>?): Boolean {
        val sdkKey = sdkKey
        if (sdkKey != null && sdkKey == params!!["sdkKey"]) return false
        return true
    }

    override fun isAllowed() = true

    override fun doStart(context: Activity, accountId: String?, params: Map<String, String>?) {
        connectTapjoy(context, accountId, params!!["sdkKey"])
    }

    override fun createIntent(activity: Activity?): Intent? = null
    override fun canStart() = videoPlacement?.isContentReady == true
    override fun canHandle(context: Activity): Boolean {
        // showContent is called whenever a placement exists, even if its content is not ready;
        // false comes back only before the first checkLogin.
        offerwallPlacement?.run { showContent(); return true }
        return false
    }
    override fun isLoggedIn() = offerwallPlacement?.isContentReady == true
    override fun checkLogin(activity: Activity?) {
        // Each call creates a fresh placement and replaces the old one, so later callbacks for the
        // old one match neither branch in the callbacks below.
        offerwallPlacement = Tapjoy.getPlacement("offerwall", this)
        offerwallPlacement!!.requestContent()
        setEnabled(true)
    }

    override fun checkAvailability(activity: Activity?) {
        videoPlacement = Tapjoy.getPlacement("check_videos", this)
        videoPlacement!!.requestContent()
    }

    // Reconnects only when the key or user changed or Tapjoy is not connected yet.
    private fun connectTapjoy(activity: Activity, userId: String?, sdkKey: String?) {
        // Example: the same key and user with Tapjoy already connected reports connected at once;
        // a new user id forces a full connect even while connected.
        val userChanged = this.sdkKey != sdkKey || this.userId != userId
        this.sdkKey = sdkKey
        this.userId = userId
        AdLogger.log("start Tapjoy connect")
        if (Tapjoy.isConnected() && !userChanged) { notifyChanged(true); return }
        Tapjoy.connect(activity, sdkKey, null, connectListener)
        // Privacy flags are set only on the connect path, not on the early return.
        applyPrivacySettings()
    }

    private fun applyPrivacySettings() {
        TJPrivacyPolicy.getInstance().apply {
            // Both flags follow the same gdpr() value, so consent is reported true exactly when
            // GDPR applies.
            setSubjectToGDPR(if (SdkConfig.gdpr()) TJStatus.TRUE else TJStatus.FALSE)
            setUserConsent(if (SdkConfig.gdpr()) TJStatus.TRUE else TJStatus.FALSE)
        }
    }

    override fun onResume(activity: Activity?) {}
    override fun onPause(activity: Activity?) {}
    /**
     * onStop and onDestroy both forward to onActivityStop.
     */
    override fun onStop(activity: Activity?) { Tapjoy.onActivityStop(activity) }
    override fun onDestroy(activity: Activity?) { Tapjoy.onActivityStop(activity) }
    override fun onCleanup() {}

    override fun onSetUserIDSuccess() { AdLogger.log("Tapjoy set user id success"); notifyChanged(true) }
    override fun onSetUserIDFailure(s: String) { AdLogger.log("Tapjoy set user id failure"); connectListener.onConnectFailure() }
    override fun onRequestSuccess(tjPlacement: TJPlacement) {}
    override fun onRequestFailure(tjPlacement: TJPlacement, tjError: TJError) {
        // A failed request still reports isContentAvailable rather than plain false, and unlike
        // onContentReady it neither clears setEnabled nor calls the callback.
        when { tjPlacement === videoPlacement -> notifyAvailable(tjPlacement.isContentAvailable); tjPlacement === offerwallPlacement -> notifyLoggedIn(tjPlacement.isContentAvailable) }
    }
    override fun onContentReady(tjPlacement: TJPlacement) {
        when {
            tjPlacement === videoPlacement -> { AdLogger.log("Tapjoy video content ready"); notifyAvailable(tjPlacement.isContentAvailable) }
            tjPlacement === offerwallPlacement -> { AdLogger.log("Tapjoy offerwall content ready"); setEnabled(false); notifyLoggedIn(tjPlacement.isContentAvailable) }
        }
        // Runs for every ready placement, including stale ones that match neither field.
        callback?.onResult(this)
    }
    override fun onContentShow(tjPlacement: TJPlacement) {}
    override fun onContentDismiss(tjPlacement: TJPlacement) {}
    override fun onClick(tjPlacement: TJPlacement) {}
    override fun onPurchaseRequest(tjPlacement: TJPlacement, tjActionRequest: TJActionRequest, s: String) {}
    override fun onRewardRequest(tjPlacement: TJPlacement, tjActionRequest: TJActionRequest, s: String, i: Int) {}
}
