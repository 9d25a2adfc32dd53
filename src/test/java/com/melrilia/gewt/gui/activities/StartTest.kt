/*
 * Walks the app's start against a served backend whose agreement is not yet accepted: onboarding,
 * Google sign-in chosen through the system property gewt.google.account, the user agreement,
 * invite links, promo offers, expired sessions and logout. Each case ends by checking which
 * activity is on top and the state of the backend's account google-7.
 */
package com.melrilia.gewt.gui.activities

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import com.google.android.gms.common.ConnectionResult
import com.google.gson.JsonParser
import app.settings.Settings2
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.activities.auth.AuthorizationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import stub.AppHost
import stub.ServedBackend

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val served = ServedBackend(agreementAccepted = false)
    private val backend get() = served.backend
    private val user get() = backend.account("google-7")

    /**
     * Taps Next four times to get past the onboarding from a launch with no intent, after which
     * each case checks where the start went.
     */
    private fun onboarded() = AppHost().launch().apply {
        assertTrue(top is OnboardActivity)
        repeat(4) { tap("Next") }
    }

    @Test
    fun firstStartOnboardsSignsInAcceptsTheAgreementAndOpensTheMainMenu() {
        val host = onboarded()
        assertTrue(host.top is AgreementForUserActivity)
        host.tap("I accept the user agreement").tap("Agree")
        assertTrue(host.top is MainMenuActivity)
        assertTrue(user.agreementAccepted)
        assertTrue(AppHost.describe(host.top!!).contains(user.name))
        assertTrue(AppHost.describe(host.tap("Menu").top!!).contains(user.email))
    }

    @Test
    fun aFailedAcceptStoresNoConsentAndKeepsTheAgreement() {
        val host = onboarded().tap("I accept the user agreement")
        // Closing the backend makes the accept request fail, so no consent may be stored and the
        // agreement screen must stay.
        backend.close()
        host.tap("Agree")
        assertTrue(host.top is AgreementForUserActivity)
        assertFalse(Settings2.gdprConsent.get())
    }

    @Test
    fun declinedAgreementEndsTheStart() {
        val host = onboarded().tap("Decline")
        // No activity is left on top once the agreement is declined.
        assertNull(host.top)
        assertFalse(user.agreementAccepted)
        assertFalse(host.reached.any { it is MainMenuActivity })
    }

    @Test
    fun cancelledSignInShowsTheSignInButtonThatSignsInAgain() {
        // The test uses cancel for a sign-in that ends without an account. The value set later
        // follows serveApp's id|name|email form, so the next sign-in succeeds.
        System.setProperty("gewt.google.account", "cancel")
        val host = onboarded()
        assertTrue(host.top is AuthorizationActivity)
        System.setProperty("gewt.google.account", "google-7|Alex Doe|alex@example.com")
        host.tap("Sign in with Google")
        assertTrue(host.top is AgreementForUserActivity)
    }

    @Test
    fun aConnectionFailureThatTheUserResolvesReconnectsAndTheSignInGoesOn() {
        System.setProperty("gewt.google.account", "cancel")
        val host = onboarded()
        val auth = host.top as AuthorizationActivity
        val resolution = PendingIntent.getActivity(auth, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        auth.onConnectionFailed(ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, resolution))
        // The resolution screen ends with no data, under the request code it was started with.
        val code = shadowOf(auth).lastIntentSenderRequest.requestCode
        // Activity.onActivityResult is protected, so it is called by reflection, with a null data
        // intent.
        ReflectionHelpers.callInstanceMethod<Unit>(auth, "onActivityResult", from(Int::class.java, code), from(Int::class.java, Activity.RESULT_OK), from(Intent::class.java, null))
        System.setProperty("gewt.google.account", "google-7|Alex Doe|alex@example.com")
        host.settle().tap("Sign in with Google")
        assertTrue(host.top is AgreementForUserActivity)
    }

    @Test
    fun anExistingUserWithAnInviteLinkEntersABonusCodeInstead() {
        // For an account that has already signed up, the backend's sign-up with ref REF1999
        // answers BONUS_CODE_NOT_NEW_USER, because that ref is neither a bonus code nor the
        // account's referrer. The test expects that answer to lead to EnterCodeActivity.
        user.signedUp = true
        user.agreementAccepted = true
        // The host starts the link as the system does, through the package manager's resolution of the manifest's filter.
        val host = AppHost().launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://gewt.example/?ref=REF1999")))
        assertTrue(host.reached.first() is InitActivity)
        assertTrue(host.top is EnterCodeActivity)
        host.tap("Verify")
        assertTrue(AppHost.describe(host.top!!).contains("Enter a code first"))
        host.tap("OK")
        assertTrue(host.top is EnterCodeActivity)
        host.top!!.findViewById<EditText>(R.id.code_input).setText("WELCOME")
        host.tap("Verify")
        assertTrue(host.top is MainMenuActivity)
        // WELCOME is in the backend's bonusCodes, so the account records it as used.
        assertTrue("WELCOME" in user.usedBonusCodes)
    }

    @Test
    fun aPromoOfferInTheLoginAnswerIsShownBeforeTheMainMenu() {
        user.agreementAccepted = true
        // The promo goes into the account's profile answer. The backend's sign-up keeps it only
        // when the get_promo header is true.
        user.promo = JsonParser.parseString("""{"id":3,"title":"Double coins","url":"https://promo.example/3","trackingId":7}""").asJsonObject
        val host = AppHost().launch(Intent(RuntimeEnvironment.getApplication(), InitActivity::class.java))
        assertTrue(host.top is PromotionalActivity)
        assertTrue(AppHost.describe(host.top!!).contains("Double coins"))
        host.tap("Open the offer")
        // Opening the offer sends a single intent outside the app with the promo's url, and the
        // start then goes on to the main menu.
        assertEquals("https://promo.example/3", host.outside.single().dataString)
        assertTrue(host.top is MainMenuActivity)
    }

    @Test
    fun anExpiredSessionIsRefreshedAndTheStartGoesOn() {
        user.agreementAccepted = true
        // The next session given out ends at its first use, so the first authenticated request
        // answers 401 SESSION_EXPIRED and the start has to sign in again. That makes
        // AuthorizationActivity appear twice.
        backend.expireNextSession = true
        val host = AppHost().launch(Intent(RuntimeEnvironment.getApplication(), InitActivity::class.java))
        assertTrue(host.top is MainMenuActivity)
        assertEquals(2, host.reached.count { it is AuthorizationActivity })
    }

    @Test
    fun logoutClearsTheSessionAndAsksForTheSignInAgain() {
        user.agreementAccepted = true
        val app = RuntimeEnvironment.getApplication()
        val host = AppHost().launch(Intent(app, InitActivity::class.java))
        assertTrue(host.top is MainMenuActivity)
        host.launch(InitActivity.createLogoutIntent(app, InitActivity::class.java))
        assertTrue(host.top is AuthorizationActivity)
        // The stored session id must be gone after logout, and null and empty both count as gone.
        assertEquals("", Settings2.activeSessionId.get().orEmpty())
        host.tap("Sign in with Google")
        assertTrue(host.top is MainMenuActivity)
    }
}
