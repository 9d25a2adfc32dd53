/*
 * Carries cashback counts, a percent, and current and total values, all non-null.
 */
package com.melrilia.gewt.network.models.cashback

import com.melrilia.gewt.network.models.base.BaseResponse

data class CashbackCommonResponse(
    val count: Int,
    val totalCount: Int,
    val percent: Double,
    val value: Double,
    val valueTotal: Double,
) : BaseResponse()
