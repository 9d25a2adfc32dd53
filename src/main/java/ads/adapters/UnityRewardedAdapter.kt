/*
 * Runs Unity rewarded video ads for the fixed placement "rewardedVideo". initializeUnityAds starts
 * the SDK, and checkAvailability requests a load. The load result and all show events arrive at
 * AdCallbackRelay, which updates adLoaded and forwards the events to the registered AdListeners.
 * Activity lifecycle callbacks clear canShow while the SDK's ad activity exists. canStart needs
 * both flags, and showRewardedAd uses the loaded ad and waits for the next load. Once an ad fails
 * or completes, the relay calls checkAvailability again, so a new load is requested.
 */
package ads.adapters

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import com.unity3d.ads.metadata.PlayerMetaData
import com.unity3d.services.ads.adunit.AdUnitActivity
import ads.AdListener
import app.logging.AdLogger
import app.ads.AdNetwork
import provider.Provider

class UnityRewardedAdapter : Provider() {

    private val info = AdNetwork.UNITYADS
    private val supported = true
    /**
     * Set only by the init success callback, and never reset here; isLoggedIn returns it.
     */
    private var initialized = false
    /**
     * Turned on together with initialized; isAllowed returns it.
     */
    private var rewardsEnabled = false
    private var gameId: String? = null
    private var serverId: String? = null
    private val placementId = "rewardedVideo"

    private var adLoaded = false
    /**
     * False from the creation of the SDK's ad activity until its destruction.
     */
    private var canShow = true

    private val adListener = AdCallbackRelay()

    /**
     * Has effect only after registration with the Application, which getLifecycleCallbacks makes
     * possible.
     */
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // An exact class comparison, so subclasses of AdUnitActivity do not match.
            if (activity.javaClass == AdUnitActivity::class.java) {
                canShow = false
            }
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityDestroyed(activity: Activity) {
            if (activity.javaClass == AdUnitActivity::class.java) {
                canShow = true
                // Availability is announced again once the ad screen is gone, since canStart may
                // now be true.
                notifyAvailable(canStart())
            }
        }

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    /**
     * Receives both load and show callbacks for every load and show call, and forwards them to the
     * listeners while holding the list's lock.
     */
    private inner class AdCallbackRelay : IUnityAdsLoadListener, IUnityAdsShowListener {

        private val listeners = ArrayList<AdListener>()

        fun addListener(listener: AdListener) {
            // Duplicate registrations are ignored.
            if (listeners.contains(listener)) return
            synchronized(listeners) {
                listeners.add(listener)
            }
        }

        fun removeListener(listener: AdListener) {
            synchronized(listeners) {
                listeners.remove(listener)
            }
        }

        override fun onUnityAdsAdLoaded(placementId: String?) {
            // A load for any other placement sets the flag false; for example, "interstitial"
            // loaded gives adLoaded false.
            adLoaded = (placementId == this@UnityRewardedAdapter.placementId)
            notifyAvailable(canStart())

            // A null id still updates availability above, but listeners are skipped.
            if (placementId == null) return
            synchronized(listeners) {
                listeners.forEach {
                    it.onAdLoaded(placementId)
                }
            }
        }

        override fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?) {
            adLoaded = false
            notifyAvailable(canStart())
            // Requests another load right away after a failure.
            checkAvailability(null)
            synchronized(listeners) {
                listeners.forEach {
                    it.onAdFailedToLoad(message)
                }
            }
        }

        override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
            // A failed show also triggers a new load so a fresh ad can become available.
            checkAvailability(null)
            synchronized(listeners) {
                listeners.forEach {
                    it.onAdFailed()
                }
            }
        }

        override fun onUnityAdsShowStart(placementId: String?) {
            if (placementId == null) return
            synchronized(listeners) {
                listeners.forEach {
                    it.onAdShown(placementId)
                }
            }
        }

        override fun onUnityAdsShowClick(placementId: String?) {}

        override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) {
            // SKIPPED reaches listeners as onAdClosed, COMPLETED as onRewarded, and a null state
            // as onAdFailed.
            synchronized(listeners) {
                listeners.forEach {
                    when (state) {
                        UnityAds.UnityAdsShowCompletionState.SKIPPED -> it.onAdClosed()
                        UnityAds.UnityAdsShowCompletionState.COMPLETED -> it.onRewarded()
                        null -> it.onAdFailed()
                    }
                }
            }
            // Runs after the listeners, outside the lock, to load a replacement for the ad just
            // shown.
            checkAvailability(null)
        }
    }

    override fun getInfo(): AdNetwork {
        return info
    }

    override fun isLoggedIn(): Boolean {
        return initialized
    }

    override fun isAllowed(): Boolean {
        return rewardsEnabled
    }

    override fun ready(): Boolean {
        return supported
    }

    override fun createIntent(context: Activity?): Intent? {
        return null
    }

    override fun doStart(context: Activity, accountId: String?, settings: Map<String, String>?) {
        initializeUnityAds(context, accountId, settings!!["appId"])
    }

    override fun canHandle(context: Activity): Boolean {
        return true
    }

    fun getLifecycleCallbacks() = lifecycleCallbacks

    /**
     * Stores the ids, then starts the SDK in non-test mode with the activity's application
     * context, which is null when activity is null. The flags change only in the success callback.
     */
    fun initializeUnityAds(activity: Activity?, accountId: String?, gameId: String?) {
        this.gameId = gameId
        this.serverId = accountId
        val applicationContext = activity?.applicationContext
        val initListener = object : IUnityAdsInitializationListener {
            override fun onInitializationComplete() {
                initialized = true
                rewardsEnabled = true
                notifyChanged(true)
            }

            override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
                // On failure the flags keep their values, so isLoggedIn and isAllowed stay false
                // on a first attempt.
                AdLogger.error("cant initialize UnityAds cause ${error?.name}: $message")
                notifyChanged(false)
            }
        }
        UnityAds.initialize(applicationContext, gameId, false, initListener)
    }

    override fun checkAvailability(activity: Activity?) {
        // Loads only the fixed placement; the result reaches the relay.
        UnityAds.load(placementId, adListener)
    }

    fun addAdListener(listener: AdListener) {
        adListener.addListener(listener)
    }

    fun removeAdListener(listener: AdListener) {
        adListener.removeListener(listener)
    }

    fun showRewardedAd(activity: Activity?) {
        // Returns without effect unless an ad is loaded and no ad activity is open.
        if (!canStart()) return
        val metaData = PlayerMetaData(activity)
        // The account id stored as serverId is committed as player metadata before the show call.
        metaData.setServerId(serverId)
        metaData.commit()
        val showOptions = UnityAdsShowOptions()
        // The shown ad is used up; canStart waits for the replacement load.
        adLoaded = false
        UnityAds.show(activity, placementId, showOptions, adListener)
    }

    override fun canStart(): Boolean {
        return adLoaded && canShow
    }
}
