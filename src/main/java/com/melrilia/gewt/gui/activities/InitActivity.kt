/*
 * Runs the app's startup sequence. On first launch only, it reads the install referrer, stores any
 * non-organic one and posts it before going on; later launches go straight to handleIntent.
 * handleIntent either logs out or opens the authorization screen, and the request codes returned
 * to onActivityResult choose each next step. Login and profile results arrive through observers on
 * Session data, which observeLoginData attaches and which are removed before each hand-off to
 * another screen. A successful login updates stored user state and then opens the agreement
 * screen, the promo screen or the main menu.
 */
package com.melrilia.gewt.gui.activities

import android.app.Activity
import android.app.ActivityManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import androidx.lifecycle.Observer
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.melrilia.gewt.gui.activities.auth.AuthorizationActivity
import com.melrilia.gewt.gui.base.BaseActivity
import com.melrilia.gewt.gui.widget.GldWidgetProvider
import com.melrilia.gewt.network.models.main.MainUserResponse
import com.melrilia.gewt.network.models.main.OfferDto
import app.util2.AnalyticsUtils
import app.config.FeatureConfig
import app.currency.JsonProvider
import app.currency.UserStateSync
import app.logging.AdLogger
import app.network.calls.Network2
import app.settings.Settings2
import app.settings.UserStore
import app.update.state.UpdateStateHolder
import app.update.state.SessionRequiredUpdateState
import app.session.LoginResult
import app.session.Resource
import app.session.Session
import app.session.UserDataResult
import app.html.putIfNotNull
import app.widget.WidgetManager
import java.util.HashMap

class InitActivity : BaseActivity() {
    /**
     * Built only in setupReferrals on first start. handleIntent ends its connection, and each
     * referral branch goes on to handleIntent.
     */
    private var installReferrerClient: InstallReferrerClient? = null
    /**
     * Set from the login response in updateInternalData. When it is non-null, onLoginCompleted
     * opens PromotionalActivity instead of the main menu.
     */
    private var promoOffer: OfferDto? = null
    /**
     * Set from the "logout" extra in handleIntent and cleared by the request-code 10 result.
     * profileObserver ignores results while it is true.
     */
    private var logout = false
    /**
     * Copied from the "to_screen" extra in onCreate and passed on to MainMenuActivity.
     */
    private var toScreen: String? = null

    private val profileObserver = Observer { result: UserDataResult? ->
        if (!logout && result != null) handleProfileResponse(result)
    }

    private val loginObserver =
        Observer { result: LoginResult? -> if (result != null) handleLoginResponse(result) }

    /**
     * Failure means success is not true or the data has no user; it is logged and passed to
     * handleRequestError, which acts only on an expired session. On success the response is
     * applied here and again in updateInternalData, which also receives the filtered streams when
     * FeatureConfig.streamsFilter is set.
     */
    private fun handleLoginResponse(response: Resource<MainUserResponse>) {
        if (response.success != true || response.data?.user == null) {
            AdLogger.warn("login error")
            AnalyticsUtils.logErrorEvent(
                "Start Login Error",
                JsonProvider.gson.toJson(response.error)
            )
            handleRequestError(response)
            return
        }
        UserStateSync.applyMainUserResponse(response, null)

        if (FeatureConfig.streamsFilter != null) {
            // Streams are fetched off the main thread, and updateInternalData is posted back to
            // the main thread because it may start activities.
            launchBackground {
                val streams = Network2.getFilteredStreams()
                launchMain { updateInternalData(response, streams) }
            }
        } else {
            updateInternalData(response)
        }
    }

    private fun handleIntent() {
        // The safe call makes this a no-op when no referrer client was built.
        installReferrerClient?.endConnection()
        // A missing intent or a missing extra both mean no logout.
        logout = intent != null && intent.getBooleanExtra("logout", false)

        if (intent != null) {
            // Kept for handleProfileResponse, which passes its "ref" query parameter to
            // trackLogin.
            intentData = intent.data
        }

        AdLogger.info(
            "starting app with intent data:\n logout: %s",
            logout.toString()
        )
        // Both branches open AuthorizationActivity with request code 10; logout first clears the
        // stored user and cashback state.
        if (logout) {
            logout()
        } else {
            startAuthorization(true)
        }
    }

