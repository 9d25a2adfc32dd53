/*
 * Session reply with an id, issue and expiry timestamps, a state code, and BaseResponse error
 * fields.
 */
package com.melrilia.gewt.network.models.auth

import com.melrilia.gewt.network.models.base.BaseResponse

data class AuthResponse(
    var sessionId: String,
    var validUntil: Long,
    var issuedAt: Long,
    var state: Int,
): BaseResponse()
