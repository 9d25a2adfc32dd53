// Stand-in for the Android host (a device can't be had here). Under Robolectric it does the system's part
// and no more: it starts the stand-in backend and points the app at it, lets Robolectric create the
// Application, launches LauncherActivity, then launches each activity the app starts and hands results
// back to the activity that asked for them, until the app rests. Each screen it reaches is printed with
// its visible texts. Run with the README's start command; tests drive the same host.
package stub

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.session.Session
import com.melrilia.gewt.gui.activities.LauncherActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

class AppHost(private val print: Boolean = false) {
    /** Every activity the app reached, in order; finished ones stay listed. */
    val reached = mutableListOf<Activity>()
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val callers = mutableMapOf<Activity, Activity>()

    /** The activity on top: the last reached one that is not finished. */
    val top: Activity? get() = reached.lastOrNull { !it.isFinishing && !it.isDestroyed }

    fun launch(intent: Intent = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)): AppHost {
        freshProcess()
        installProviders()
        // A link opens the activity whose intent filter takes it, as the system resolves it through the package manager.
        start(intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().packageManager)), null)
        return settle()
    }

    /** Clicks the visible view on top (the dialog first) whose text is [text], as a user's tap, then settles. */
    fun tap(text: String): AppHost {
        val dialog = (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }
        val root = dialog?.window?.decorView ?: popup() ?: top!!.window.decorView
        val view = find(root) { it is TextView && it.text.toString().trim().equals(text, ignoreCase = true) }
            ?: error("no \"$text\" on ${describe(top!!)}")
        if (print) println("-> tap \"$text\"")
        // A touch lands on the innermost clickable view around the text, as a row's or a button's.
        var target = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        // performClick runs only the click listener, while a real tap goes through touch dispatch,
        // so touch listeners and the pressed state never run here.
        target.performClick()
        return settle()
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (!view.isShown) return null
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** Runs the main looper and the app's started activities until nothing new happens for a while. */
    fun settle(maxSeconds: Int = 30): AppHost {
        val deadline = System.currentTimeMillis() + maxSeconds * 1000L
        // Rests after a second of real time with nothing to run, so that answers from the network arrive.
        var quiet = 0
        while (quiet < 10 && System.currentTimeMillis() < deadline) {
            val looper = shadowOf(Looper.getMainLooper())
            val busy = !looper.isIdle
            looper.idleFor(Duration.ofMillis(200))
            drawFrame()
            val started = startNext() or finishDone()
            reportTask()
            if (started || busy) quiet = 0 else { quiet++; Thread.sleep(100) }
        }
        if (print) top?.let { println(describe(it)) }
        return this
    }

    /** Draws the top screen once, as the display does each frame; views that animate by scrolling move on. */
    private fun drawFrame() {
        val view = top?.window?.decorView?.takeIf { it.width > 0 && it.height > 0 } ?: return
        // The frame's time, as the display's frame sets it, so that running animations move on and end.
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(view, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis())
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
    }

    /**
     * A launch is a new process: the activities of an earlier test in the same sandbox end, so that
     * they observe no more, and the user data that test left in the shared Session goes.
     */
    private fun freshProcess() {
        earlier.reversed().forEach { runCatching { it.destroy() } }
        earlier.clear()
        Session::class.java.getDeclaredField("userDataState").apply { isAccessible = true }
            .let { (it.get(null) as MutableLiveData<*>).value = null }
    }

    /** Creates the content providers that the manifest declares, as the system does when the app starts. */
    private fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
    }

    /** The system's view of the app's task: its top activity, as ActivityManager reports it. */
    private fun reportTask() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)
        val task = ActivityManager.RunningTaskInfo().apply { topActivity = top?.componentName }
        shadowOf(manager).setTasks(listOfNotNull(task.takeIf { top != null }))
    }

    /** Intents the app sent outside itself (a browser's page, say), which the host only records. */
    val outside = mutableListOf<Intent>()

    private fun start(intent: Intent, caller: Activity?) {
        if (intent.component == null) {
            outside += intent
            if (print) println("-> outside the app: ${intent.action} ${intent.data}")
            return
        }
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        if (print && caller != null) println(describe(caller))
        // The activity below is paused while another shows over it, and resumed when that one finishes.
        if ((caller as? LifecycleOwner)?.lifecycle?.currentState == Lifecycle.State.RESUMED) controllers.first { it.get() === caller }.pause()
        val controller = Robolectric.buildActivity(cls, intent)
        controllers += controller
        earlier += controller
        val activity = controller.get()
        reached += activity
        if (caller != null) callers[activity] = caller
        controller.setup()
    }

    /** Starts the next activity that some activity asked for; true when there was one. */
    private fun startNext(): Boolean {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val next = app.nextStartedActivity ?: return false
        start(next, top)
        return true
    }

    /** Destroys finished activities, handing each one's result to its caller; true when any was. */
    private fun finishDone(): Boolean {
        val done = controllers.filter { it.get().isFinishing && !it.get().isDestroyed }
        done.forEach { controller ->
            val activity = controller.get()
            val caller = callers[activity]
            val shadow = shadowOf(activity)
            if (caller != null && !caller.isDestroyed) {
                shadowOf(caller).receiveResult(activity.intent, shadow.resultCode, shadow.resultIntent)
            }
            // This stub stops and destroys the finished activity before it resumes the one on top.
            // Android does the reverse: it resumes the caller first and only then stops and
            // destroys the finished activity.
            controller.pause().stop().destroy()
            top?.let { controllers.first { c -> c.get() === it }.resume() }
        }
        return done.isNotEmpty()
    }

    companion object {
        private val earlier = mutableListOf<ActivityController<out Activity>>()

        /** The popup window shown last over the screens (a PopupWindow's root), if one shows. */
        fun popup(): View? = ReflectionHelpers.getField<List<View>>(
            ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews"
        ).lastOrNull { it.javaClass.name.endsWith("PopupDecorView") && it.isShown }

        /** The screen's name and the texts a user sees on it, with the dialog on top of it. */
        fun describe(activity: Activity): String {
            val texts = mutableListOf<String>()
            texts(activity.window.decorView, texts)
            (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.window?.decorView?.let {
                texts += "[dialog]"
                texts(it, texts)
            }
            popup()?.let {
                texts += "[popup]"
                texts(it, texts)
            }
            return "== ${activity.javaClass.simpleName}\n" + texts.joinToString("\n") { "   $it" }
        }

        private fun texts(view: View, into: MutableList<String>) {
            if (!view.isShown) return
            if (view is TextView) view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { into += it }
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }

    /** The start command's run: the backend, then the app from its launcher, or from the link that gewt.link names
     * (the account comes from the pom's gewt.google.account); gewt.taps names the texts to tap on the way, in order, as a user would. */
    @RunWith(RobolectricTestRunner::class)
    class Start {
        @Test
        fun run() {
            StandInBackend().serveApp(System.getProperty("gewt.google.account")).use {
                val link = System.getProperty("gewt.link").orEmpty()
                val host = if (link.isBlank()) AppHost(print = true).launch() else AppHost(print = true).launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                System.getProperty("gewt.taps").orEmpty().split(',').filter { it.isNotBlank() }.forEach { host.tap(it.trim()) }
            }
        }
    }
}
