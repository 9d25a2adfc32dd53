/*
 * Runs Google sign-in through a GoogleApiClient, then logs in to the app's backend with the Google
 * account id and the Firebase installation id. onCreate reads the intent flags and builds the
 * client, and onStart connects it. onConnected then either revokes access and shows the sign-in
 * prompt, or tries a silent sign-in. Silent and interactive results both reach handleSignInResult,
 * which ends in finishAuth, another sign-in attempt, a cancel, or an error dialog. finishAuth
 * stores the session id and finishes with RESULT_OK, or signs out and shows the prompt again; the
 * boolean flags are state shared by all these branches.
 */
package com.melrilia.gewt.gui.activities.auth

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.View
import app.ui.binding.ActivityAuthBinding
import app.network.calls.Network2
import app.network.data
import app.network.error
import app.network.isSuccess
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.BaseActivity
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.firebase.installations.FirebaseInstallations
import app.settings.UserStore
import app.currency.parseBaseResponse
import app.dialogs.DialogHelper
import app.ui.helpers.applyVisibility
import app.ui.helpers.updateVisibilityAll
import app.ui.helpers.hide
import app.ui.helpers.makeInvisible
import app.ui.helpers.setTextAndShow
import app.ui.helpers.setTextResAndShow
import app.ui.helpers.show
import app.ui.helpers.showAll
import app.logging.AdLogger
import app.settings.Settings2
import ui.AppConfig
import app.ui.loadImage
import app.ui.showGoogleErrorDialog
import app.ui.showHelpDialog
import app.util2.logEvent
import app.util2.logOptional
import app.util2.ResourceUtils.getDimen
import app.util2.isNetworkConnected

/**
 * Subclasses can change the flow by overriding the open hooks: initViews, setViewsVisible,
 * updateAccountViews, showSignInPrompt, signOutGoogle and finishAuth.
 */
