/*
 * Wraps one FbAuthCredentialsDto under a single field named credentials.
 */
package com.melrilia.gewt.network.models.auth

data class FbAuthRequest(
    val credentials: FbAuthCredentialsDto
)
