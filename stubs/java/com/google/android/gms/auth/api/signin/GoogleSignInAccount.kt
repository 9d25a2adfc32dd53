// Stand-in for a Google account signed in through Google sign-in (which can't be had here).
package com.google.android.gms.auth.api.signin

import android.net.Uri

class GoogleSignInAccount(val id: String?, val displayName: String?, val email: String?, val photoUrl: Uri?)
