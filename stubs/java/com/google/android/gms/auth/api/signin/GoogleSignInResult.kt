// Stand-in for Google sign-in's result (Google sign-in can't be had here).
package com.google.android.gms.auth.api.signin

import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.Status

class GoogleSignInResult(private val status: Status, val signInAccount: GoogleSignInAccount?) : Result {
    override fun getStatus(): Status = status
    val isSuccess: Boolean get() = status.isSuccess
}
