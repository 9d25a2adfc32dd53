package com.melrilia.gewt.gui.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ads.player.UpdateFlowController
import app.update.state.DismissedUpdateState
import app.update.state.UpdateStateHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.ViewHook

/**
 * The app's activity base: the view hooks that run when a screen's view is set up, work to run
 * once the activity is resumed, and coroutines tied to its lifecycle.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The hooks each screen adds. */
    val activityHooks: MutableList<ViewHook> = mutableListOf()

    /**
     * Actions waiting for the next resume. Both runWhenResumed and onResume change this list only
     * on the main thread.
     */
    private val pendingWhenResumed = mutableListOf<() -> Any?>()

    // Shows the update prompt while the backend asks for a newer app; closing it dismisses the state.
    private val updateFlow = UpdateFlowController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateFlow.attach(this) { UpdateStateHolder.setState(DismissedUpdateState) }
    }

    /**
     * The update flow is closed and cleared before super.onDestroy, while the activity is still
     * usable.
     */
    override fun onDestroy() {
        updateFlow.close()
        updateFlow.clear()
        super.onDestroy()
    }

    /**
     * Hooks run in the order they were added to activityHooks.
     */
    fun dispatchViewCreated(activity: Activity, view: View, savedInstanceState: Bundle?) {
        activityHooks.forEach { it.onViewCreated(activity, view, savedInstanceState) }
    }

    /** Runs the action on the main thread now when the activity is resumed, else when it next resumes. */
    fun runWhenResumed(action: () -> Any?) = runOnUiThread {
        // When the activity is already resumed the action runs at once and is not queued.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) action() else pendingWhenResumed += action
    }

    override fun onResume() {
        super.onResume()
        updateFlow.onResume()
        // The list is copied and cleared before the actions run, so an action that calls
        // runWhenResumed does not change the list being iterated.
        val pending = pendingWhenResumed.toList()
        pendingWhenResumed.clear()
        pending.forEach { it() }
    }

    /** Work off the main thread, cancelled with the activity. */
    fun launchBackground(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(Dispatchers.IO, block = block)

    /** Work on the main thread, cancelled with the activity. */
    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(Dispatchers.Main, block = block)
}
