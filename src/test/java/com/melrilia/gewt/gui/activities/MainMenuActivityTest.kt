/*
 * Checks the main menu's navigation. Each drawer item must put a FragmentContainerActivity on top
 * whose first fragment carries the expected tag, and Back must return to MainMenuActivity. Each
 * intent factory must open its screen, and the plain main-menu intent must open no container at
 * all.
 */
package com.melrilia.gewt.gui.activities

import android.content.Intent
import com.google.android.material.navigation.NavigationView
import com.melrilia.gewt.R
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.AppHost
import stub.ServedBackend

@RunWith(RobolectricTestRunner::class)
class MainMenuActivityTest {
    @get:Rule
    val served = ServedBackend()
    private val backend get() = served.backend
    private val app get() = RuntimeEnvironment.getApplication()

    /** The TAG of the screen the container on top shows. */
    private fun shown(host: AppHost): String? {
        val top = host.top
        // Gives null when the top activity is not a container, which is the expected result for
        // the plain main-menu intent.
        return if (top is FragmentContainerActivity) (top as FragmentActivity).supportFragmentManager.fragments.firstOrNull()?.tag else null
    }

    @Test
    fun eachDrawerItemOpensItsScreenAndBackReturnsToTheMenu() {
        val host = AppHost().launch(Intent(app, InitActivity::class.java))
        // A linked map keeps insertion order, so the items are opened one after another in the
        // order listed.
        val screens = linkedMapOf("Account" to "ACCOUNT_FRAGMENT", "Payouts" to "PAYOUTS", "History" to "HISTORY",
            "Daily chest" to "CHEST", "Offerwalls" to "OFFERWALLS", "Streams" to "CYBERSPORT", "Cashback" to "CASHBACK",
            "Invite friends" to "BONUS_CODE", "Enter a bonus code" to "ENTER_BONUS_CODE", "FAQ" to "FAQ", "Support" to "SUPPORT")
        for ((item, tag) in screens) {
            host.tap("Menu")
            // The drawer's last row lies below the host's screen: its item is chosen as its tap would.
            if (item == "Support") host.top!!.findViewById<NavigationView>(R.id.nav_view).menu
                .performIdentifierAction(R.id.suggestions_contacts_support, 0).also { host.settle() }
            else host.tap(item)
            // The item's name is the failure message, so a mismatch names the row whose tag
            // differs.
            assertEquals(item, tag, shown(host))
            host.top!!.onBackPressed()
            host.settle()
            assertTrue(item, host.top is MainMenuActivity)
        }
    }

    @Test
    fun eachToScreenOpensItsScreen() {
        val intents = mapOf(InitActivity.createMainMenuIntent(app) to null, MainMenuActivity.createPayoutsIntent(app) to "PAYOUTS",
            MainMenuActivity.createCashbackIntent(app) to "CASHBACK", MainMenuActivity.createChestIntent(app) to "CHEST")
        for ((intent, tag) in intents) {
            // Each intent is launched in a new host, so the check reads only what this intent
            // opened.
            val host = AppHost().launch(intent)
            assertEquals(tag, shown(host))
        }
    }
}
