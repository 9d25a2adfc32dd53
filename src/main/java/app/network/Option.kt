package app.network

import retrofit2.Response

/**
 * The result of a backend call: the HTTP response with its parsed body on success, or the
 * backend's error body ({"exception": {...}}) otherwise.
 */
typealias Option<T> = Response<T>

val <T> Option<T>.data: T? get() = body()

val <T> Option<T>.value: T? get() = body()

fun <T> Option<T>.get(): T? = body()

val <T> Option<T>.success: Boolean get() = isSuccessful

@get:JvmName("isSuccessProperty")
val <T> Option<T>.isSuccess: Boolean get() = isSuccessful

fun <T> Option<T>.isSuccess(): Boolean = isSuccessful

fun <T> Option<T>.isEmpty() = body() == null

fun <T> Option<T>.unwrap(): T? = body()

/** The error body of an unsuccessful response; reading it leaves the body unread. */
val <T> Option<T>.error: ErrorBody?
    get() = if (isSuccessful) null else ErrorBody(code(), errorBody()?.source()?.run {
        request(Long.MAX_VALUE)
        buffer().clone().readUtf8()
    })

class ErrorBody(val status: Int, val body: String?) {
    val dataErrorString: String get() = body.orEmpty()

    override fun toString() = body ?: "HTTP $status"
}