    private fun saveReferrals() {
        AdLogger.info("start saving referrals")

        // Only RemoteException is caught here; on it the start continues without a referrer.
        val referrer = try {
            installReferrerClient!!.installReferrer?.installReferrer
        } catch (e: RemoteException) {
            AdLogger.error(e, "error while taking installReferrer")
            handleIntent()
            return
        }
        // Missing referrers and those containing the organic Play marker are not stored. The check
        // is a substring match, so any longer referrer holding that text is skipped too.
        if (referrer == null || referrer.contains("utm_source=google-play&utm_medium=organic")) {
            AdLogger.info("referrer organic or empty, start app")
            handleIntent()
            return
        }

        AdLogger.info("save referrer")
        // Stored locally before the network call, so it is kept even when saveAndroidTracking
        // returns false.
        Settings2.playReferrer.set(referrer)

        launchBackground {
            if (Network2.saveAndroidTracking(referrer)) {
                AdLogger.info(TAG, "Referrer is saved")
            } else {
                AdLogger.error(TAG, "Error at save track referrer")
            }
            // The start continues whether or not saving succeeded.
            launchMain { handleIntent() }
        }
    }

    private fun refreshUserSession() {
        AdLogger.info("starting refreshing user session")
        // Observers and Session state are reset before the auto-login screen opens, so later login
        // and profile results reach this activity.
        observeLoginData()
        // Request code 11 reloads user data only on RESULT_OK; any other result leaves this
        // activity with no further step.
        startActivityForResult(AuthorizationActivity.createAutoLoginIntent(), 11)
    }

    private fun logout() {
        AdLogger.info("starting logout")
        // The stored user, session id, cashback counters and widget values are cleared before the
        // login screen is shown.
        UserStore.reset()
        observeLoginData()
        Settings2.cashbackTotalCount.clear()
        Settings2.activeSessionId.clear()
        Settings2.cashbackCount.clear()
        WidgetManager.setCashbackValues(null, null)
        startActivityForResult(AuthorizationActivity.createStartForResultIntent(), 10)
    }

    @Suppress("SameParameterValue")
    private fun trackLogin(gname: String?, refCode: String?) {
        AdLogger.info("start logging")

        // Values may be null; only get_promo is set on every call.
        val body = HashMap<String, String?>()
        body.putIfNotNull("gname", gname)
        body.putIfNotNull("ref", refCode)
        body["get_promo"] = "true"

        Session.trackLogin(body)
    }

    private fun openMainMenu() {
        val intent =
            MainMenuActivity.createIntent(this.applicationContext, toScreen).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        // Observers are removed before leaving, so results posted while the main menu is open are
        // not handled here.
        Session.getProfileStatus().removeObservers(this)
        Session.getLoginData().removeObservers(this)
        // Request code 20 has no branch of its own in onActivityResult and goes to the superclass.
        startActivityForResult(intent, 20)
    }

    /**
     * Only profile-status observers are removed before the reset. Re-observing the login data with
     * the same observer and owner does not add it twice.
     */
    private fun observeLoginData() {
        Session.getProfileStatus().removeObservers(this)
        // Runs after the removal and before re-observing, so the new profile observer is attached
        // after the reset.
        Session.reset()
        Session.getProfileStatus().observe(this, profileObserver)
        Session.getLoginData().observe(this, loginObserver)
    }

    private fun handleRequestError(resource: Resource<MainUserResponse>) {
        // Only a successful response whose exception marks the session as expired is retried
        // through auto-login. Every other error is only logged.
        if (resource.success == true && resource.data?.hasException() == true) {
            val exception = resource.data!!.exception!!
            if (exception.isSessionExpired) {
                AdLogger.info("session expired")
                refreshUserSession()
                return
            }
        }

        AdLogger.warn("Request error")
    }

    /**
     * auto is true on the first attempt. If that attempt is cancelled while the result still
     * reports auto true, onActivityResult calls this again with false.
     */
    private fun startAuthorization(auto: Boolean) {
        AdLogger.info("starting authorization with auto=%s", auto)
        startActivityForResult(AuthorizationActivity.createLoginIntent(auto), 10)
    }

    /**
     * Written only in handleIntent; stays null when the launch intent has no data URI.
     */
    private var intentData: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers are attached before any early return, so a recreated activity still receives
        // Session results.
        observeLoginData()

        AdLogger.info("start launching")

        // Read before the early returns, so it is set on a recreated activity too.
        if (intent.hasExtra("to_screen")) toScreen = intent.getStringExtra("to_screen")

