/*
 * Response carrying a pay system's tip rows and its extra rows.
 */
package com.melrilia.gewt.network.models.tips

import com.melrilia.gewt.network.models.base.BaseResponse

class TipItemsResponse(val tips: List<TipItemDto>? = null, val extraTips: List<TipItemDto>? = null) : BaseResponse()
