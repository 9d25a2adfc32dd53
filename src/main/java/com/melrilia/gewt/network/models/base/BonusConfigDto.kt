/*
 * Bonus amounts and a referrer percent, each defaulting to 0, though a JSON null still overrides
 * that default.
 */
package com.melrilia.gewt.network.models.base

data class BonusConfigDto(
    var referrerInviteBonus: Long? = 0L,
    var referralInviteBonus: Long? = 0L,
    var registrationBonus: Long? = 0L,
    var withdrawalBonus: Long? = 0L,
    var referrerCompletionPercent: Long? = 0L,
)
