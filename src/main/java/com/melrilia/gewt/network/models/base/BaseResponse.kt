/*
 * Shared error fields for responses, where hasException is true exactly when exception is
 * non-null.
 */
package com.melrilia.gewt.network.models.base

open class BaseResponse {

    fun hasException(): Boolean {
        return exception != null
    }

    open var exception: IxriTecException? = null
    var isNetworkException: Boolean? = null
}
