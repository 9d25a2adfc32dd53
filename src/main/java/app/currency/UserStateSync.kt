package app.currency

import android.app.Activity
import app.dialogs.DialogHelper
import app.session.Resource
import app.withdrawal.SelectedPaySystemHolder
import com.melrilia.gewt.network.models.others.KindType
import app.settings.AppState
import app.settings.Settings2
import com.melrilia.gewt.network.models.main.MainUserResponse

/** Applies the backend's user answer to the app: the currency config and the stored user state. */
object UserStateSync {
    /** The stored user state, or null when the answer has no data or no pay systems. */
    fun applyMainUserResponse(resource: Resource<MainUserResponse>, account: UserState?, streams: List<String>? = null): UserState? {
        // With no data nothing is applied, and the config is left as it was.
        val response = resource.data ?: return null
        // The config is applied before applyResponse, so it changes even when the state is
        // refused.
        applyBaseAppConfig(response)
        // Uses the passed account first, then the stored profile, else a new state.
        val state = account ?: AppState.user.userProfile ?: UserState()
        // The stream ids are cached even if applyResponse then refuses the answer.
        streams?.let { SelectedPaySystemHolder.twitchCache.setVideoIds(it) }
        if (!state.applyResponse(response)) return null
        AppState.user.setUserProfile(state)
        return state
    }

    fun store(activity: Activity, account: UserState) = AppState.user.setUserProfile(account)

    /**
     * Null gives an empty string. Otherwise there is one message per line.
     */
    fun formatMessage(messages: List<String>?) = messages?.joinToString("\n").orEmpty()

    /** The backend's news for the user (INFO events) in a dialog. */
    fun handleUserEvents(activity: Activity?, account: UserState) {
        // Keeps only INFO events that have a message. Null events give an empty list.
        val news = account.events?.filter { it.kind == KindType.INFO }?.mapNotNull { it.message }.orEmpty()
        if (activity == null || news.isEmpty()) return
        DialogHelper.showErrorDialog(activity, news.joinToString("\n\n"))
    }

    /**
     * Null counts as no free attempt.
     */
    fun updateLotteryAvailability(available: Boolean?) = Settings2.hasFreeLotteryAttempt.set(available == true)
}
