/*
 * Response carrying a promo's direct link; url is null when absent.
 */
package com.melrilia.gewt.network.models.promo

import com.melrilia.gewt.network.models.base.BaseResponse

class PromoDirectLinkResponse(val url: String? = null) : BaseResponse()
