package com.melrilia.gewt.gui.activities

import com.melrilia.gewt.gui.activities.auth.AuthorizationActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.AppHost
import stub.StandInBackend

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var backend: StandInBackend
    private val user get() = backend.account("google-7")

    @Before
    fun startBackend() {
        backend = StandInBackend()
        System.setProperty("gewt.backend", backend.url)
        System.setProperty("gewt.google.account", "google-7|Alex Doe|alex@example.com")
    }

    @After
    fun stopBackend() = backend.close()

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
    }

    @Test
    fun declinedAgreementEndsTheStart() {
        val host = onboarded().tap("Decline")
        assertNull(host.top)
        assertFalse(user.agreementAccepted)
        assertFalse(host.reached.any { it is MainMenuActivity })
    }

    @Test
    fun cancelledSignInShowsTheSignInButtonThatSignsInAgain() {
        System.setProperty("gewt.google.account", "cancel")
        val host = onboarded()
        assertTrue(host.top is AuthorizationActivity)
        System.setProperty("gewt.google.account", "google-7|Alex Doe|alex@example.com")
        host.tap("Sign in with Google")
        assertTrue(host.top is AgreementForUserActivity)
    }
}
