/*
 * Builds the intents that open AuthorizationActivity; each factory sets its own mix of the boolean
 * extras logout, auto, startForResult and hasContentView, and only the plain login intent leaves
 * auto to its caller.
 */
package com.melrilia.gewt.gui.activities.auth

import android.content.Intent
import app.config.AppConfigHolder
import app.util2.createIntent

class AuthorizationActivity : AuthorizeBaseActivity() {

    companion object {
        private val TAG: String = AuthorizationActivity::class.java.name

        fun createStartForResultIntent(): Intent =
            AuthorizationActivity::class.java.createIntent().apply {
                putExtra("startForResult", true)
                putExtra("logout", true)
                putExtra("auto", false)
            }

        fun createAutoLoginIntent(): Intent =
            AuthorizationActivity::class.java.createIntent().apply {
                putExtra("hasContentView", false)
                putExtra("auto", true)
                putExtra("logout", false)
            }

        fun createLoginIntent(requestAutoLogin: Boolean): Intent =
            AuthorizationActivity::class.java.createIntent().apply {
                // Auto login needs both the request and getFlagTwo false: true and false give
                // true, while true and true give false.
                val autoLogin = requestAutoLogin && !AppConfigHolder.AppSettings.getFlagTwo()
                putExtra("auto", autoLogin)
                putExtra("logout", false)
            }
    }
}
