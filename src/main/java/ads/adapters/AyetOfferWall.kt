/*
 * Wraps the AyetSdk offer wall as a Provider. doStart reads "appId", "appKey" and "placement" from
 * settings and passes them to initialize. initialize stores the id and placement and starts the
 * SDK only when the SDK reports it is not yet initialized. The SDK's balance callback reports the
 * outcome through notifyChanged and notifyLoggedIn, and canHandle opens the wall for the stored
 * placement.
 */
package ads.adapters

import android.app.Activity
import android.content.Intent
import com.ayetstudios.publishersdk.AyetSdk
import com.ayetstudios.publishersdk.interfaces.UserBalanceCallback
import com.ayetstudios.publishersdk.messages.SdkUserBalance
import app.ads.AdNetwork
import provider.Provider

@Suppress("TooManyFunctions")
class AyetOfferWall : Provider() {

    private var appId: String? = null
    private var placement: String? = null

    override fun getInfo(): AdNetwork {
        return AdNetwork.AYET
    }

    override fun isLoggedIn(): Boolean {
        return AyetSdk.isInitialized()
    }

    override fun isAllowed(): Boolean {
        return true
    }

    override fun ready(): Boolean {
        return false
    }

    override fun canStart(): Boolean {
        return false
    }

    override fun createIntent(context: Activity?): Intent? {
        return null
    }

    override fun doStart(context: Activity, accountId: String?, settings: Map<String, String>?) {
        // The "appKey" value is passed on as the SDK secret.
        initialize(context, accountId, settings!!["appId"], settings["appKey"], settings["placement"])
    }

    override fun validateParams(settings: Map<String, String>?): Boolean {
        // True when no appId is stored yet or when appId or placement differ; for example, stored
        // placement "p1" against a new "p2" gives true.
        return ((appId == null) || (appId != settings!!["appId"]) || (placement != settings["placement"]))
    }

    fun initialize(context: Activity, accountId: String?, appId: String?, appSecret: String?, placement: String?) {
        this.appId = appId
        this.placement = placement
        // This checks the SDK's own global state, so once the SDK is up, further calls only
        // refresh appId and placement.
        if (!AyetSdk.isInitialized()) {
            AyetSdk.init(context.application, accountId, object : UserBalanceCallback {
                override fun userBalanceChanged(balance: SdkUserBalance) {
                }

                override fun userBalanceInitialized(balance: SdkUserBalance) {
                    // The flag is read again instead of assuming success, so both notifications
                    // carry the same value.
                    val initialized = AyetSdk.isInitialized()
                    notifyChanged(initialized)
                    notifyLoggedIn(initialized)
                }

                override fun initializationFailed() {
                    // Only the change is reported; login state is left as it was.
                    notifyChanged(false)
                }
            }, appSecret)
        }
    }

    override fun canHandle(context: Activity): Boolean {
        // Uses the stored placement, which stays null when settings had none.
        AyetSdk.showOfferwall(context.application, placement)
        return true
    }

    override fun checkLogin(context: Activity?) {
    }
}
