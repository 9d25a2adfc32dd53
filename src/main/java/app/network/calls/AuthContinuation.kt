/*
 * Invoking an instance passes the stored ID and access tokens to Network.api.authenticateGoogle
 * and returns its result.
 */
package app.network.calls

import com.melrilia.gewt.network.models.auth.AuthResponse
import response.Option

class AuthContinuation(
    private val idToken: String,
    private val accessToken: String
) {
    suspend operator fun invoke(): Option<AuthResponse> {
        return Network.api.authenticateGoogle(
            idToken = idToken,
            accessToken = accessToken
        )
    }
}
