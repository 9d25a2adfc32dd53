package app.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.currency.JsonProvider
import app.network.Option
import app.network.calls.Network2
import app.network.data
import app.network.error
import com.melrilia.gewt.R
import com.melrilia.gewt.network.models.base.BaseResponse
import com.melrilia.gewt.network.models.main.MainUserResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The result of a session request: success when the backend answered, with its body (or the
 * backend's exception body, parsed) as data; error is the error body of an unsuccessful answer.
 */
class Resource<T>(val success: Boolean?, val data: T?, val error: Any?) {
    /** The backend's exception in the answer, its message and the title to show it under. */
    val exception get() = (data as? BaseResponse)?.exception
    /**
     * At most one message, and null when the answer has no exception.
     */
    val messages: List<String>? get() = exception?.message?.let { listOf(it) }
    val titleResId get() = R.string.app_error_title
}

/**
 * Both aliases name the same type, so user data and login results are interchangeable.
 */
typealias UserDataResult = Resource<MainUserResponse>
typealias LoginResult = Resource<MainUserResponse>

/** The signed-in user's session: the profile and the login (sign-up) answers of the backend. */
object Session {
    // An IO scope that is never cancelled: launched loads outlive any screen that started them.
    private val scope = CoroutineScope(Dispatchers.IO)
    private val profileStatus = MutableLiveData<UserDataResult?>()
    private val loginData = MutableLiveData<LoginResult?>()
    private val userDataState = MutableLiveData<UserDataResult?>()
    // Unlike the others, never holds null; it only gets good results.
    private val userUpdates = MutableLiveData<UserDataResult>()

    /** The last good user data, for the screens that show the user. */
    val userData: LiveData<UserDataResult?> = userDataState

    fun getUserUpdates(): LiveData<UserDataResult> = userUpdates

    fun getProfileStatus(): LiveData<UserDataResult?> = profileStatus

    fun getLoginData(): LiveData<LoginResult?> = loginData

    // The user data and user updates keep their last values.
    fun reset() {
        profileStatus.value = null
        loginData.value = null
    }

    // Success only says an answer came back, even an error; an error body is parsed as a user
    // response to reach the backend's exception, and a body that does not parse leaves data null.
    private fun Option<MainUserResponse>?.toResource(): UserDataResult = Resource(
        success = this != null,
        data = this?.data ?: this?.error?.body?.let {
            runCatching { JsonProvider.gson.fromJson(it, MainUserResponse::class.java) }.getOrNull()
        },
        error = this?.error,
    )

    private fun publish(result: UserDataResult) {
        // Only an answer with data and no exception is published; null data gives null here, not
        // false, so it is skipped.
        if (result.success == true && result.data?.hasException() == false) {
            userDataState.postValue(result)
            userUpdates.postValue(result)
        }
    }

    /** Loads the profile; its answer arrives in the profile status. */
    fun loadUserData() {
        scope.launch {
            // The parameters passed are true, null and null.
            val result = Network2.getUser(true, null, null).toResource()
            publish(result)
            // The status gets every answer, good or bad, after publish has posted a good one.
            profileStatus.postValue(result)
        }
    }

    /**
     * Signs the device up with the login's parameters (gname, ref, get_promo). A good answer
     * arrives in the login data; a backend exception goes to the profile status, where the start
     * flow handles it (a bonus code from a user who is not new, an expired session).
     */
    fun trackLogin(body: Map<String, String?>) {
        scope.launch {
            val result = Network2.signUp(body).toResource()
            publish(result)
            // A backend exception goes to the profile status; everything else, a failed answer
            // with null data too, goes to the login data.
            if (result.data?.hasException() == true) profileStatus.postValue(result) else loginData.postValue(result)
        }
    }
}
