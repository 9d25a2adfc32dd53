// Stand-in for Google Play services' Api token (Google sign-in can't be had here).
package com.google.android.gms.common.api

class Api<O>(val name: String)
