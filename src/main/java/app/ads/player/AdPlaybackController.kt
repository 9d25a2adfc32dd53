/*
 * Turns Unity rewarded-ad events into AdState values for registered listeners. Availability
 * results arrive through unityListener once startListening registers it with the offer manager,
 * and watched, skipped and error results arrive through adListener; both go through updateState,
 * which records the state and queues it. The queue lives in the companion object, so every
 * controller shares it; it starts with NOT_READY_TO_SHOW and is emptied only when at least one
 * listener has received it. onAdStarted marks the ad as being watched and asks the adapter to show
 * it on the stored activity.
 */
package app.ads.player

import app.ads.AdNetwork
import app.offers.OfferManager
import android.app.Activity
import android.os.Bundle
import android.view.View
import ads.adapters.UnityRewardedAdapter
import app.currency.ListenerSet
import com.melrilia.gewt.gui.base.BaseActivity
import com.melrilia.gewt.gui.base.ViewCallbacks
import ads.AdListener
import provider.Provider

class AdPlaybackController(
    baseActivity: BaseActivity,
    private val offerManager: OfferManager,
) : ViewCallbacks() {

    companion object {

        /**
         * Read and cleared under its own lock in dispatchPendingStates; states added while no
         * listener is attached are kept and delivered together, in order, once addListener runs.
         */
        private val pendingStates = mutableListOf(AdState.NOT_READY_TO_SHOW)

    }

    // Read when used: the providers start after the screen's view is ready.
    private val unityAds get() = offerManager.getAdapter(AdNetwork.UNITYADS) as UnityRewardedAdapter?
    private var baseActivity: BaseActivity? = baseActivity
    private val listeners = ListenerSet<AdStateListener>()
    private val unityListener = object : Provider.Listener {

        override fun onAvailabilityChecked(opc: Provider, available: Boolean) {
            if (opc is UnityRewardedAdapter)
                // The Unity adapter's availability callback drives readiness; other providers are
                // ignored.
                updateState(if (available) AdState.READY_TO_SHOW else AdState.NOT_READY_TO_SHOW)
        }

        override fun onLoginChecked(opc: Provider, loggedIn: Boolean) {}

        override fun onStateChanged(opc: Provider, enabled: Boolean) {}

    }
    private var currentState: AdState = AdState.NOT_READY_TO_SHOW
    private val adListener = object : AdListener{
        override fun onAdWatched() {
            updateState(AdState.AD_WATCHED)
        }

        override fun onAdError() {
            updateState(AdState.AD_ERROR)
        }

        override fun onAdSkipped() {
            updateState(AdState.AD_SKIPPED)
        }
    }

    private fun dispatchPendingStates() {
        synchronized(pendingStates){
            // The copy gives listeners a list that the clear below does not empty.
            ArrayList(pendingStates).takeIf {
                it.isNotEmpty() && listeners.isNotEmpty
            }?.let { states ->
                listeners.forEach { listener -> listener.onStatesChanged(states) }
                pendingStates.clear()
            }
        }
    }

    private fun updateState(adState: AdState){
        this.currentState = adState
        pendingStates.add(adState)
        dispatchPendingStates()
    }

    override fun onViewReady(activity: Activity, view: View, state: Bundle?) {
        offerManager.setAdsEnabled(true)
    }

    /**
     * Also attaches the ad callback to the adapter when one exists, then flushes any queued
     * states.
     */
    fun addListener(listener: AdStateListener){
        listeners.add(listener)
        unityAds?.addAdListener(adListener)
        dispatchPendingStates()
    }

    fun startListening(){
        offerManager.register(unityListener)
    }

    fun onWaitingTimeout(){
        updateState(AdState.AD_WAITING_TIMEOUT)
    }

    fun onAdStarted(){
        updateState(AdState.AD_WATCHING)
        unityAds?.let {
            it.addAdListener(adListener)
            it.showRewardedAd(baseActivity)
        }
    }

    /**
     * True when no Unity adapter is available.
     */
    fun isAdReady() = unityAds?.canStart() ?: true

    fun removeListener(listener: AdStateListener){
        // While an ad is being watched the listener stays attached, so it still gets that ad's
        // result.
        if(currentState != AdState.AD_WATCHING){
            listeners.remove(listener)
            unityAds?.removeAdListener(adListener)
        }
    }

    override fun onRelease() {
        baseActivity = null
    }

    fun stopListening(){
        offerManager.unregister(unityListener)
    }

    fun canShowAd(): Boolean = unityAds?.let { !it.canStart() && it.isAllowed() } ?: false

    fun loadAd() = unityAds?.checkAvailability(baseActivity)

}
