package app.withdrawal

import android.os.Bundle
import android.webkit.WebView
import com.melrilia.gewt.network.models.withdrawal.PaySystemDto

/** The pay system the user chose, and what the screens keep for the session beside it. */
object SelectedPaySystemHolder {
    /**
     * This state lives in memory for the whole process. Nothing here is saved, so after the
     * process is killed it starts empty again.
     */
    private var selected: PaySystemDto? = null
    /**
     * select does not reset this, so callers that change the pay system set both.
     */
    private var gameNameRequired = false

    /** The offer rate of the PRIVONOR provider, when the backend sends one. */
    var multiplier: Double? = null

    /**
     * Passing null clears the choice.
     */
    fun select(paySystem: PaySystemDto?) {
        selected = paySystem
    }

    fun selectedPaySystem(): PaySystemDto? = selected

    fun setGameNameRequired(required: Boolean) {
        gameNameRequired = required
    }

    /** The chosen pay system pays to an account in a game, named by the user. */
    fun isServerAccount() = gameNameRequired

    /** The Twitch player's channels and the page and state it keeps between screens. */
    val twitchCache = TwitchCache()

    class TwitchCache {
        private var videoIds: List<String>? = null
        private var cachedWebView: WebView? = null
        private var bundle: Bundle? = null

        // Passing null clears the list.
        fun setVideoIds(ids: List<String>?) {
            videoIds = ids
        }

        fun getVideoIds(): List<String>? = videoIds

        /** The player page; mWidth, mHeight and mVideoId stand for the view's size and the channel. */
        fun getPageTemplate(): String =
            "<html><body style=\"margin:0\"><iframe src=\"https://player.twitch.tv/?channel=mVideoId&parent=player.twitch.tv\"" +
                " width=\"mWidth\" height=\"mHeight\" frameborder=\"0\" allowfullscreen></iframe></body></html>"

        fun getCachedWebView(): WebView? = cachedWebView

        fun setCachedWebView(webView: WebView?) {
            cachedWebView = webView
        }

        /** A player state is kept (a saved page or a preloaded view). */
        fun isActive() = bundle != null || cachedWebView != null

        fun saveBundle(state: Bundle) {
            bundle = state
        }

        // The saved state is handed out only once. The field is cleared on read, so a second call
        // returns null until saveBundle runs again.
        fun takeBundle(): Bundle? = bundle.also { bundle = null }
    }
}
