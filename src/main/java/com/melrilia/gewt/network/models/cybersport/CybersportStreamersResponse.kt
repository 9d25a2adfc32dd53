/*
 * Groups streamer entries into live and registered lists, plus a userStream entry that may be
 * null.
 */
package com.melrilia.gewt.network.models.cybersport

import com.melrilia.gewt.network.models.base.BaseResponse

data class CybersportStreamersResponse(
    val live: List<CybersportUserResponse>,
    val registered: List<CybersportUserResponse>,
    val userStream: CybersportUserResponse?
) : BaseResponse()
