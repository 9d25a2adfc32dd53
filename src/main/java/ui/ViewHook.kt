/*
 * Callback contract for view setup; implementers must supply onViewCreated, while onSetup does
 * nothing by default.
 */
package ui

import android.app.Activity
import android.os.Bundle
import android.view.View

interface ViewHook {
    fun onViewCreated(activity: Activity, view: View, savedInstanceState: Bundle?)
    fun onSetup(params: List<Any>) {}
}
