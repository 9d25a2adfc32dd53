/*
 * Defines the base for ad network providers. A caller passes start() an activity, parameters,
 * listeners and a result callback, and subclasses do the network-specific work in doStart().
 * Results reach the listeners through the protected notify methods, which walk the listener list
 * under a lock, and notifyChanged also records whether the run finished or failed. Any Throwable
 * thrown while starting is logged and reported as a failed state change. The lifecycle hooks and
 * the availability and login checks have default bodies that subclasses may override.
 */
package provider

import app.ads.AdNetwork
import android.app.Activity
import android.content.Intent
import app.logging.AdLogger
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

abstract class Provider {
    var ready = false

    var finished = false

    /**
     * Starts false and is written only by notifyChanged(), as the inverse of the state it reports.
     */
    var failed: Boolean = false
        private set

    @JvmField
    var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isFailed() = failed

    fun isFinished() = finished

    /** Set when the network says the user is not eligible for its offers. */
    var notEligible = false
        private set

    fun setNotEligible(notEligible: Boolean) {
        this.notEligible = notEligible
    }

    private val className: String = javaClass.name

    /**
     * Replaced as a whole by each start() call; the notify methods skip null entries.
     */
    private var listeners: List<Listener?> = ArrayList()

    protected var callback: ResultCallback? = null
        private set

    val title: String? = null
    lateinit var prettyName: String

    open fun onCleanup() {}

    interface Listener {
        fun onStateChanged(provider: Provider, enabled: Boolean)
        fun onAvailabilityChecked(provider: Provider, available: Boolean)
        fun onLoginChecked(provider: Provider, loggedIn: Boolean)
    }

    interface ResultCallback {
        fun onResult(provider: Provider)
    }

    abstract fun getInfo(): AdNetwork

    /** Whether this provider plays rewarded videos. */
    open val isSupported: Boolean get() = ready()

    open fun ready(): Boolean = false

    abstract fun isAllowed(): Boolean

    abstract fun canStart(): Boolean

    /**
     * By default this reports canStart() through onAvailabilityChecked, even when it is false.
     */
    open fun checkAvailability(activity: Activity?) {
        notifyAvailable(canStart())
    }

    abstract fun canHandle(activity: Activity): Boolean

    abstract fun isLoggedIn(): Boolean

    /**
     * By default this reports isLoggedIn() through onLoginChecked, whatever its value.
     */
    open fun checkLogin(activity: Activity?) {
        notifyLoggedIn(isLoggedIn())
    }

    open fun onCreate(activity: Activity?): Unit {}

    open fun onDestroy(activity: Activity?) {}

    open fun onResume(activity: Activity?) {}

    open fun onPause(activity: Activity?) {}

    open fun onStop(activity: Activity?) {}

    open fun validateParams(params: Map<String, String>?): Boolean {
        return true
    }

    /**
     * The callback and listeners are stored before doStart() so that any notify call made during
     * the start reaches them, and finished is reset so an earlier run's result does not carry
     * over.
     */
    fun start(activity: Activity, accountId: String?, params: Map<String, String>?, listeners: List<Listener?>, cb: ResultCallback?) {
        try {
            callback = cb
            synchronized(this.listeners) {
                this.listeners = listeners
            }
            finished = false
            doStart(activity, accountId, params)
        } catch (e: Throwable) {
            AdLogger.log("$className Provider failed $e")
            notifyChanged(false)
        }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    abstract fun doStart(activity: Activity, accountId: String?, params: Map<String, String>?)

    protected fun notifyChanged(enabled: Boolean) {
        // A true report marks the run finished and not failed; false marks it failed and not
        // finished.
        finished = enabled
        failed = !enabled
        synchronized(listeners) {
            for (l in listeners) {
                l?.onStateChanged(this, enabled)
            }
        }
    }

    protected fun notifyAvailable(available: Boolean) {
        synchronized(listeners) {
            for (l in listeners) {
                l?.onAvailabilityChecked(this, available)
            }
        }
    }

    protected fun notifyLoggedIn(loggedIn: Boolean) {
        enabled = false
        synchronized(listeners) {
            for (l in listeners) {
                l?.onLoginChecked(this, loggedIn)
            }
        }
    }

    abstract fun createIntent(activity: Activity?): Intent?
}
