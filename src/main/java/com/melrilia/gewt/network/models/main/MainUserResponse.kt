package com.melrilia.gewt.network.models.main

import com.google.gson.annotations.SerializedName as FieldName
import com.melrilia.gewt.network.models.others.EventDto
import com.melrilia.gewt.network.models.base.AppConfigBaseResponse
import com.melrilia.gewt.network.models.cybersport.CybersportUserResponse

data class MainUserResponse(
    var user: UserDto?,
    var userName: String?,
    var gainedRef: String?,
    var gainedMoney: String?,
    var minimalSum: Double?,
    var twitchChannel: CybersportUserResponse?,
    var events: List<EventDto>?,
    @FieldName("promo")
    var promoData: OfferDto?,
    @FieldName("maintenanceMessage")
    var adminMaintenanceMessage: String?,
    @FieldName("message")
    var adminMessage: InfoMessageDto?,
) : AppConfigBaseResponse()
