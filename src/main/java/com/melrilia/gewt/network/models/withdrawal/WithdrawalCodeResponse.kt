/*
 * Response carrying a withdrawal's gift code and PIN, either possibly null.
 */
package com.melrilia.gewt.network.models.withdrawal

import com.melrilia.gewt.network.models.base.BaseResponse

class WithdrawalCodeResponse(val code: String? = null, val pin: String? = null) : BaseResponse()
