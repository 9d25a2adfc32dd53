/*
 * Twitch settings from the server. isConfigured is true only when both request and clientId are
 * non-null, and the other three fields play no part in that check.
 */
package com.melrilia.gewt.network.models.base

data class TwitchConfigDto(
    var request: String? = null,
    var clientId: String? = null,
    var cybersportEnabled: Boolean? = null,
    var loadingOnAppStart: Boolean? = null,
    var adFrequency: Int? = null
) {
    val isConfigured: Boolean
        get() = request != null && clientId != null
}
