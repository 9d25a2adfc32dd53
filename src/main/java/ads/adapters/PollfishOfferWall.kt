/*
 * Runs Pollfish surveys as a Provider. doStart passes the "apiKey" setting and the account id to
 * initialize. initialize starts the SDK in offer wall and reward mode, with this object as
 * listener for received, not-available and not-eligible events. Those events set surveyAvailable,
 * which backs isLoggedIn. canHandle shows the survey UI.
 */
package ads.adapters

import android.app.Activity
import android.content.Intent
import com.pollfish.Pollfish
import com.pollfish.builder.Params
import com.pollfish.callback.PollfishSurveyNotAvailableListener
import com.pollfish.callback.PollfishSurveyReceivedListener
import com.pollfish.callback.PollfishUserNotEligibleListener
import com.pollfish.callback.SurveyInfo
import app.ads.AdNetwork
import provider.Provider

@Suppress("TooManyFunctions")
class PollfishOfferWall : Provider(), PollfishSurveyReceivedListener, PollfishUserNotEligibleListener, PollfishSurveyNotAvailableListener {
    
    /**
     * Key and request id from the last run, kept to detect changed input.
     */
    private var apiKey: String? = null
    private var requestUuid: String? = null
    /**
     * Written only by the survey callbacks; false until a survey has been received.
     */
    private var surveyAvailable: Boolean = false

    override fun getInfo(): AdNetwork {
        return AdNetwork.POLLFISH
    }

    override fun isLoggedIn(): Boolean {
        return surveyAvailable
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
        initialize(context, accountId, settings!!["apiKey"])
    }

    fun initialize(context: Activity, accountId: String?, apiKey: String?) {
        // Runs again when the key or account id changed, or when the provider's isFailed or
        // isFinished state calls for it. With the same key and id, not failed and finished,
        // nothing happens.
        if (this.apiKey != apiKey || this.requestUuid != accountId || isFailed() || !isFinished()) {
            this.apiKey = apiKey
            this.requestUuid = accountId
            // A null key is still stored, reports notifyChanged(false) and skips the SDK.
            if (apiKey == null) {
                notifyChanged(false)
            } else {
                // var because requestUUID yields the builder that is kept.
                var params = Params.Builder(apiKey)
                    .releaseMode(true)
                    .offerwallMode(true)
                    .rewardMode(true)
                    .pollfishSurveyReceivedListener(this)
                    .pollfishUserNotEligibleListener(this)
                    .pollfishSurveyNotAvailableListener(this)
                // The request UUID is set only when an account id is known.
                if (accountId != null) {
                    params = params.requestUUID(accountId)
                }
                Pollfish.initWith(context, params.build())
                // Reported right after initWith; login is reported later through the listener
                // callbacks.
                notifyChanged(true)
            }
        }
    }

    override fun canHandle(context: Activity): Boolean {
        Pollfish.show(context)
        return true
    }

    override fun onPollfishSurveyReceived(surveyInfo: SurveyInfo?) {
        surveyAvailable = true
        notifyLoggedIn(true)
    }

    override fun onPollfishSurveyNotAvailable() {
        surveyAvailable = false
        notifyLoggedIn(false)
    }

    override fun onUserNotEligible() {
        surveyAvailable = false
        // Marks the provider not eligible as well as clearing availability.
        setNotEligible(true)
        notifyLoggedIn(false)
    }
}
