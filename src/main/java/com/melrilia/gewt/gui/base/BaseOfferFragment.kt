/*
 * Keeps an offer manager and an ad playback controller in step with the fragment's lifecycle, and
 * runs the flow for showing a rewarded ad. onStart registers the fragment and an ad state listener
 * and starts the manager, onStop undoes this, and onResume and onPause forward to the manager. Ad
 * state changes are filtered by the observed states and passed through doOnUi to
 * handleStateChanges. handleReady either starts a ready ad, loads one, or shows a loading dialog
 * and waits up to 30 seconds; the waitingForShow flag is shared between that timeout and the
 * READY_TO_SHOW handler.
 */
package com.melrilia.gewt.gui.base

import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.offers.OfferManager
import android.content.Context
import android.os.Handler
import androidx.annotation.LayoutRes
import app.ads.player.AdPlaybackController
import app.ads.player.AdState
import app.ads.player.AdStateListener
import app.dialogs.alert
import app.util2.AnalyticsUtils
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.activities.FragmentContainerActivity
import com.melrilia.gewt.network.models.withdrawal.WithdrawalNotReadyReason
import app.support.contactSupport
import app.dialogs.checkConnection
import app.screens.OfferwallsFragment
import provider.Provider
import app.logging.AdLogger
import app.withdrawal.WithdrawalMessages
import java.util.concurrent.TimeUnit

