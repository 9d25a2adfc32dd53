/*
 * Extends the versioning response with app configuration: offer providers, pay systems,
 * localization, free chest timing, and nested tip, bonus, Twitch and cashback configs. Each field
 * is nullable and starts as null, so a missing JSON key leaves null.
 */
package com.melrilia.gewt.network.models.base

import com.google.gson.annotations.SerializedName
import com.melrilia.gewt.network.models.main.MainLocalization
import com.melrilia.gewt.network.models.withdrawal.PaySystemDto

open class AppConfigBaseResponse: AppApiVersioningBaseResponse() {

    /**
     * The Kotlin name can change freely, but the annotation string must keep matching the JSON
     * key.
     */
    @SerializedName("offersProvider")
    var currentOfferProvider: String? = null

    @SerializedName("hasAgreement")
    var isUserAgreementReady: Boolean? = null

    var tipDisabled: Boolean? = null

    @SerializedName("tipConfig")
    var offerwallsTipConfig: OfferwallsTipConfigDto? = null

    private var showVideoAdsButton: Boolean? = null

    /**
     * Maps each provider key to that provider's own string-to-string settings, taken as is from
     * the JSON.
     */
    @SerializedName("providers")
    var offerProviders: Map<String, Map<String, String>>? = null

    @SerializedName("ps")
    var paySystems: List<PaySystemDto>? = null
    var localization: MainLocalization? = null

    /**
     * The JSON keys use lottery naming, while these Kotlin properties say chest.
     */
    @SerializedName("hasFreeLotteryAttempt")
    var hasFreeChestAttempt: Boolean? = null

    @SerializedName("nextFreeLotteryAttempt")
    var nextFreeChestAttempt: Long? = null

    var gameTitle: String? = null
    var bonusConfig: BonusConfigDto? = null
    var twitchConfig: TwitchConfigDto? = null

    var cashbackConfig: CashbackConfigDto? = null
}
