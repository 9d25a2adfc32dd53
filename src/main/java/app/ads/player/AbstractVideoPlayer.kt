/*
 * Base for screen components that keep a video id plus initialized and playing flags across saved
 * state. onViewReady stores the root view and host activity and, when a bundle is given, restores
 * the three values through restoreState; onSaveState writes them back under keys built from
 * keyPrefix. Subclasses change them through the protected accessors and find views inside the root
 * view or in one of its ancestors. onViewReady must run before either lookup, since both
 * dereference the root view with !!.
 */
package app.ads.player

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.melrilia.gewt.gui.base.ViewCallbacks

abstract class AbstractVideoPlayer : ViewCallbacks() {

    private var rootView: View? = null
    private var videoId: String? = null
    private var hostActivity: Activity? = null
    private var initialized: Boolean = false
    private var playing: Boolean = false

    /**
     * Put in front of every bundle key so several players can share one bundle; for example the
     * prefix "top" gives "topVideoId", "topInitialized" and "topPlaying".
     */
    abstract val keyPrefix: String

    private fun findParentViewGroup(view: View): ViewGroup? =
        view.parent as? ViewGroup

    override fun onViewReady(activity: Activity, view: View, state: Bundle?) {
        rootView = view
        this.hostActivity = activity
        state?.let {
            restoreState(
                it.getString("${keyPrefix}VideoId", null),
                it.getBoolean("${keyPrefix}Initialized", false),
                it.getBoolean("${keyPrefix}Playing", false)
            )
        }
    }

    protected fun setPlaying(value: Boolean) {
        playing = value
    }

    protected fun isInitialized() = initialized
    fun getVideoId() = videoId

    /**
     * Returns null when an ancestor on the way up is missing or no view has the id; a missing host
     * activity counts as not portrait.
     */
    protected fun findViewByIdInParent(id: Int): View? {
        // In portrait the lookup starts four levels above the root view, otherwise two.
        val isPortrait = hostActivity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
        val parent = if (isPortrait) {
            findParentViewGroup(rootView!!)?.let { findParentViewGroup(it)?.let {
                findParentViewGroup(
                    it
                )?.let {
                    findParentViewGroup(it)
                }
            } }
        } else findParentViewGroup(rootView!!)?.let { findParentViewGroup(it) }
        return parent?.findViewById(id)
    }

    fun restoreState(videoId: String?, initialized: Boolean, playing: Boolean) {
        this.videoId = videoId
        this.initialized = initialized
        this.playing = playing
    }

    protected fun setVideoId(videoId: String?) {
        this.videoId = videoId
    }

    protected fun getHostActivity() = hostActivity

    protected fun setInitialized(value: Boolean) {
        initialized = value
    }

    override fun onSaveState(state: Bundle) {
        state.putString("${keyPrefix}VideoId", videoId)
        state.putBoolean("${keyPrefix}Initialized", initialized)
        state.putBoolean("${keyPrefix}Playing", playing)
        super.onSaveState(state)
    }

    /**
     * Clears the activity and both flags but keeps the video id and root view.
     */
    override fun onRelease() {
        this.hostActivity = null
        this.initialized = false
        this.playing = false
    }

    protected fun isPlaying() = playing

    protected fun findViewByIdOrThrow(viewId: Int): View = rootView!!.findViewById<View>(
        viewId
    )

}
