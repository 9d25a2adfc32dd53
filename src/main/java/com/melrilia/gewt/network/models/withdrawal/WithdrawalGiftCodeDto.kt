/*
 * A withdrawal's gift code: status is required, code and pin nullable.
 */
package com.melrilia.gewt.network.models.withdrawal

data class WithdrawalGiftCodeDto(
    var status: WithdrawalGiftCodeStatus,
    var code: String? = null,
    var pin: String? = null,
)
