package ui

import android.app.Activity
import android.os.Bundle
import android.view.View

/**
 * A placement key with the swipe direction the app's config names for it (read by resource name);
 * as a view hook it leaves the view as it is.
 */
data class PlacementConfig(val placement: Placement, val swipeDir: String) : ViewHook {
    /**
     * Empty, so adding this to activityHooks changes nothing on screen.
     */
    override fun onViewCreated(activity: Activity, view: View, savedInstanceState: Bundle?) {}
}
