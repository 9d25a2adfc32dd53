package app.currency

import app.session.Resource
import app.settings.AppState
import app.settings.Settings2
import com.melrilia.gewt.network.models.main.MainUserResponse

/** Applies the backend's user answer to the app: the currency config and the stored user state. */
object AmountFormatter {
    val jsonConverter get() = JsonProvider.gson

    fun applyMainUserResponse(resource: Resource<MainUserResponse>, account: UserState?, streams: List<String>? = null) {
        val response = resource.data ?: return
        applyBaseAppConfig(response)
        val state = account ?: AppState.user.userProfile ?: UserState()
        state.applyResponse(response)
        AppState.user.setUserProfile(state)
    }

    fun updateLotteryAvailability(available: Boolean?) = Settings2.hasFreeLotteryAttempt.set(available == true)
}