        // onSaveInstanceState always writes "change_state", so any recreation from saved state
        // skips the start flow and relies on the observers and pending activity results.
        if (savedInstanceState != null && savedInstanceState.getBoolean("change_state")) {
            AdLogger.info("change state")
            return
        }

        // The start is also skipped while the update state is SessionRequiredUpdateState.
        if (UpdateStateHolder.getCurrentState() is SessionRequiredUpdateState) return

        val ids =
            AppWidgetManager.getInstance(this).getAppWidgetIds(
                ComponentName(
                    this,
                    GldWidgetProvider::class.java
                )
            )
        // True when at least one GldWidgetProvider widget is placed.
        WidgetManager.setWidgetVisible(ids.isNotEmpty())

        // The first-start flag is cleared before the referrer lookup, so the referral path is not
        // entered again on a later launch even if it fails.
        val firstStart = Settings2.firstStart
        if (!firstStart.get()) {
            AdLogger.info("start app")
            handleIntent()
            return
        }
        AdLogger.info("update first start pref")
        firstStart.set(false)
        setupReferrals()
    }

    private fun onLoginCompleted() {
        AdLogger.info(
            "login completed with %s promoOffer",
            if (promoOffer == null) "empty" else "not empty"
        )
        // A pending promo offer goes first; its request code 40 then opens the main menu and
        // finishes.
        if (promoOffer != null) {
            showPromoOffer()
        } else {
            AdLogger.info("start main activity")
            openMainMenu()
            finish()
        }
    }

    private fun showPromoOffer() {
        // This guard keeps the non-null assertion below from throwing.
        if (promoOffer == null) return
        AdLogger.info("show promo offer")
        val intent = PromotionalActivity.createIntent(this, promoOffer!!)
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // NO_HISTORY keeps the promo screen out of the back stack once it is left.
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            }
        Session.getProfileStatus().removeObservers(this)
        Session.getLoginData().removeObservers(this)
        startActivityForResult(intent, 40)
    }

    private fun updateInternalData(
        resource: Resource<MainUserResponse>,
        streams: List<String>? = null
    ) {
        AdLogger.info("updating internal data")
        // handleLoginResponse has already checked that data and its user are non-null.
        val body = resource.data!!

        promoOffer = body.promoData
        UserStateSync.applyMainUserResponse(resource, null, streams)
        UserStateSync.updateLotteryAvailability(body.hasFreeChestAttempt)

        // Stored only when the response carries a next attempt value.
        body.nextFreeChestAttempt?.toLong()?.let { Settings2.millisToNextChest.set(it) }
        // Only ever set to true here; this method never writes false.
        if (body.isUserAgreementReady == true) Settings2.agreementAvailable.set(true)

        // Only an explicit false opens the agreement; null counts as accepted.
        if (body.user!!.agreementAccepted != null && body.user!!.agreementAccepted == false) {
            AdLogger.info("start agreement activity showing")
            // getRunningTasks(1) gives the top task. The agreement opens only when it is not
            // already the top activity, and login is not completed here either way: request code
            // 30 completes it on RESULT_OK.
            val activityManager =
                getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val list =
                activityManager.getRunningTasks(1)
            if (list[0].topActivity?.className != AgreementForUserActivity::class.java.name) showAgreement()
            return
        }

        onLoginCompleted()
    }

    private fun setupReferrals() {
        AdLogger.info("start referrals setup")

        try {
            installReferrerClient = InstallReferrerClient.newBuilder(this).build()
            installReferrerClient!!.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        // OK reads and saves the referrer.
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            AdLogger.info("referrer install succeeded")
                            saveReferrals()
                        }

                        // Any other setup code continues without a referrer.
                        else -> {
                            AdLogger.info("referrer install not succeeded")
                            handleIntent()
                        }
                    }
                }

                // A disconnect also starts the app without waiting for a reconnection.
                override fun onInstallReferrerServiceDisconnected() {
                    AdLogger.info("referrer service disconnected, starting app")
                    handleIntent()
                }
            })
        } catch (e: Exception) {
            AdLogger.error(e, "error with referrer install!")
            handleIntent()
        }
    }

    /**
     * Left empty, so a child's finish request does nothing in this activity.
     */
    override fun finishFromChild(child: Activity) {
    }

    /**
     * Order of checks: a not-new-user bonus-code exception opens code entry; any other exception
     * is logged and checked for session expiry; a response without an exception tracks the login.
     * An unsuccessful response takes the same error path.
     */
    private fun handleProfileResponse(resource: Resource<MainUserResponse>) {
        if (resource.success == true) {
            val body = resource.data!!
            if (body.hasException()) {
                val exception = body.exception
                if (exception != null && exception.isBonusCodeNotNewUser) {
                    // Observers are reset and then all removed, so nothing is observed while code
                    // entry is open. Request code 1 re-observes on return.
                    observeLoginData()
                    val intent = Intent()
                    intent.setClass(applicationContext, EnterCodeActivity::class.java)
                    Session.getProfileStatus().removeObservers(this)
                    Session.getLoginData().removeObservers(this)
                    startActivityForResult(intent, 1)
                    AnalyticsUtils.logEvent("Show Refcode")
                    return
                }
                AnalyticsUtils.logErrorEvent(
                    "Start Profile Error",
                    JsonProvider.gson.toJson(resource.error)
                )
                handleRequestError(resource)
                return
            }

            if (intentData == null) {
                // With no launch URI, ref is null. With a URI, a missing ref parameter also gives
                // null, and a URI whose ref parameter is X sends X.
                trackLogin(body.user!!.gameName, null)
            } else {
                val gameName = body.user!!.gameName
                trackLogin(gameName, intentData!!.getQueryParameter("ref"))
            }
            return
        }

        AnalyticsUtils.logErrorEvent(
            "Start Profile Error",
            JsonProvider.gson.toJson(resource.error)
        )
        handleRequestError(resource)
    }

    private fun showAgreement() {
        val intent =
            Intent(applicationContext, AgreementForUserActivity::class.java)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
        Session.getProfileStatus().removeObservers(this)
        Session.getLoginData().removeObservers(this)

        // Request code 30 completes login on RESULT_OK and finishes this activity otherwise.
        startActivityForResult(intent, 30)
        AnalyticsUtils.logEvent("Show Agreement")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AdLogger.info(
            "on activity result with request code %d and result code %d",
            requestCode,
            resultCode
        )

        // Request codes: 10 login or logout, 11 session refresh, 20 main menu, 30 agreement, 40
        // promo, 1 code entry.
        when (requestCode) {
            10 -> {
                // Clears the logout flag so profile results are handled again once the login
                // screen returns.
                this.logout = false

                var auto = true
                // A result without data keeps auto true.
                if (data != null) auto = data.getBooleanExtra("auto", true)

                // A cancelled automatic login falls back to manual login. A cancelled manual
                // login, such as RESULT_CANCELED with auto false, finishes the activity, as does
                // any result code other than OK.
                if (resultCode == RESULT_CANCELED && auto) {
                    startAuthorization(false)
                } else if (resultCode == RESULT_OK) {
                    Session.loadUserData()
                } else {
                    finish()
                }
            }
            11 -> if (resultCode == RESULT_OK) Session.loadUserData()
            30 -> if (resultCode == RESULT_OK) onLoginCompleted() else finish()
            40 -> {
                openMainMenu()
                finish()
            }

            // Every result code re-observes and tracks the login; only RESULT_OK supplies the
            // entered refCode.
            1 -> {
                observeLoginData()
                if (resultCode == RESULT_OK) {
                    AnalyticsUtils.logEvent("use_refcode")
                    trackLogin(null, data?.getStringExtra("refCode"))
                } else {
                    trackLogin(null, null)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Set on every save, so onCreate can tell a recreation from a fresh launch.
        outState.putBoolean("change_state", true)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private val TAG = InitActivity::class.java.name

        /**
         * NEW_TASK with CLEAR_TASK clears the existing task and starts it again with InitActivity,
         * which passes MAIN_MENU on to the main menu.
         */
        fun createMainMenuIntent(context: Context): Intent {
            return Intent(context.applicationContext, InitActivity::class.java)
                .apply {
                    putExtra("to_screen", "MAIN_MENU")
                    flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
        }

        /**
         * The logout extra is added for whatever class is passed in; InitActivity reads it in
         * handleIntent.
         */
        fun createLogoutIntent(context: Context, clazz: Class<*>): Intent {
            val intent = Intent(context.applicationContext, clazz)
            intent.putExtra("logout", true)
            return intent
        }
    }
}
