// Stand-in for Google Play services' pending results (Google sign-in can't be had here): results that
// are ready at once.
package com.google.android.gms.common.api

open class PendingResult<R : Result>(protected val result: R) {
    /**
     * Calls back at once on the calling thread, unlike Play services, which posts the result to
     * the main thread.
     */
    fun setResultCallback(callback: ResultCallback<in R>) = callback.onResult(result)
}

class OptionalPendingResult<R : Result>(result: R) : PendingResult<R>(result) {
    val isDone = true
    val isCanceled = false
    fun get(): R = result
}
