/*
 * Groups the user, pay system, an optional secret card and the winners and losers lists into one
 * response; winners and losers are var, so they can be replaced after construction.
 */
package com.melrilia.gewt.network.models.blackmarket

import com.melrilia.gewt.network.models.base.BaseResponse
import com.melrilia.gewt.network.models.main.UserDto
import com.melrilia.gewt.network.models.withdrawal.PaySystemDto

data class BlackmarketCommonResponse(
    val user: UserDto,
    val paySystem: PaySystemDto,
    val secretCard: BlackmarketSecretCardDto?,
    var winners: List<BlackmarketTopItemDto>,
    var losers: List<BlackmarketTopItemDto>
) : BaseResponse()
