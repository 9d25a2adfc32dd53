/*
 * Response to a promo tracking call, with only BaseResponse's fields.
 */
package com.melrilia.gewt.network.models.promo

import com.melrilia.gewt.network.models.base.BaseResponse

class PromoTrackResponse : BaseResponse()
