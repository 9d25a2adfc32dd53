package com.melrilia.gewt.gui.base

import android.app.Activity
import android.os.Bundle
import android.view.View

/**
 * Per-view hooks: onViewReady when the view exists, onRelease when it is torn down.
 */
abstract class ViewCallbacks {
    open fun onViewReady(activity: Activity, view: View, arguments: Bundle?) {}

    open fun onRelease() {}

    // No-op by default; subclasses override it to write their state into the bundle
    open fun onSaveState(bundle: Bundle) {

    }
}