abstract class AuthorizeBaseActivity : BaseActivity(),
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

    /**
     * False means the activity runs without the auth layout, and binding stays null until
     * showSignInPrompt inflates it.
     */
    private var hasContentView = false
    /**
     * Comes from the "logout" extra; onConnected uses it once and then clears it.
     */
    private var doClearSession = false
    /**
     * Comes from the "auto" extra. It selects a silent sign-in on connect, hides the views behind
     * the progress bar, and turns a failed interactive sign-in into a cancel.
     */
    private var doAutoLogin = false
    private var isSignedIn = false
    /**
     * Set by trySilentSignIn and cleared by launchSignInIntent, so handleSignInResult can tell a
     * failed silent attempt, which falls through to the interactive one, from a failed interactive
     * attempt.
     */
    private var silentSignInAttempted = false

    /**
     * Built in onCreate; every later use dereferences it with !!.
     */
    private var googleApiClient: GoogleApiClient? = null

    private var binding: ActivityAuthBinding? = null

    private var googleAccount: GoogleSignInAccount? = null
    /**
     * Set only on a successful sign-in and sent to Network2.login.
     */
    protected var userId: String? = null
        private set
    /**
     * Filled asynchronously from the Firebase installation id; finishAuth sends whatever value is
     * present at that moment, which may still be null.
     */
    protected var fcmToken: String? = null

    companion object {
        /**
         * Request codes that onActivityResult uses to route results.
         */
        const val RESULT_SIGN_IN = 0
        const val RESULT_RESOLUTION = 1
    }

    /**
     * Reads the three extras from the activity's intent. Missing extras default to content view
     * on, no logout and no auto-login; a null intent gives content view on and auto-login on.
     */
    private fun handleIntent(intent: Intent?) = intent.let {
        if (it != null) {
            hasContentView = this@AuthorizeBaseActivity.intent.getBooleanExtra("hasContentView", true)
            doClearSession = this@AuthorizeBaseActivity.intent.getBooleanExtra("logout", false)
            doAutoLogin = this@AuthorizeBaseActivity.intent.getBooleanExtra("auto", false)
        } else {
            hasContentView = true
            doClearSession = false
            doAutoLogin = true
        }

        AdLogger.log(
            "handle intent\nhasContentView: %s\ndoClearSession: %s\ndoAutoLogin: %s",
            hasContentView.toString(),
            doClearSession.toString(),
            doAutoLogin.toString()
        )
    }

    /**
     * true calls connect() and false calls reconnect(); onStart passes false, while the resolution
     * paths pass true. The progress bar is shown first for auto-login because the next step only
     * happens in onConnected.
     */
    private fun setClientConnected(connected: Boolean) {
        if (doAutoLogin) showProgress(true)
        if (connected) googleApiClient!!.connect() else googleApiClient!!.reconnect()
    }

    /**
     * Starts the interactive sign-in, or finishes authorization if the user is already signed in.
     */
    private fun startGoogleSignIn() {
        AdLogger.log("starting google sign in with loggedIn: %s", isSignedIn.toString())
        // isSignedIn stays true after a successful result until signOutGoogle or revokeAccess
        // clears it, so in that state the button goes straight to the backend login.
        if (!isSignedIn) {
            launchSignInIntent()
        } else {
            finishAuth()
        }
    }

    /**
     * Centered uses the centered dimens for the sign-in art; false moves the icon to the top
     * position used for the account photo. Nothing happens while binding is null.
     */
    protected fun setIconGuideline(centered: Boolean = true) {
        val topPercent = if (centered) getDimen(R.dimen.auth_icon_top_position_centered_percent)
        else getDimen(R.dimen.auth_icon_top_position_top_percent)
        val bottomPercent = if (centered) getDimen(R.dimen.auth_icon_bottom_position_centered_percent)
        else getDimen(R.dimen.auth_icon_bottom_position_top_percent)

        binding?.iconTopGuideline?.setGuidelinePercent(topPercent)
        binding?.iconBottomGuideline?.setGuidelinePercent(bottomPercent)
    }

    /**
     * Clears [silentSignInAttempted] flag and starts the interactive Google sign-in
     * with [RESULT_SIGN_IN] request code.
     *
     * After user interaction with activity, the result is delivered to [onActivityResult] with [RESULT_SIGN_IN]
     */
    private fun launchSignInIntent() {
        // Cleared so that a failure of this interactive attempt is treated as interactive and not
        // retried.
        silentSignInAttempted = false
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient!!), RESULT_SIGN_IN)
    }

    /**
     * Handles the result of a silent or an interactive sign-in.
     *
     * @param result GoogleSignInResult
     */
    private fun handleSignInResult(result: GoogleSignInResult?) {
        AdLogger.logWithArgs("finish handling sing in result with status: %s", result?.status?.toString())
        // A null result counts as a failure.
        isSignedIn = result != null && result.isSuccess
        if (isSignedIn) {
            // result is non-null here, because isSignedIn requires it.
            googleAccount = result!!.signInAccount
            userId = googleAccount!!.id

            /* with a content view the account is shown first, otherwise authorization is finished right away */
            if (hasContentView) {
                // Forces the progress branch in updateAccountViews, which ends in finishAuth.
                doAutoLogin = true
                updateAccountViews()
            } else {
                finishAuth()
            }
        } else {
            if (silentSignInAttempted) {
                // Only SIGN_IN_REQUIRED triggers a sign-out before the interactive intent; any
                // other failed silent status goes straight to the interactive intent.
                val revoke = result?.status?.statusCode == CommonStatusCodes.SIGN_IN_REQUIRED
                if (revoke) signOutGoogle()
                launchSignInIntent()
            } else if (doAutoLogin) {
                // A failed interactive attempt during auto-login cancels the activity, with "auto"
                // set to true in the result intent.
                setCancelResult()
                finish()
            } else {
                /* a cancelled sign-in needs no error */
                val statusCode = result?.status?.statusCode
                if (statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) return

                /* the logged message depends on whether the network is available */
                AdLogger.logError(
                    if (isNetworkConnected())
                        "Auth unknown error, code: $statusCode"
                    else
                        "Auth has no internet error"
                )

                /* display error screen */
                showErrorScreen()
            }
        }
    }

    /**
     * Attempts a silent sign-in; falls back to the interactive one if the attempt was cancelled.
     *
     * @see .handleSignInResult
     */
    private fun trySilentSignIn() {
        silentSignInAttempted = true
        val opr = Auth.GoogleSignInApi.silentSignIn(googleApiClient!!)
        // A result that is already available is handled synchronously, a pending one through the
        // callback, and a cancelled operation falls back to the interactive intent.
        if (opr.isDone) {
            handleSignInResult(opr.get())
        } else if (!opr.isCanceled) {
            opr.setResultCallback { googleSignInResult -> handleSignInResult(googleSignInResult) }
        } else {
            launchSignInIntent()
        }
    }

    /**
     * Revokes access for the current account and marks the user as signed out
     * @return false
     */
    private fun revokeAccess(): Boolean {
        // the revoke result is ignored
        Auth.GoogleSignInApi.revokeAccess(googleApiClient!!).setResultCallback { }
        // The return value is always false and is not read by onConnected.
        isSignedIn = false
        return false
    }

    /**
     * Display a dialog for retrying the sign-in process
     */
    protected fun showErrorScreen() {
        // The same lambda is passed for both dialog callbacks, so either path reopens the sign-in
        // prompt.
        val tryAgain: () -> Unit = { showSignInPrompt() }

        DialogHelper.showRetryDialog(this, tryAgain, tryAgain)
    }

    /**
     * The "auto" extra holds doAutoLogin at the moment of cancelling.
     */
    protected fun setCancelResult() = setResult(Activity.RESULT_CANCELED, Intent().putExtra("auto", doAutoLogin))

    protected fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    protected open fun updateAccountViews() {
        // The photo URL string gets "0" appended; it is null when there is no account or no photo.
        val photoUrl = googleAccount?.photoUrl?.toString()?.plus("0")
        binding?.apply {
            // Auto mode hides every view except the icon and shows progress; otherwise the button
            // and the help label are shown with the choose-account message.
            if (doAutoLogin) {
                setViewsVisible(false)
                authTopIconIv.show()
                showProgress(true)
            } else { // interactive sign-in
                listOf(
                    authHelpLabelTv,
                    authGoogleSignInBtn
                ).showAll()
                showProgress(false)
                authMainMessageTv.setText(R.string.auth_message_choose_account)
            }

            googleAccount?.displayName?.let { authAccountNameTv.setTextAndShow(it) }

            val onReady: () -> Unit = { finishAuth() }

            // Without a photo, authorization finishes at once; otherwise finishAuth runs only
            // after loadImage calls doNext.
            if (photoUrl == null) {
                onReady()
                return
            }

            // reposition the elements for the case of successful authentication
            setIconGuideline(false)

            authTopIconIv.loadImage(
                photoUrl,
                doNext = onReady
            )
        }
    }

    /**
     * Signs out of Google if the client is connected
     */
    protected open fun signOutGoogle() {
        // the sign-out result is ignored
        if (!googleApiClient!!.isConnecting && googleApiClient!!.isConnected) Auth.GoogleSignInApi
            .signOut(googleApiClient!!).setResultCallback { }
        isSignedIn = false
    }

    /**
     * Inflates the auth layout and wires its buttons; subclasses may override it
     */
    protected open fun initViews() {
        // The theme is set before inflating so the layout picks it up.
        setTheme(R.style.AppTheme_Auth_Dark)
        binding = ActivityAuthBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        binding?.authGoogleSignInBtn?.setOnClickListener { startGoogleSignIn() }
        binding?.authHelpLabelTv?.setOnClickListener { showHelpDialog() }

        // In auto mode the views stay hidden until a sign-in result arrives; otherwise the
        // progress bar is hidden at the start.
        if (doAutoLogin) {
            setViewsVisible(false)
        } else {
            binding?.progressBar.hide()
        }
    }

    protected open fun setViewsVisible(visible: Boolean) {
        binding?.let {
            listOf(
                it.authTopIconIv,
                it.authAccountNameTv,
                it.authMainMessageTv,
                it.authGoogleSignInBtn,
                it.authHelpLabelTv
            ).updateVisibilityAll(visible)
        }
    }

    /**
     * GoogleAuthClient Callback, client is connected with Google, now we can move forward
     */
    override fun onConnected(connectionHint: Bundle?) {
        // A logout request revokes access and shows the prompt instead of signing in silently. If
        // neither flag is set, nothing happens on connect and the user has to press the button.
        if (doClearSession) {
            revokeAccess() // revoke access for the current account
            /*
                this flag prevents signing in again immediately
             */
            doClearSession = false
            showSignInPrompt()
        } else if (doAutoLogin) {
            trySilentSignIn()
        }
    }

    /**
     * A suspended connection needs no handling here
     */
    override fun onConnectionSuspended(cause: Int) {}

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        showProgress(false)
        // The resolution result comes back as RESULT_RESOLUTION, which connects again; if the
        // resolution intent cannot be sent, the client reconnects right away.
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(this, RESULT_RESOLUTION)
            } catch (e: IntentSender.SendIntentException) {
                setClientConnected(true)
                AdLogger.logError("GoogleAuth $e")
            }
        } else {
            AdLogger.logError("GoogleAuth Error: ${connectionResult.errorMessage}")
            // Without a resolution, the error dialog's callback returns to the sign-in prompt.
            showGoogleErrorDialog(
                errorCode = connectionResult.errorCode,
                requestCode = 0
            ) { showSignInPrompt() }
        }
    }

    // @context UI thread
    protected open fun showSignInPrompt() {
        /*
        The activity may have been started without a content view for a silent authorization.
        Showing the sign-in views requires the content view, so it is created here if missing.
         */
        if (!hasContentView) {
            // The flag is set before initViews so later calls do not inflate the layout again.
            hasContentView = true
            initViews()
        }

        binding?.apply {
            listOf(
                authHelpLabelTv,
                authGoogleSignInBtn
            ).showAll()
            // The account name from a previous attempt is hidden, and the icon returns to the
            // centered sign-in art.
            authAccountNameTv.makeInvisible()
            setIconGuideline()
            authTopIconIv.setImageResource(R.drawable.ic_login_art)
            authMainMessageTv.setTextResAndShow(R.string.auth_message_sign_in)
            showProgress(false)
        }
    }

    protected fun showProgress(show: Boolean) {
        binding?.progressBar?.applyVisibility(show)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RESULT_SIGN_IN) {
            // data!! assumes the sign-in activity always returns an intent.
            handleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data!!))
        } else if (requestCode == RESULT_RESOLUTION) {
            // The client connects again whatever resultCode the resolution returned.
            setClientConnected(true)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Leaving with back reports a cancel to the caller.
        setCancelResult()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /* handle intent */
        handleIntent(intent)

        /* prepare views */

        if (hasContentView) initViews() else {
            // Without a content view only the theme is applied; the views are created later if a
            // prompt is needed.
            setTheme(R.style.AppTheme)
        }
        activityHooks.addAll(AppConfig.default)

        // When the resource string has no "-", its first character is dropped before it is used as
        // the web client id.
        var id = getString(R.string.def_web_client_id)
        if (!id.contains("-")) id = id.substring(1)

        // google auth
        val shared = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        // Asks for an ID token for that client id, plus email and profile.
        shared.requestIdToken(id).requestEmail().requestProfile()

        try {
            googleApiClient = GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, shared.build())
                .build()
        } catch (ex: Exception) {
            AdLogger.logException(ex, "error while building googleApiClient")
            // If the client cannot be built, the whole task is closed so the !! dereferences later
            // never run on a null client.
            finishAffinity()
        }

        // The listener is registered with this activity, so it is removed when the activity stops.
        FirebaseInstallations.getInstance().id.addOnSuccessListener(this) { token ->
            AdLogger.log("update fcm token")
            fcmToken = token
        }

        // locate the container and set it up, if present
        findViewById<View>(R.id.activityContainer)?.let { container ->
            dispatchViewCreated(this, container, savedInstanceState)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the disconnect in onStop, so each start connects the client again and
        // onConnected runs again.
        setClientConnected(false)
    }

    override fun onStop() {
        super.onStop()
        googleApiClient!!.disconnect()
    }

    protected open fun finishAuth() {
        // The network call runs in the background, and the UI work is sent back to the main thread
        // through launchMain.
        launchBackground {
            val response = Network2.login(fcmToken, userId)

            // A null response and an unsuccessful one both take the error branch.
            if (response?.isSuccess == true) {
                AdLogger.log("logged in successed")

                // capture conversion event
                logEvent("auth_success")

                // reset information about accepting the agreement
                UserStore.isAgreementAccepted = false
                // Both stored flags are reset on every successful login.
                UserStore.likeEnabled = false

                /* parse the response and store the session id */
                Settings2.activeSessionId.set(response.data!!.sessionId)

                launchMain { finishWithSuccess() }
            } else {
                // The error body, when present, is parsed only to log the exception description.
                val baseResponse = response?.error?.body?.let { parseBaseResponse(it) }
                val errorDescription = baseResponse?.exception?.toString()

                // notify that auth is not successful
                AdLogger.logError("Auth Error response: $errorDescription")

                logOptional("Auth Error", response)

                // logout user
                signOutGoogle()

                launchMain {
                    // show the sign-in views again
                    showSignInPrompt()

                    // and indicate that something went wrong
                    showErrorScreen()
                }
            }
        }
    }
}
