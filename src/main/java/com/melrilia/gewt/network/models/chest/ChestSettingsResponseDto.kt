package com.melrilia.gewt.network.models.chest

import com.melrilia.gewt.network.models.base.BaseResponse

/**
 * Coin amounts are Long, and unit amounts are derived by dividing by 100.
 */
data class ChestSettingsResponseDto(
    /**
    * Price of chest in coins
    * 100 coins - 1 $units
    * */
    var expense: Long,
    /**
     * Chance to win jackpot in Chest
     * */
    var jackpotWinRate: Double,
    /**
     * Price of winning jackpot in coins
     * 1000000 coins - 10000 $units
     * */
    var jackpotPayment: Long,
    /**
     * If free chest needs some timeout time, this time will be set in this property
     * */
    var nextFreeLotteryAttempt: Long,

    var canAttempt: Boolean = false,
) : BaseResponse()
