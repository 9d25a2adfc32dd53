/*
 * Plays channels from the cached Twitch channel list in an embedded WebView, and moves to the next
 * or previous channel by editing the page's iframe instead of reloading it. onViewReady wires the
 * buttons and calls setupPlayer, which either rebuilds the channel list through loadVideoList and
 * resetPlayer, or restores a saved WebView state. Tapping to play runs loadVideo, which adopts a
 * preloaded WebView from the cache, restores a saved bundle, or builds the page from the cached
 * template in loadVideoAsync. The flags pageLoading, offline, touching, restoring and
 * channelSwitching are set by the WebViewClient and the touch listener, and are read by
 * setupPlayer, loadVideo and onPageFinished to decide when to offer a retry dialog, rerun setup or
 * switch channel after a restore.
 */
package app.ads.player

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import app.config.AppConfigHolder
import app.currency.setupWebView
import com.melrilia.gewt.R
import app.network.NetworkReachability
import app.ui.helpers.applyVisibility
import app.ui.helpers.hide
import app.ui.helpers.makeInvisible
import app.ui.helpers.show
import app.util2.AnalyticsUtils
import app.dialogs.DialogHelper
import app.withdrawal.SelectedPaySystemHolder

/**
 * Twitch stream player. Plays the channels of the cached channel list inside a WebView and
 * lets the user switch between them.
 */
