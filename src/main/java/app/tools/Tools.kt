/*
 * Exposes the application context and a constant analytics switch to other code.
 */
package app.tools

import android.content.Context
import com.melrilia.gewt.MelriliaApplication

val toolsAppContext: Context get() = MelriliaApplication.instance

fun isAnalyticsEnabled(): Boolean = true
