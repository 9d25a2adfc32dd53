/*
 * Shows a toast through the app-wide context, accepting either text or a string resource id, and
 * returns it.
 */
package app.ui.helpers

import android.widget.Toast
import app.tools.toolsAppContext
import app.util2.ResourceUtils.getString

inline fun makeToast(content: Any, duration: Int = Toast.LENGTH_SHORT): Toast {
    // Any other type, such as a Long, throws IllegalArgumentException before a toast is made.
    val text: CharSequence = when (content) {
        is String -> content
        is CharSequence -> content
        is Int -> getString(content)
        else -> throw IllegalArgumentException("Content must be a String or a String resource id.")
    }
    val toast = Toast.makeText(toolsAppContext, text, duration)
    toast.show()
    return toast
}
