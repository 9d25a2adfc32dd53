/*
 * Opens an AppContainer built from the app id, with the account id as placement. initialize opens
 * it at once, so a successful doStart both connects the provider and marks it logged in. canHandle
 * launches the container and clears that flag, and checkLogin sets it again.
 */
package ads.adapters

import app.ads.AdNetwork
import app.ids.AppContainer
import android.app.Activity
import android.content.Intent
import provider.Provider

class CrossPromoOfferwall : Provider() {
    override fun getInfo() = AdNetwork.MONLIX
    private var loaded = false
    private var appId: String? = null

    override val isSupported = false

    // False when the same app id is already configured.
    override fun validateParams(params: Map<String, String>?): Boolean {
        val appId = appId
        if (appId != null && appId == params!!["appId"]) return false
        return true
    }

    override fun isAllowed() = true

    fun initialize(context: Activity, accountId: String?, appId: String?) {
        this.appId = appId
        // Both the app id and the account id used as placement are required; otherwise it reports
        // not connected.
        if (appId == null || accountId == null) {
            loaded = false
            notifyChanged(false)
            return
        }
        AppContainer.Builder().setAppId(appId).setPlacement(accountId).show(context)
        loaded = true
        notifyChanged(true)
        notifyLoggedIn(true)
    }

    override fun doStart(context: Activity, accountId: String?, params: Map<String, String>?) {
        initialize(context, accountId, params!!["appId"])
    }

    override fun createIntent(activity: Activity?): Intent? = null
    override fun canStart() = false
    override fun canHandle(context: Activity): Boolean {
        // After a launch the provider reports not logged in until checkLogin, which reports logged
        // in again without checking anything.
        AppContainer.launch(context)
        notifyLoggedIn(false)
        return true
    }
    /**
     * loaded reflects only the last initialize; launches do not change it.
     */
    override fun isLoggedIn() = loaded
    override fun checkLogin(activity: Activity?) { notifyLoggedIn(true) }
}
