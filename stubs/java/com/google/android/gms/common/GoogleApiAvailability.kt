// Stand-in for Google Play services' GoogleApiAvailability (part of the Google sign-in stand-in): its error
// dialog names the error code, and cancelling it tells the listener.
package com.google.android.gms.common

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface

class GoogleApiAvailability private constructor() {

    /**
     * Always a dialog in this stub; Play services gives null for codes the user can't resolve.
     */
    fun getErrorDialog(activity: Activity, errorCode: Int, requestCode: Int, onCancel: DialogInterface.OnCancelListener?): Dialog =
        AlertDialog.Builder(activity)
            .setMessage("Google Play services error $errorCode")
            .setOnCancelListener(onCancel)
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
            .create()

    companion object {
        private val instance = GoogleApiAvailability()

        @JvmStatic
        fun getInstance() = instance
    }
}
