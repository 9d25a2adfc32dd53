/*
 * One withdrawal with its state, gift code, pay system and account; a NOT_READY state comes with
 * notReadyReason.
 */
package com.melrilia.gewt.network.models.withdrawal

data class WithdrawalDto(
    var id: Long? = null,
    var state: WithdrawalState? = null,
    var giftCode: WithdrawalGiftCodeDto? = null,
    var notReadyReason: WithdrawalNotReadyReason? = null,
    var paySystem: PaySystemDto? = null,
    var account: String? = null,
)
