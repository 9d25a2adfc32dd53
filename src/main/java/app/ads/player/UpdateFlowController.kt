/*
 * Drives the app-update prompt for one activity from the shared update state. attach stores the
 * activity and dismiss callback and observes UpdateStateHolder, so each new state reaches
 * onStateChanged. A session-required state starts an ActivityLauncher with a view intent for its
 * uri; a dismissed state is logged and the holder reset to idle. onResume relaunches a
 * session-required prompt whose launcher has stopped, close stops observing and cancels the
 * launcher, and clear then drops the references.
 */
package app.ads.player

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.chest.ActivityLauncher
import app.update.state.DismissedUpdateState
import app.update.state.IdleUpdateState
import app.update.state.SessionRequiredUpdateState
import app.update.state.UpdateState
import app.update.state.UpdateStateHolder
import app.support.EventLogger
import com.melrilia.gewt.MelriliaApplication

class UpdateFlowController {

    private val stateObserver: Observer<UpdateState>
    /**
     * Handed to each new ActivityLauncher.
     */
    private var onDismissListener : (() -> Unit)?
    private var launcher: ActivityLauncher?
    private var activity: AppCompatActivity?
    private var currentState: UpdateState? = null

    init {
        stateObserver = Observer(this::onStateChanged)
        onDismissListener = null
        launcher = null
        activity = null
    }

    private fun onStateChanged(state: UpdateState) {
        currentState = state
        when (state) {
            is SessionRequiredUpdateState ->
                launchUri(state)
            is DismissedUpdateState -> {
                activity?.let { EventLogger.logDismissed(it) }
                // Once reset to idle, later observers no longer receive the dismissed state and
                // log it again.
                UpdateStateHolder.setState(IdleUpdateState)
            }
            else -> {}
        }
    }

    fun launchUri(state: SessionRequiredUpdateState) {
        // Nothing to do while a launcher is still running.
        val activity = (this.activity to launcher).let {
            // A null activity also returns without launching.
            if (it.second?.isRunning() != true) return@let it.first
            null
        } ?: return
        // The intent is null when the uri is null or no installed app can open it.
        launcher = ActivityLauncher(
            activity,
            state.uri?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).takeIf { intent ->
                intent.resolveActivity(MelriliaApplication.instance.packageManager) != null
            }  },
            onDismissListener
        ).start()
    }

    fun close() {
        activity?.let { UpdateStateHolder.getState().removeObservers(it) }
        launcher?.cancel()
    }

    fun clear() {
        activity = null
        onDismissListener = null
        launcher = null
    }

    fun attach(activity: AppCompatActivity, onDismissListener: () -> Unit) {
        this.activity = activity
        this.onDismissListener = onDismissListener
        UpdateStateHolder.getState().observe(activity, stateObserver)
    }

    fun onResume() {
        (currentState as? SessionRequiredUpdateState)?.let {
            // A null launcher gives false here, so nothing is relaunched.
            if (launcher?.isRunning() == false) it else null
        }?.let(this::launchUri)
        activity?.let { UpdateStateHolder.getState().observe(it, stateObserver) }
    }

}
