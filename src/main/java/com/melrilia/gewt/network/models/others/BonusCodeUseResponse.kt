/*
 * Response to using a bonus code, with only BaseResponse's fields.
 */
package com.melrilia.gewt.network.models.others

import com.melrilia.gewt.network.models.base.BaseResponse

class BonusCodeUseResponse : BaseResponse()