abstract class BaseOfferFragment<VB : ViewBinding>(@LayoutRes private val layoutId: Int, title: String) :
    ViewBindingFragment<VB>(layoutId, title), Provider.Listener {

    /**
     * Created in onAttach and null before then, so the postDelayed calls made through ?. do
     * nothing until the fragment is attached; onDestroy clears every pending callback.
     */
    protected var handler: Handler? = null
        private set
    /**
     * The !! throws on first access if OfferManager.instance() returns null.
     */
    protected val offerManager by lazy {
        OfferManager.instance()!!
    }
    // Set while the threshold dialog waits for an ad to become ready
    private var waitingForShow = false
    /**
     * Lazy because the host activity only exists once the fragment is attached; the cast throws if
     * the host is not a BaseActivity.
     */
    private val presenter by lazy {
        AdPlaybackController(activity as BaseActivity, offerManager)
    }
    /**
     * observedAdStates hands out this same list, so subclasses change the filter by adding to it,
     * and the listener reads it on every callback.
     */
    private val observedStates = mutableListOf<AdState>()

    /** The ad states this screen handles; all of them while it names none. */
    protected fun observedAdStates(): MutableList<AdState> = observedStates

    private val unityAdsListener = object : AdStateListener {
        override fun onStatesChanged(states: List<AdState>) {
            // For example, with observed [AD_SKIPPED] and incoming [READY_TO_SHOW, AD_SKIPPED]
            // only [AD_SKIPPED] passes; with an empty list both pass.
            val changedStates = states.filter { observedStates.isEmpty() || it in observedStates }
            doOnUi { this@BaseOfferFragment.handleStateChanges(changedStates) }
        }
    }
    /**
     * 30 000 ms before a waiting ad is started anyway; skippedDelayMillis is 5 000 ms before the
     * skip dialog closes.
     */
    private val timeOutForShowMillis = TimeUnit.SECONDS.toMillis(30)
    private val skippedDelayMillis = TimeUnit.SECONDS.toMillis(5)

    protected open fun handleStateChanges(changedStates: List<AdState>) {
        changedStates.forEach { state ->
            when (state) {
                AdState.READY_TO_SHOW -> {
                    // A ready event counts only while handleReady is waiting. Clearing the flag
                    // first stops the 30-second timeout from starting the ad a second time.
                    if (waitingForShow) {
                        waitingForShow = false
                        dismissAdThresholdDialog()
                        handleReady()
                    }
                }
                AdState.AD_SKIPPED -> showDialogForSkippedAd()
                else -> Unit
            }
        }
    }

    protected fun handleReady() {
        // Checked in this order: a ready ad starts at once, an ad that can be shown is loaded, and
        // otherwise the screen waits for READY_TO_SHOW or the timeout.
        when {
            presenter.isAdReady() -> presenter.onAdStarted()
            presenter.canShowAd() -> presenter.loadAd()
            else -> {
                waitingForShow = true
                showDialogForWaitingAd()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        handler = Handler()
    }

    override fun onDestroy() {
        // Pending dismiss and timeout callbacks are dropped before the manager is destroyed.
        handler?.removeCallbacksAndMessages(null)
        offerManager.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        offerManager.pause(requireActivity())

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        offerManager.resume(requireActivity())
        offerManager.refresh()
    }

    override fun onStart() {
        super.onStart()

        // The manager is activated, the fragment is registered and the ad listener is attached
        // before start is called; onStop stops the manager first and then detaches them.
        offerManager.setActive(true)
        offerManager.register(this)
        presenter.addListener(unityAdsListener)
        presenter.startListening()

        offerManager.start(requireActivity())
    }

    override fun onStop() {
        offerManager.stop(requireActivity())
        presenter.removeListener(unityAdsListener)
        presenter.stopListening()
        offerManager.unregister(this)

        super.onStop()
    }

    override fun onAvailabilityChecked(opc: Provider, available: Boolean) {
    }

    override fun onLoginChecked(opc: Provider, loggedIn: Boolean) {
        AdLogger.log("provider(${opc.prettyName}) has available offerwall")
    }

    override fun onResult(opc: Provider) {
        AdLogger.log("provider(${opc.prettyName}) send onContentReady")
    }

    override fun onStateChanged(opc: Provider, success: Boolean) {
        AdLogger.log("initialization one of provider(${opc.prettyName}) done with success=$success")
        // isAdded guards requireActivity, which throws when the fragment is detached; failed
        // initialisations are only logged.
        if (success && isAdded) {
            try {
                AdLogger.log("provider(${opc.prettyName}) starts preparing")
                opc.checkLogin(requireActivity())
                opc.checkAvailability(requireActivity())
            } catch (e: Exception) {
                // preparation failures are logged; the provider stays unprepared
                AdLogger.error(e, "provider(${opc.prettyName}) preparing failed")
            }
        }
    }

    open fun showAdThresholdDialog() {
        doOnUi {
            (requireActivity() as? FragmentContainerActivity)?.showLoadingDialog()
        }
    }

    open fun dismissAdThresholdDialog() {
        doOnUi {
            (requireActivity() as? FragmentContainerActivity)?.dismissLoadingDialog()
        }
    }

    fun showOfferwall() {
        AdLogger.log("start showing offerwall fragment")
        AnalyticsUtils.logEvent("press_show_offerwalls")
        // A non-null result is treated as no connection, and this method is passed in as the retry
        // action.
        if (checkConnection({ showOfferwall() }) != null) {
            AdLogger.log("cant show offerwall fragment - has no internet")
            return
        }
        // A disabled manager shows the fraud-alert text, and the OK button opens support.
        if (offerManager.isDisabled()) {
            AdLogger.log("cant show offerwall fragment - offer manager is disabled")
            alert {
                setTitle(R.string.alert)
                setMessage(WithdrawalMessages.notReadyReasonText(WithdrawalNotReadyReason.FRAUD_ALERT))
                setNegativeButton(R.string.ok) {
                    this@BaseOfferFragment.context?.contactSupport()
                }
            }.show()
            return
        }

        // Uses navigation first; if finding the controller or the action throws, the host
        // container is replaced with a new OfferwallsFragment on the "OFFERWALLS" back stack
        // entry.
        try {
            val navController = NavHostFragment.findNavController(this)
            navController.navigate(R.id.action_mainFragment_to_offerWallFragment)
        } catch (e: Exception) {
            parentFragmentManager.beginTransaction()
                .replace(R.id.activity_main__host_fragment, OfferwallsFragment.newInstance())
                .addToBackStack("OFFERWALLS")
                .commit()
        }
        // Logged after either navigation path, but not after the early returns.
        AnalyticsUtils.logEvent("Show Offerwalls")
    }

    override fun onBindingReady() {
        super.onBindingReady()
        // The controller joins the lifecycle callbacks only once the binding exists.
        getLifecycleCallbacks().add(presenter)
    }

    private fun showDialogForSkippedAd() {
        showAdThresholdDialog()
        val baseActivity = requireActivity()
        if (baseActivity is BaseActivity) {
            // The dialog shows immediately, and the 5-second dismiss is only scheduled once the
            // activity is resumed.
            baseActivity.runWhenResumed {
                handler?.postDelayed({ dismissAdThresholdDialog() }, skippedDelayMillis)
            }
        }
    }

    private fun showDialogForWaitingAd() {
        val baseActivity = requireActivity()
        if (baseActivity is BaseActivity) {
            // Both the dialog and the timeout wait for the activity to resume; when the timeout
            // fires while still waiting, onAdStarted is called even though no ready event arrived.
            baseActivity.runWhenResumed {
                showAdThresholdDialog()
                handler?.postDelayed({
                    if (waitingForShow) {
                        waitingForShow = false
                        dismissAdThresholdDialog()
                        presenter.onAdStarted()
                    }
                }, timeOutForShowMillis)
            }
        }
    }

    protected fun canShowAdNow() = presenter.canShowAd()

    protected val isAdReadyToShow get() = presenter.isAdReady()
}
