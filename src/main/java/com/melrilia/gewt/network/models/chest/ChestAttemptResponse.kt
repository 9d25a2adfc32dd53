/*
 * Returns a chest attempt's prize, the chest settings and the user's balance as a Long.
 */
package com.melrilia.gewt.network.models.chest

import com.melrilia.gewt.network.models.base.BaseResponse

data class ChestAttemptResponse(
    var prizeData: ChestPrizeDto,
    var lotteryInfoData: ChestSettingsResponseDto,
    var userBalance: Long
) : BaseResponse()
