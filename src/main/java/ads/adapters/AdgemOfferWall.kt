/*
 * Connects an offer wall SDK manager to the Provider contract. doStart passes the "appKey" setting
 * and the account id to initialize, which builds the manager once per instance: it configures it
 * with the account id, registers this object for its callbacks and keeps it. Later calls only
 * replace the stored key. Login state follows the manager's readiness, canHandle opens the wall,
 * and the close and state callbacks switch the enabled flag.
 */
package ads.adapters

import android.app.Activity
import android.content.Intent
import app.ads.AdNetwork
import offerwall.OfferWallCallback
import offerwall.OfferWallConfig
import offerwall.OfferWallManager
import org.xmlpull.v1.XmlPullParser
import provider.Provider

@Suppress("TooManyFunctions")
class AdgemOfferWall : Provider(), OfferWallCallback {
    
    private val info = AdNetwork.ADGEM
    /**
     * Null until the first initialize call completes, so isLoggedIn reports false before then and
     * canHandle must not run before then.
     */
    private var offerWallManager: OfferWallManager? = null
    /**
     * Last key given to initialize; validateParams compares new settings against it.
     */
    private var appKey: String? = null

    override fun getInfo(): AdNetwork {
        return info
    }

    override fun isLoggedIn(): Boolean {
        return offerWallManager?.isOfferWallReady ?: false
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
        // settings!! throws when settings is null, and a missing "appKey" passes null, which skips
        // the config check.
        initialize(context, accountId, settings!!["appKey"])
    }

    /**
     * Looks up the "adgem_config" XML resource by name, advances to the first start tag and
     * compares that tag's first attribute, read as an int (-1 when absent), as a string with
     * appKey. For example, attribute 4521 matches appKey "4521". If no start tag appears, the loop
     * reaches END_DOCUMENT and the result is true. A missing resource gives identifier 0, and
     * getXml then throws.
     */
    fun checkConfigAppId(context: Activity, appKey: String?): Boolean {
        val resource = context.resources
        val parser = resource.getXml(resource.getIdentifier("adgem_config", "xml", context.packageName))
        try {
            var event = parser.next()
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> {
                        return parser.getAttributeIntValue(0, -1).toString() == appKey
                    }
                    else -> {
                    }
                }
                event = parser.next()
            }
            return true
        } finally {
            // Runs on the early return and on exceptions too, so the parser is always closed.
            parser.close()
        }
    }

    override fun validateParams(settings: Map<String, String>?): Boolean {
        // Parameters count as changed when no key has been stored yet, or when the new "appKey"
        // differs from the stored one.
        return appKey == null || appKey != settings!!["appKey"]
    }

    fun initialize(context: Activity, accountId: String?, appKey: String?) {
        // Stored before the one-time setup, so repeat calls still update what validateParams
        // compares against.
        this.appKey = appKey
        if (offerWallManager == null) {
            val offerWallManager = OfferWallManager.get()
            // accountId!! throws before the field is assigned, which leaves the manager null so a
            // later call repeats the setup.
            val offerWallConfig = OfferWallConfig.Builder().setAppId(accountId!!).build()
            offerWallManager.setPlayerMetaData(offerWallConfig)
            offerWallManager.registerOfferWallCallback(this)
            // When the wall is already ready at registration, login is reported at once; otherwise
            // the provider is only enabled and waits for callbacks.
            if (offerWallManager.isOfferWallReady) {
                notifyLoggedIn(true)
            } else {
                setEnabled(true)
            }
            this.offerWallManager = offerWallManager
        }
        if (appKey != null) {
            checkConfigAppId(context, appKey)
        }
        // Sent on every call, whether or not the setup block ran.
        notifyChanged(true)
    }

    override fun canHandle(context: Activity): Boolean {
        offerWallManager!!.showOfferWall(context)
        return true
    }

    override fun checkLogin(context: Activity?) {
    }

    override fun onOfferWallClosed() {
        // Re-enables the provider each time the wall is closed.
        setEnabled(true)
    }

    override fun onOfferWallStateChanged(offerWallState: Int) {
        when (offerWallState) {
            // State 6 disables the provider and reports through notifyLoggedIn(true).
            6 -> {
                setEnabled(false)
                notifyLoggedIn(true)
            }
            else -> {
            }
        }
    }

    override fun onOfferWallReward(transactionId: Int) {
    }
}
