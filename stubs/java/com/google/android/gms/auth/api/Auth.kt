// Stand-in for Google sign-in (a Google service that can't be had here). The account on the "device" is
// the one the system property gewt.google.account names ("id|Name|email"; "cancel" or "fail" make the
// sign-in screen report that instead); the last signed-in account is remembered for silent sign-in.
package com.google.android.gms.auth.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.OptionalPendingResult
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status

/**
 * Sign-in here never leaves the app: the intent opens the in-process chooser below, accounts live
 * in this app's preferences, and every pending result is done at once, unlike Google Play
 * services.
 */
interface GoogleSignInApi {
    fun getSignInIntent(client: GoogleApiClient): Intent
    fun silentSignIn(client: GoogleApiClient): OptionalPendingResult<GoogleSignInResult>
    fun signOut(client: GoogleApiClient): PendingResult<Status>
    fun revokeAccess(client: GoogleApiClient): PendingResult<Status>
    fun getSignInResultFromIntent(data: Intent): GoogleSignInResult?
}

object Auth {
    @JvmField
    val GOOGLE_SIGN_IN_API = Api<GoogleSignInOptions>("Auth.GOOGLE_SIGN_IN_API")

    @JvmField
    val GoogleSignInApi: GoogleSignInApi = object : GoogleSignInApi {
        override fun getSignInIntent(client: GoogleApiClient) = Intent(client.context, SignInActivity::class.java)

        // Only the stored preferences are checked, with no token refresh, so an earlier account is
        // still found after the system property changes.
        override fun silentSignIn(client: GoogleApiClient): OptionalPendingResult<GoogleSignInResult> {
            val account = signedIn(client.context)
            return OptionalPendingResult(
                if (account != null) GoogleSignInResult(Status(CommonStatusCodes.SUCCESS), account)
                else GoogleSignInResult(Status(CommonStatusCodes.SIGN_IN_REQUIRED), null)
            )
        }

        override fun signOut(client: GoogleApiClient): PendingResult<Status> {
            prefs(client.context).edit().clear().apply()
            return PendingResult(Status(CommonStatusCodes.SUCCESS))
        }

        // Revoking only signs out here; Google Play services also withdraws the access the user
        // granted this app.
        override fun revokeAccess(client: GoogleApiClient) = signOut(client)

        override fun getSignInResultFromIntent(data: Intent): GoogleSignInResult {
            val status = Status(data.getIntExtra("status", GoogleSignInStatusCodes.SIGN_IN_CANCELLED))
            val account = data.getStringExtra("id")?.let {
                GoogleSignInAccount(it, data.getStringExtra("name"), data.getStringExtra("email"), null)
            }
            return GoogleSignInResult(status, account)
        }
    }

    private fun prefs(context: Context) = context.getSharedPreferences("stand-in-google-sign-in", Context.MODE_PRIVATE)

    private fun signedIn(context: Context): GoogleSignInAccount? = prefs(context).let {
        it.getString("id", null)?.let { id -> GoogleSignInAccount(id, it.getString("name", null), it.getString("email", null), null) }
    }

    /** The account chooser: answers at once with the account the setting names. */
    class SignInActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val setting = System.getProperty("gewt.google.account") ?: "cancel"
            val result = Intent()
            when (setting) {
                "cancel" -> result.putExtra("status", GoogleSignInStatusCodes.SIGN_IN_CANCELLED)
                "fail" -> result.putExtra("status", GoogleSignInStatusCodes.SIGN_IN_FAILED)
                else -> {
                    val (id, name, email) = (setting.split('|') + listOf("", "")).take(3)
                    result.putExtra("status", CommonStatusCodes.SUCCESS).putExtra("id", id)
                        .putExtra("name", name.ifEmpty { null }).putExtra("email", email.ifEmpty { null })
                    prefs(this).edit().putString("id", id).putString("name", name).putString("email", email).apply()
                }
            }
            setResult(if (setting in setOf("cancel", "fail")) RESULT_CANCELED else RESULT_OK, result)
            finish()
        }
    }
}
