package app.chest

import android.app.AlertDialog
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.ui.helpers.createDialog
import com.melrilia.gewt.R

/**
 * The update prompt: its button starts the update intent, or says that nothing can open it; closing
 * the prompt tells the dismiss listener.
 */
class ActivityLauncher(
    private val activity: AppCompatActivity,
    private val intent: Intent?,
    private val onDismiss: (() -> Unit)?,
) {
    private var dialog: AlertDialog? = null

    fun start(): ActivityLauncher {
        dialog = activity.createDialog {
            setTitle(R.string.update_title)
            // Without an intent the prompt only says that nothing can open the update, and it has
            // no update button.
            setMessage(if (intent != null) R.string.update_message else R.string.update_no_store)
            if (intent != null) setPositiveButton(R.string.update_button) { activity.startActivity(intent) }
            setCancelButton { it.dismiss() }
            // Runs on every close, whether from the cancel button or from cancel().
            setOnDismissListener { onDismiss?.invoke() }
        }.show()
        return this
    }

    /**
     * False before start() and after the prompt has closed.
     */
    fun isRunning() = dialog?.isShowing == true

    fun cancel() {
        dialog?.dismiss()
    }
}
