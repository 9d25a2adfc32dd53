// Stand-in for Google sign-in's options (Google sign-in can't be had here).
package com.google.android.gms.auth.api.signin

class GoogleSignInOptions private constructor(val scopes: Set<String>) {

    class Builder(options: GoogleSignInOptions) {
        private val scopes = options.scopes.toMutableSet()
        fun requestIdToken(serverClientId: String) = apply { scopes += "idToken:$serverClientId" }
        fun requestEmail() = apply { scopes += "email" }
        fun requestProfile() = apply { scopes += "profile" }
        fun build() = GoogleSignInOptions(scopes)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(setOf("openid"))
    }
}
