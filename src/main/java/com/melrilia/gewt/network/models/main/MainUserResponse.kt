/*
 * Models the main user response by extending AppConfigBaseResponse with user, referral and money
 * figures, a channel, events, a promo offer and admin messages, all of them nullable.
 */
package com.melrilia.gewt.network.models.main

import com.google.gson.annotations.SerializedName
import com.melrilia.gewt.network.models.others.EventDto
import com.melrilia.gewt.network.models.base.AppConfigBaseResponse
import com.melrilia.gewt.network.models.cybersport.CybersportUserResponse

/**
 * Gson maps the JSON keys promo, maintenanceMessage and message onto promoData,
 * adminMaintenanceMessage and adminMessage.
 */
data class MainUserResponse(
    var user: UserDto?,
    var userName: String?,
    var gainedRef: String?,
    var gainedMoney: String?,
    var minimalSum: Double?,
    var twitchChannel: CybersportUserResponse?,
    var events: List<EventDto>?,
    @SerializedName("promo")
    var promoData: OfferDto?,
    @SerializedName("maintenanceMessage")
    var adminMaintenanceMessage: String?,
    @SerializedName("message")
    var adminMessage: InfoMessageDto?,
) : AppConfigBaseResponse()
