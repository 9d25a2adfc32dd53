/*
 * Response listing the user's withdrawals; the list may be null.
 */
package com.melrilia.gewt.network.models.withdrawal

import com.melrilia.gewt.network.models.base.BaseResponse

class WithdrawalListResponse(val withdrawals: List<WithdrawalDto>? = null) : BaseResponse()
