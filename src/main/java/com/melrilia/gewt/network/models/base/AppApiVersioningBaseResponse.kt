package com.melrilia.gewt.network.models.base

import com.google.gson.annotations.SerializedName as ivV9BxZa

/**
 * A default of 0 stays when no value is set.
 */
open class AppApiVersioningBaseResponse: BaseResponse() {
    @ivV9BxZa("currentClientVersion")
    var apiRequiresClientVersion: Int = 0

    @ivV9BxZa("appUrl")
    var appUpdateUrl: String? = null
}
