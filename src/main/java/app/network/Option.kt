package app.network

import retrofit2.Response

/**
 * The result of a backend call: the HTTP response with its parsed body on success, or the
 * backend's error body ({"exception": {...}}) otherwise.
 */
typealias Option<T> = Response<T>

/**
 * Retrofit gives null here for an unsuccessful response; read error instead.
 */
val <T> Option<T>.data: T? get() = body()

val <T> Option<T>.isSuccess: Boolean get() = isSuccessful

/** The error body of an unsuccessful response; reading it leaves the body unread. */
val <T> Option<T>.error: ErrorBody?
    get() = if (isSuccessful) null else ErrorBody(code(), errorBody()?.source()?.run {
        // Long.MAX_VALUE buffers the whole body. Reading a clone keeps the bytes in the source.
        request(Long.MAX_VALUE)
        buffer().clone().readUtf8()
    })

class ErrorBody(val status: Int, val body: String?) {
    val dataErrorString: String get() = body.orEmpty()

    // With no body it falls back to the status, so a bare 404 prints "HTTP 404".
    override fun toString() = body ?: "HTTP $status"
}
