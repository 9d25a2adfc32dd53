/*
 * Watches the game page's URL changes and reports the score or the game's end to a GameListener.
 * After the start page finishes loading, it loads the game page.
 */
package app.game

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

class GameWebViewClient(
    private val startUrl: String,
    private val gameUrl: String,
    private val listener: GameListener,
) : WebViewClient() {

    /**
     * getQueryParameter throws on non-hierarchical URIs, so those URIs and absent names yield
     * null.
     */
    fun Uri.getQueryParam(name: String): String? {
        return if (!isHierarchical || !queryParameterNames.contains(name)) null else getQueryParameter(name)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        val urlStr = url ?: return
        val uri = Uri.parse(urlStr)
        val score = uri.getQueryParam("score")?.toIntOrNull() ?: 0

        // A numeric finish parameter ends the game; otherwise the score is reported. For example,
        // ?score=12&finish=1 calls onGameEnded(12), and a missing score counts as 0.
        uri.getQueryParam("finish")?.toIntOrNull()?.let { listener.onGameEnded(score) } ?: listener.onGameScoreChanged(score)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Only the start page triggers loading gameUrl.
        if (url == startUrl) {
            view?.loadUrl(gameUrl)
        }
    }
}
