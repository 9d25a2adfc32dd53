/*
 * Holds one streamer's identifiers, name, icon and channel links plus its CybersportUserState, and
 * extends BaseResponse like the list wrapper.
 */
package com.melrilia.gewt.network.models.cybersport

import com.melrilia.gewt.network.models.base.BaseResponse

data class CybersportUserResponse(
    val uid: String,
    val name: String,
    val iconUrl: String,
    val twitchId: String,
    val channelUrl: String,
    val state: CybersportUserState
) : BaseResponse()