class TwitchPlayerFragment(
    var onReady: (() -> Unit)? = null
) : AbstractVideoPlayer() {

    /**
     * Runs on the UI thread and does nothing without a host activity. It hides the WebView, the
     * player and the tap-to-play views but shows the previous and next layouts. It is used when
     * the channel list is empty, when no video id is set, and when the page template can't be
     * built.
     */
    private fun showErrorState() {
        val act = getHostActivity() ?: return
        act.runOnUiThread {
            webView!!.hide()
            container?.hide()
            findViewByIdOrThrow(R.id.twitch_player_layout).hide()
            findViewByIdInParent(R.id.twitch_player_content)?.hide()
            findViewByIdInParent(R.id.tap_to_play)?.hide()
            findViewByIdInParent(R.id.play_prev_layout)?.show()
            findViewByIdInParent(R.id.play_next_layout)?.show()
        }
    }

    private var webView: WebView? = null
    private var container: ViewGroup? = null
    private var progressBar: ProgressBar? = null
    private var actionButton: ImageButton? = null
    private var previousButton: ImageButton? = null
    private var nextButton: ImageButton? = null
    /**
     * Set by onReceivedError for connection-loss errors, or for any error before Android M. While
     * it is set and the user isn't touching, setupPlayer offers a retry dialog.
     */
    private var pageLoading = false
    /**
     * True while a saved state or a cached WebView is being brought back. loadVideo or
     * onPageFinished then calls switchChannel so the page shows the selected channel.
     */
    private var restoring = false
    private var channelSwitching = false
    // Set after network errors; the next setup offers a retry dialog
    private var offline = false
    // True for a short time after the user touched the player
    private var touching = false
    // Briefly set when the player navigated to an end URL
    private var navigationBlocked = false
    /**
     * Copy of the cached channel ids. currentIndex points into it and stays -1 until loadVideoList
     * picks a channel.
     */
    private val videoIds = ArrayList<String>()
    private var currentIndex = -1
    /**
     * Created without a Looper, so it posts to the looper of the thread that builds the fragment.
     * It runs the delayed flag resets and the resize after a restore.
     */
    private val handler = Handler()

    /**
     * restoring starts true only when the cache is active and still holds a preloaded WebView. The
     * views are looked up before setupPlayer, which depends on them.
     */
    override fun onViewReady(activity: Activity, view: View, savedInstanceState: Bundle?) {
        super.onViewReady(activity, view, savedInstanceState)
        offline = false
        restoring = SelectedPaySystemHolder.twitchCache.isActive() &&
                SelectedPaySystemHolder.twitchCache.getCachedWebView() != null
        webView = findViewByIdOrThrow(R.id.twitch_player_web_view) as WebView
        progressBar = findViewByIdOrThrow(R.id.progressbar) as ProgressBar
        container = findViewByIdOrThrow(R.id.twitch_player_container) as ViewGroup
        previousButton = findViewByIdOrThrow(R.id.play_prev) as ImageButton
        actionButton = findViewByIdOrThrow(R.id.play_twitch) as ImageButton
        nextButton = findViewByIdOrThrow(R.id.play_next) as ImageButton

        // Without network, only a dialog is shown. Otherwise, when the cache is active, the
        // current WebView state is saved there before resetPlayer blanks the page, so tap-to-play
        // can restore it.
        actionButton?.setOnClickListener {
            if (!NetworkReachability.isReachable()) {
                DialogHelper.showDialog(activity, { }).show()
                return@setOnClickListener
            }
            if (SelectedPaySystemHolder.twitchCache.isActive()) {
                val bundle = Bundle()
                webView?.saveState(bundle)
                SelectedPaySystemHolder.twitchCache.saveBundle(bundle)
            }
            resetPlayer()
        }

        previousButton?.setOnClickListener { playPrevious() }

        nextButton?.setOnClickListener { playNext() }

        // Hands the cached WebView and the saved bundle to loadVideo. A WebView without a bundle
        // is adopted into the layout, a bundle is restored into the current WebView, and with
        // neither the page is built fresh.
        findViewByIdInParent(R.id.tap_to_play)?.setOnClickListener {
            val bundle = SelectedPaySystemHolder.twitchCache.takeBundle()
            loadVideo(SelectedPaySystemHolder.twitchCache.getCachedWebView(), bundle)
        }

        // Whether savedInstanceState is null decides in setupPlayer if the earlier WebView state
        // is restored.
        setupPlayer(savedInstanceState)
    }

    /**
     * Called from onViewReady, from connection errors and from exit URLs, so it reattaches the
     * client and touch listener each time. A retry dialog appears when a connection error came
     * while the user wasn't touching, or when the last session ended offline. The dialog's action
     * clears pageLoading, rechecks reachability and resets the player.
     */
    private fun setupPlayer(topBundle: Bundle?) {
        val hasState = topBundle != null
        setupWebView(webView, webViewClient, touchListener)
        if ((pageLoading && !touching) || offline) {
            getHostActivity()?.let { activity ->
                DialogHelper.showDialog(activity, {
                    pageLoading = false
                    offline = !NetworkReachability.isReachable()
                    resetPlayer()
                }).show()
            }
        }
        // Cleared after the check so a later call judges errors without this touch.
        touching = false
        // The list is rebuilt from the cache, which also resets the player, unless four things
        // hold: the player was initialized, it has a video id, there is a saved state, and either
        // Twitch isn't configured or playback is on. Example: a first launch with a null
        // savedInstanceState takes this path.
        if (!(isInitialized() && getVideoId() != null && hasState &&
                    (!AppConfigHolder.AppSettings.isTwitchConfigured() || isPlaying()))
        ) {
            loadVideoList()
            return
        }
        if (!isPlaying()) {
            // The list is loaded too, so next and previous have channels to go to.
            loadVideoList()
        } else if (!hasState) {
            loadVideo()
        } else {
            // Restoring a saved state: the player is shown without the spinner or the navigation
            // layouts.
            updateNavButtons()
            container?.makeInvisible()
            findViewByIdOrThrow(R.id.twitch_player_layout).show()
            findViewByIdInParent(R.id.twitch_player_content)?.show()
            findViewByIdInParent(R.id.play_next_layout)?.hide()
            findViewByIdInParent(R.id.play_prev_layout)?.hide()
            progressBar?.hide()
            webView?.show()
            container?.show()
            // The key matches the one onSaveState writes.
            val bundle = topBundle?.getBundle("webViewState")
            if (bundle != null) {
                restoring = true
                webView?.restoreState(bundle)
                // The iframe is resized half a second later, once the restored page has had time
                // to lay out.
                handler.postDelayed({ scheduleResize() }, 500L)
            }
        }
    }

    /**
     * Refills videoIds from the cache and keeps the current video id if it is still listed;
     * otherwise it falls back to the first channel. Example: ids [a, b, c] with current id b give
     * index 1. With current id x, the index becomes 0 and the id becomes a. It ends by resetting
     * the player, so tap-to-play is shown.
     */
    private fun loadVideoList() {
        videoIds.clear()
        val ids = SelectedPaySystemHolder.twitchCache.getVideoIds()
        ids?.let { videoIds.addAll(it) }
        // An empty or missing cached list shows the error state and leaves the initialized flag
        // unchanged.
        if (videoIds.isEmpty()) {
            showErrorState()
            return
        }
        if (getVideoId() != null) {
            if (videoIds.contains(getVideoId())) {
                setCurrentIndex(videoIds.indexOf(getVideoId()))
            } else {
                setCurrentIndex(0)
                setVideoId(videoIds[currentIndex])
            }
        } else {
            setCurrentIndex(0)
            setVideoId(videoIds[currentIndex])
        }
        setInitialized(true)
        resetPlayer()
    }

    /**
     * Button visibility depends only on the list size, so refreshing it before the index is
     * assigned gives the same result.
     */
    private fun setCurrentIndex(value: Int) {
        updateNavButtons()
        currentIndex = value
    }

    private fun updateNavButtons() {
        // Both buttons show only when there is more than one channel.
        previousButton?.let { it.applyVisibility(videoIds.size > 1) }
        nextButton?.let { it.applyVisibility(videoIds.size > 1) }
    }

    /**
     * Posted to the WebView so its width and height are read after layout. The script sizes the
     * page's first iframe to the WebView's pixel size and ignores the result.
     */
    private fun scheduleResize() {
        this.webView?.post {
            this.webView?.let { wv ->
                val h = wv.height
                val resizeCode = "(function() {\n                                                    var frame = document.getElementsByTagName('iframe')[0];\n                                                    var src = frame.src;\n                                                    frame.width = ${wv.width};\n                                                    frame.height = $h; \n                                                    \n                                                    return frame.src;\n                                                })();"
                wv.evaluateJavascript(resizeCode) {}
            }
        }
    }

    /**
     * Wraps to the first channel after the last: with 3 channels, index 2 becomes 0. The id is
     * stored through setVideoId before switchChannel reads it back with getVideoId.
     */
    private fun playNext() {
        val nextIndex = if (currentIndex + 1 < videoIds.size) currentIndex + 1 else 0
        setCurrentIndex(nextIndex)
        setVideoId(videoIds[currentIndex])
        setInitialized(true)
        switchChannel()
    }

    /**
     * Wraps the other way: with 3 channels, index 0 becomes 2.
     */
    private fun playPrevious() {
        val previousIndex = if (currentIndex - 1 >= 0) currentIndex - 1 else videoIds.size - 1
        setCurrentIndex(previousIndex)
        setVideoId(videoIds[currentIndex])
        setInitialized(true)
        switchChannel()
    }

    /**
     * Changes channel without reloading the page. The script resizes the first iframe, then finds
     * in its src the text between 'channel=' and the next '&'; the + 8 skips the eight characters
     * of 'channel='. It replaces that text with the escaped new id. Example: src
     * ...?channel=abc&x=1 with new id def becomes ...?channel=def&x=1.
     */
    private fun switchChannel() {
        this.webView?.post {
            this.webView?.let { wv ->
                val h = wv.height
                // Escaped so the channel name cannot break out of the JavaScript string
                val channel = getVideoId()?.replace("\\", "\\\\")?.replace("'", "\\'")
                val resizeCode = "(function() {\n                                                    var frame = document.getElementsByTagName('iframe')[0];\n                                                    var src = frame.src;\n                                                    frame.width = ${wv.width};\n                                                    frame.height = $h; \n                                                    \n                                                    var indexOfStartChannelName = src.indexOf('channel=') + 8\n                                                    var indexOfEndChannelName = src.substring(indexOfStartChannelName).indexOf('&') + indexOfStartChannelName\n                                                    var channelName = src.substring(indexOfStartChannelName, indexOfEndChannelName);\n                                                    frame.src = src.replace(channelName, '$channel');\n                                                    \n                                                    return frame.src;\n                                                })();"
                // Set before the script runs; the script's callback or onPageFinished, whichever
                // comes first, fires onReady once and clears the flag.
                this.channelSwitching = true
                wv.evaluateJavascript(resizeCode) {
                    if (channelSwitching) {
                        channelSwitching = false
                        onReady?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Without a video id, the error state is shown. A preloaded WebView without a bundle replaces
     * the current one in the player layout, taking over its id and layout params, and the cache
     * slot is emptied. A bundle is restored into the current WebView. Otherwise the page is built
     * from the template.
     */
    private fun loadVideo(webViewTitle: WebView? = null, topBundle: Bundle? = null) {
        val videoId = getVideoId()
        if (videoId == null) {
            showErrorState()
            return
        }
        val activity = getHostActivity() ?: return
        // Each new load starts with a fresh budget of DNS retries.
        webViewClient.retryCount = 0
        activity.runOnUiThread {
            AnalyticsUtils.logEvent("twitch_play_pressed")
            if (webViewTitle != null && topBundle == null) {
                val playerLayout = findViewByIdOrThrow(R.id.twitch_player_layout)
                val rl = playerLayout as? RelativeLayout
                val oldLayoutParams = webView?.layoutParams
                val oldId = webView?.id
                if (rl != null && oldLayoutParams != null && oldId != null) {
                    rl.removeView(webView)
                    webViewTitle.id = oldId
                    webViewTitle.layoutParams = oldLayoutParams
                    rl.addView(webViewTitle)
                    webView = webViewTitle
                    setupWebView(webViewTitle, webViewClient, touchListener)
                    SelectedPaySystemHolder.twitchCache.setCachedWebView(null)
                }
                webView?.show()
                container?.show()
                findViewByIdOrThrow(R.id.twitch_player_layout).show()
                findViewByIdInParent(R.id.twitch_player_content)?.show()
                findViewByIdInParent(R.id.tap_to_play)?.hide()
                findViewByIdInParent(R.id.play_next_layout)?.hide()
                findViewByIdInParent(R.id.play_prev_layout)?.hide()
                setPlaying(true)
                // When a cached WebView was present at view setup, switchChannel sets the adopted
                // page's iframe to the selected channel.
                if (restoring) switchChannel()
            } else {
                webView?.makeInvisible()
                container?.makeInvisible()
                findViewByIdOrThrow(R.id.twitch_player_layout).show()
                findViewByIdInParent(R.id.twitch_player_content)?.show()
                findViewByIdInParent(R.id.tap_to_play)?.hide()
                findViewByIdInParent(R.id.play_next_layout)?.hide()
                findViewByIdInParent(R.id.play_prev_layout)?.hide()
                // The spinner shows until onPageFinished for the player base URL reveals the
                // WebView.
                progressBar?.show()
                if (topBundle != null) {
                    progressBar?.hide()
                    webView?.show()
                    container?.show()
                    setPlaying(true)
                    // With restoring set, the restored page's finish calls switchChannel.
                    restoring = true
                    webView?.restoreState(topBundle)
                } else {
                    loadVideoAsync(videoId)
                }
            }
        }
    }

    /**
     * Resets the Twitch player to its default, unloaded state.
     */
    fun resetPlayer() {
        val activity = getHostActivity() ?: return
        activity.runOnUiThread {
            setPlaying(false)
            AnalyticsUtils.logEvent("twitch_play_enabled")
            webView?.loadUrl("about:blank")
            webView?.hide()
            findViewByIdOrThrow(R.id.twitch_player_layout).hide()
            findViewByIdInParent(R.id.twitch_player_content)?.hide()
            findViewByIdInParent(R.id.tap_to_play)?.show()
            findViewByIdInParent(R.id.play_prev_layout)?.show()
            findViewByIdInParent(R.id.play_next_layout)?.show()
        }
    }

    private val webViewClient = object : WebViewClient() {
        // Reset by each new load of a video, not by a retried page's finish.
        var retryCount = 0

        // Only the template's base URL counts, so the about:blank load from resetPlayer is
        // ignored. The WebView is revealed, a pending channel switch reports onReady once, and a
        // pending restore switches to the selected channel.
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (url == "https://player.twitch.tv/") {
                progressBar?.hide()
                webView?.show()
                container?.show()
                if (channelSwitching) {
                    channelSwitching = false
                    onReady?.invoke()
                }
                if (restoring) {
                    restoring = false
                    switchChannel()
                }
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // DNS failures are retried a few times before they count as an error
            if (request?.url?.toString() != "about:blank" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                error?.description == "net::ERR_NAME_NOT_RESOLVED" && retryCount < 3
            ) {
                // After three retries a DNS failure falls through to the handling below.
                retryCount++
                getVideoId()?.let { id -> loadVideoAsync(id) }
                return
            }

            // On Android M and later, the first error of a load sets pageLoading only for
            // connection-loss errors, and then setupPlayer reruns to offer the retry dialog; in
            // every case the method returns there. Before M, any error sets pageLoading and
            // continues.
            if (request?.url?.toString() != "about:blank") {
                if (!pageLoading) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pageLoading =
                            error?.description == "net::ERR_CONNECTION_ABORTED" ||
                                    error?.description == "net::ERR_CONNECTION_CLOSED" ||
                                    error?.description == "net::ERR_INTERNET_DISCONNECTED" ||
                                    error?.description == "net::ERR_ADDRESS_UNREACHABLE"

                        if (pageLoading) setupPlayer(null)
                        return
                    } else {
                        pageLoading = true
                    }
                }
            }

            // Reached before M, or when pageLoading was already set. offline can be true only on M
            // and later, and then the next setupPlayer offers a retry.
            offline = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (
                    error?.description == "net::ERR_CONNECTION_ABORTED" ||
                            error?.description == "net::ERR_INTERNET_DISCONNECTED" ||
                            error?.description == "net::ERR_ADDRESS_UNREACHABLE" ||
                            error?.description == "net::ERR_NAME_NOT_RESOLVED"
                    )
        }

        // URLs with the exit prefix never load in the WebView. If the user just touched, a
        // connection error is pending, or the URL ends in '.end/', playback stops and setupPlayer
        // runs again. navigationBlocked marks an end URL for three seconds. Other URLs get the
        // default handling.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return if (url != null && url.startsWith("https://exitme")) {
                if (touching || pageLoading || url.endsWith(".end/")) {
                    navigationBlocked = url.endsWith(".end/")
                    handler.postDelayed({ navigationBlocked = false }, 3000L)
                    setPlaying(false)
                    setupPlayer(null)
                }
                true
            } else {
                super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    /**
     * Marks a touch for half a second. It consumes only move events, so drags don't reach the
     * WebView, while taps and other events do.
     */
    private val touchListener = View.OnTouchListener { _, event ->
        touching = true
        handler.postDelayed({ touching = false }, 500L)
        event.action == MotionEvent.ACTION_MOVE
    }

    /**
     * Posted so the WebView's laid-out size is used. mWidth, mHeight and mVideoId in the cached
     * template are replaced, and the page loads under the base URL that onPageFinished checks.
     * Example: a 1080x608 WebView with id abc fills the placeholders with 1080, 608 and abc. DNS
     * retries call it again.
     */
    private fun loadVideoAsync(videoId: String) {
        webView?.post {
            try {
                val pageSource = SelectedPaySystemHolder.twitchCache.getPageTemplate()
                webView?.let { wv ->
                    val h = wv.height
                    val pData = pageSource
                        .replace("mWidth", wv.width.toString())
                        .replace("mHeight", h.toString())
                        .replace("mVideoId", videoId)
                    wv.loadDataWithBaseURL("https://player.twitch.tv/", pData, "text/html", "utf-8", null)
                    setPlaying(true)
                }
            } catch (e: Exception) {
                // A page that can't be built shows the error state instead of the spinner.
                showErrorState()
            }
        }
    }

    override val keyPrefix: String
        get() = "twitch"

    /**
     * Creates a WebView and starts loading the template page for videoId with a 0x0 iframe, so it
     * must be built on the UI thread. The callback receives the WebView synchronously while the
     * page is still loading. It receives null if the template can't be read or filled.
     */
    class WebViewPreloader(
        context: Context,
        videoId: String,
        callback: (WebView?) -> Unit
    ) {
        init {
            val webView = WebView(context)
            setupWebView(webView)
            try {
                val htmlData = SelectedPaySystemHolder.twitchCache.getPageTemplate()
                    .replace("mWidth", "0")
                    .replace("mHeight", "0")
                    .replace("mVideoId", videoId)
                webView.loadDataWithBaseURL(
                    "https://player.twitch.tv/",
                    htmlData,
                    "text/html",
                    "utf-8",
                    null
                )
                callback.invoke(webView)
            } catch (ex: Exception) {
                callback.invoke(null)
            }
        }
    }

    /**
     * Stores the WebView state under webViewState, the key setupPlayer reads back.
     */
    override fun onSaveState(out: Bundle) {
        super.onSaveState(out)
        val saved = Bundle()
        webView?.saveState(saved)
        out.putBundle("webViewState", saved)
    }

    /**
     * Drops the WebView reference after the base release, so the null-safe calls elsewhere skip
     * it.
     */
    override fun onRelease() {
        super.onRelease()
        webView = null
    }

    companion object
}
