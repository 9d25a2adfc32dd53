package app.dialogs

import android.app.Activity
import android.content.Context
import app.currency.parseBaseResponse
import app.network.Option
import app.network.error
import app.ui.helpers.createDialog
import com.melrilia.gewt.R

/** The app's error dialogs. */
object DialogHelper {

    fun showErrorDialog(context: Context, message: CharSequence) {
        context.createDialog {
            setTitle(R.string.app_error_title)
            setMessage(message)
            setOkButton { it.dismiss() }
        }.show()
    }

    /** Shows the backend's message for a failed call, or the network error when it gave none. */
    fun <T> showError(activity: Activity, e: Option<T>?) {
        val message = e?.error?.body?.let { parseBaseResponse(it) }?.exception?.message
        showErrorDialog(activity, message ?: activity.getString(R.string.app_network_error))
    }

    fun showRetryDialog(context: Context, tryAgainFunc: () -> Unit) {
        context.createDialog {
            setTitle(R.string.app_error_title)
            setMessage(R.string.app_network_error)
            setPositiveButton(R.string.app_retry) { tryAgainFunc() }
            setCancelButton { it.dismiss() }
        }.show()
    }
}
