package app.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.util2.logEvent

/** The app's outside actions and the events logged with them. */
object EventLogger {

    /** The user closed the update prompt. */
    fun logDismissed(activity: Activity) = logEvent("update_dismissed ${activity.localClassName}")

    fun startActivity(activity: Activity, intent: Intent) {
        // Implicit intents have no component, and then "open null" is logged.
        logEvent("open ${intent.component?.shortClassName}")
        activity.startActivity(intent)
    }

    /** Opens the user's mail app with the message and, when there is one, the log file attached. */
    fun sendEmail(context: Context, email: String?, subject: String, message: String, attachment: Uri?) {
        // The type "message/rfc822" keeps the chooser to mail apps.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("message/rfc822")
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, message)
        // The mail app needs read permission on the attachment's URI to open it.
        attachment?.let { intent.putExtra(Intent.EXTRA_STREAM, it).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }
        // A new task is needed because the context need not be an Activity.
        context.startActivity(Intent.createChooser(intent, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}


/** A dialog the user closed without acting. */
fun Context.logDismiss() = logEvent("dialog_dismissed")
