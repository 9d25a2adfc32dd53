/*
 * Refreshes the widget's data through WidgetManager.updateData, then reports success, so no retry
 * is requested.
 */
package com.melrilia.gewt.managers.widget

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.widget.WidgetManager

/** The widget's periodic refresh. */
class WidgetUpdateWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        WidgetManager.updateData()
        return Result.success()
    }
}
