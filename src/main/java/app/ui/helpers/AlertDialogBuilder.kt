/*
 * Wraps the platform AlertDialog.Builder so callers configure a dialog through lambdas that
 * receive only the DialogInterface, then build it with create() or show(). Most setters forward
 * straight to the wrapped builder. The touch-outside flag and the show listener are instead kept
 * in fields and applied to the AlertDialog after builder.create(), since the platform builder has
 * no setters for them. Setters affect only dialogs created after they are called.
 */
package app.ui.helpers

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import app.html.htmlToSpanned

class AlertDialogBuilder(
    val ctx: Context,
    @StyleRes private val themeResId: Int?
) {
    /**
     * The two-argument constructor is used only when a theme is given; null falls back to the
     * context's default dialog theme.
     */
    private val builder =
        if (themeResId != null) AlertDialog.Builder(ctx, themeResId) else AlertDialog.Builder(ctx)

    /**
     * Defaults to true, so outside taps cancel the dialog unless turned off; it is a property of
     * the built dialog, hence applied in create().
     */
    private var cancelOnTouchOutside = true
    /**
     * Stored rather than forwarded so the callback can receive the typed AlertDialog instead of a
     * DialogInterface.
     */
    private var onShowListener: ((AlertDialog) -> Unit)? = null

    fun setTitle(@StringRes titleResId: Int) {
        builder.setTitle(titleResId)
    }

    fun setTitle(value: CharSequence) {
        builder.setTitle(value)
    }

    fun setMessage(@StringRes messageResId: Int) {
        builder.setMessage(messageResId)
    }

    fun setMessage(value: CharSequence) {
        // Unlike the resource overload, this text is parsed as HTML into a Spanned, so tags are
        // rendered and literal angle brackets need escaping; toString() also drops any spans
        // already on value.
        builder.setMessage(value.toString().htmlToSpanned())
    }

    fun setNeutralButton(@StringRes textResId: Int, onClicked: (DialogInterface) -> Unit) {
        // The wrapper drops the which-index argument, so handlers only see the dialog.
        builder.setNeutralButton(textResId) { dialog, _ -> onClicked(dialog) }
    }

    fun setNeutralButton(buttonText: String, onClicked: (DialogInterface) -> Unit) {
        builder.setNeutralButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun setPositiveButton(@StringRes textResId: Int, onClicked: (DialogInterface) -> Unit) {
        builder.setPositiveButton(textResId) { dialog, _ -> onClicked(dialog) }
    }

    fun setOkButton(onClicked: (DialogInterface) -> Unit) = setPositiveButton(android.R.string.ok, onClicked)

    fun setPositiveButton(buttonText: String, onClicked: (DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun setNegativeButton(@StringRes textResId: Int, onClicked: (DialogInterface) -> Unit) {
        builder.setNegativeButton(textResId) { dialog, _ -> onClicked(dialog) }
    }

    /**
     * With negative false the cancel label goes to the neutral slot; a later call for the same
     * slot replaces the earlier text and handler.
     */
    fun setCancelButton(negative: Boolean = true, onClicked: (DialogInterface) -> Unit) {
        if (negative) {
            setNegativeButton(android.R.string.cancel, onClicked)
        } else {
            setNeutralButton(android.R.string.cancel, onClicked)
        }
    }

    fun setCancelOnTouchOutside(yes: Boolean) {
        cancelOnTouchOutside = yes
    }

    fun setView(value: View) {
        builder.setView(value)
    }

    fun setOnDismissListener(handler: (DialogInterface) -> Unit) {
        builder.setOnDismissListener { dialog -> handler(dialog) }
    }

    fun setOnShowListener(onShow: (AlertDialog) -> Unit) {
        onShowListener = onShow
    }

    fun setOnCancelListener(handler: (DialogInterface) -> Unit) {
        builder.setOnCancelListener { dialog -> handler.invoke(dialog) }
    }

    fun setCancelable(cancelable: Boolean) {
        builder.setCancelable(cancelable)
    }

    fun create(): AlertDialog {
        val dialog = builder.create().apply {
            setCanceledOnTouchOutside(cancelOnTouchOutside)
        }
        // Set on the dialog because the builder has no show listener; the wrapper hands the
        // listener the concrete dialog rather than the DialogInterface the platform passes.
        onShowListener?.let { listener ->
            dialog.setOnShowListener {
                listener(dialog)
            }
        }
        return dialog
    }

    /**
     * Each call builds a fresh dialog through create(), so calling it twice shows two dialogs.
     */
    fun show(): AlertDialog {
        val dialog = create()
        dialog.show()
        return dialog
    }
}
