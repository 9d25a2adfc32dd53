/*
 * Adds to BaseResponse the client version the API requires and a URL to update the app.
 */
package com.melrilia.gewt.network.models.base

import com.google.gson.annotations.SerializedName

open class AppApiVersioningBaseResponse: BaseResponse() {
    /**
     * Gson reads the JSON key currentClientVersion into this field, which keeps its 0 initializer
     * when the key is absent.
     */
    @SerializedName("currentClientVersion")
    var apiRequiresClientVersion: Int = 0

    @SerializedName("appUrl")
    var appUpdateUrl: String? = null
}
