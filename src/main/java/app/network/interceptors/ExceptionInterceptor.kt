/*
 * Inspects each response body after the call and, when the body carries an exception object, logs
 * it and switches the app's update state. A session-expired error sets DismissedUpdateState, and
 * an unsupported client version sets SessionRequiredUpdateState with the appUrl if one is present.
 * State changes are posted to the main thread, and the original response object is returned.
 */
package app.network.interceptors

import app.logging.AdLogger
import app.currency.JsonProvider

import app.update.state.DismissedUpdateState
import app.update.state.SessionRequiredUpdateState
import app.update.state.UpdateStateHolder

import com.melrilia.gewt.network.models.base.IxriTecException

import android.os.Handler
import android.os.Looper

import okhttp3.Interceptor
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class ExceptionInterceptor : Interceptor {

    // The update state is LiveData: it is set on the main thread, not on OkHttp's.
    private val mainThread = Handler(Looper.getMainLooper())

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // peekBody copies the body up to the limit without consuming it, so the caller can still
        // read the response.
        val peekedBody = response.peekBody(Long.MAX_VALUE).apply {
            // An empty body returns the response without any parsing.
            if (contentLength() == 0L) return response
        }

        val errorBodyString = peekedBody.string()
        // Only a JSON object with an "exception" field changes state; arrays, strings, other
        // values and a body that is not JSON are ignored.
        val parsedBody = try { JSONTokener(errorBodyString).nextValue() } catch (e: JSONException) { null }
        when (val errorBody = parsedBody) {
            is JSONObject -> {
                if (errorBody.has("exception")) {
                    val exception = errorBody.getString("exception")
                    // The exception value is itself JSON text parsed by Gson; a null result skips
                    // logging and state.
                    val error = JsonProvider.gson.fromJson(exception, IxriTecException::class.java)
                    error?.apply {
                        AdLogger.log(
                            "Received exception %s with message: %s",
                            type,
                            message
                        )
                        // Session expiry is checked first, so a body flagged both ways only
                        // dismisses.
                        if (isSessionExpired) {
                            mainThread.post { UpdateStateHolder.setState(DismissedUpdateState) }
                        } else {
                            if (isUnsupportedClientVersion) {
                                // A missing or empty appUrl passes null to
                                // SessionRequiredUpdateState.
                                errorBody.takeIf { it.has("appUrl") }?.getString("appUrl")
                                    .takeIf { it?.isEmpty() == false }.let {
                                        mainThread.post {
                                            UpdateStateHolder.setState(SessionRequiredUpdateState(it))
                                        }
                                    }
                            }
                        }
                    }
                }
            }
        }

        return response
    }
}
