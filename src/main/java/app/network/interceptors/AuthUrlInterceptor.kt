/*
 * Adds the device language and, when one is available, the token from takeTokenFunc as query
 * parameters to each outgoing request, except requests to the two auth endpoints. The token goes
 * in sessionId for the offers trackings URL and in id_token for every other URL.
 */
package app.network.interceptors

import app.util2.getDeviceLanguage

import okhttp3.Interceptor
import okhttp3.Response

class AuthUrlInterceptor(private val takeTokenFunc: () -> String?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // Read once per request, so a token changed between calls is picked up; null or blank adds
        // no token parameter.
        val url = takeTokenFunc()
        val uri = request.url().toString()
        // Authentication endpoints are sent without the language and token parameters
        if (listOf("gewt/google/auth", "gewt/auth").map { "https://api.service.example/$it" }.any { uri.contains(it) }) {
            return chain.proceed(request)
        }

        val locale = getDeviceLanguage()

        request = request.newBuilder()
            .url(
                request.url().newBuilder()
                    .addQueryParameter("lang", locale)
                    .apply {
                        // Checked against the original URL string, taken before lang is added.
                        val isXGWSTokenUrl =
                            uri.contains("https://api.service.example/offers/trackings")
                        url?.takeIf { it.isNotBlank() }?.let {
                            addQueryParameter(
                                if (isXGWSTokenUrl) "sessionId" else ID_TOKEN,
                                it
                            )
                        }
                    }
                    .build()
            ).build()

        return chain.proceed(request)
    }

    companion object {
        private const val ID_TOKEN = "id_token"
    }
}
