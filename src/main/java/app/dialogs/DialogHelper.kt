package app.dialogs

import android.app.Activity
import android.app.AlertDialog
import app.network.NetworkReachability
import android.content.Context
import app.currency.parseBaseResponse
import app.network.Option
import app.network.ErrorBody
import app.network.error
import androidx.fragment.app.Fragment
import app.ui.helpers.AlertDialogBuilder
import app.ui.helpers.createDialog
import app.ui.helpers.createFragmentDialog
import com.melrilia.gewt.R
import com.melrilia.gewt.network.models.base.BaseResponse
import com.melrilia.gewt.network.models.base.IxriTecException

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
    fun showError(activity: Activity, e: Option<*>?) {
        // Any missing step (no option, a successful response, no body, or no exception) leads to
        // the generic network error.
        val message = e?.error?.body?.let { parseBaseResponse(it) }?.exception?.message
        showErrorDialog(activity, message ?: activity.getString(R.string.app_network_error))
    }

    fun showRetryDialog(context: Context, tryAgainFunc: () -> Unit, onCancel: () -> Unit = {}) {
        // Builds the dialog and shows it at once.
        showDialog(context, tryAgainFunc, onCancel).show()
    }

    /** The no-connection dialog: retry runs the action again, cancel gives up. Not shown yet. */
    fun showDialog(context: Context, retry: () -> Unit, onCancel: () -> Unit = {}): AlertDialog =
        context.createDialog {
            setTitle(R.string.app_error_title)
            setMessage(R.string.app_network_error)
            setPositiveButton(R.string.app_retry) { retry() }
            // Dismisses first, then calls onCancel.
            setCancelButton { it.dismiss(); onCancel() }
        }.create()

    /** Without a connection shows the no-connection dialog and returns it; else null. */
    fun showErrorIfNeeded(fragment: Fragment, retry: () -> Unit, onCancel: () -> Unit): AlertDialog? =
        if (NetworkReachability.isReachable()) null
        else showDialog(fragment.requireActivity(), retry, onCancel).also { it.show() }

    /** Runs nothing itself: returns the no-connection dialog when the action must wait for a retry. */
    fun safeCall(fragment: Fragment, retry: () -> Unit): AlertDialog? = showErrorIfNeeded(fragment, retry) {}

    fun showError(fragment: Fragment, e: Option<*>?, onRetry: (() -> Unit)?) = showError(fragment.requireActivity(), e)
}

/**
 * Shown under the app's error title with a single OK button.
 */
fun Activity.showMessage(message: CharSequence) = DialogHelper.showErrorDialog(this, message)

fun Fragment.showMessage(message: CharSequence) = DialogHelper.showErrorDialog(requireActivity(), message)

/** The backend's error for a failed call, in a dialog. */
fun Activity.showResponseError(e: Option<*>) = DialogHelper.showError(this, e)

/** A dialog built in the fragment's activity; show() it. */
fun Fragment.alert(init: AlertDialogBuilder.() -> Unit): AlertDialogBuilder = createFragmentDialog(init = init)

/** The no-connection dialog when the connection is down (retry runs the action again); else null. */
fun Fragment.checkConnection(retry: () -> Unit): AlertDialog? = DialogHelper.safeCall(this, retry)

/**
 * The same OK-only dialog as showMessage, but under the attention title.
 */
fun Fragment.showWarningDialog(message: CharSequence) = alert {
    setTitle(R.string.attention)
    setMessage(message)
    setOkButton { it.dismiss() }
}.show()

/** The backend's exception of an answer, or the network error when there is none. */
fun Fragment.showErrorDialog(response: BaseResponse?, exception: IxriTecException?) =
    DialogHelper.showErrorDialog(
        requireActivity(), (exception ?: response?.exception)?.message ?: getString(R.string.app_network_error)
    )

/**
 * Null messages show the network error. An empty list shows an empty message.
 */
fun Fragment.showErrorDialog(titleResId: Int, messages: List<String>?) = alert {
    setTitle(titleResId)
    setMessage(messages?.joinToString("\n") ?: getString(R.string.app_network_error))
    setOkButton { it.dismiss() }
}.show()

/** Without a connection shows the no-connection dialog and returns it; else null. */
fun Fragment.showPendingError(retry: () -> Unit, onCancel: () -> Unit) = DialogHelper.showErrorIfNeeded(this, retry, onCancel)

/**
 * Always shows the dialog, with no connection check.
 */
fun Fragment.showNetworkError(retry: () -> Unit) = DialogHelper.showRetryDialog(requireContext(), retry)

/**
 * The response's own exception wins. Otherwise the error body is parsed, but only when error is an
 * ErrorBody.
 */
fun Fragment.showError(response: BaseResponse?, error: Any?) =
    showErrorDialog(response, response?.exception ?: (error as? ErrorBody)?.body?.let { parseBaseResponse(it) }?.exception)
