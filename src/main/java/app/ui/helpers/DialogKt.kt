/*
 * Entry points that build an AlertDialogBuilder from a Fragment or Context and run the
 * configuration lambda on it; callers still call create() or show().
 */
package app.ui.helpers

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment

fun Fragment.createFragmentDialog(
    @StyleRes themeResId: Int? = null,
    init: AlertDialogBuilder.() -> Unit
): AlertDialogBuilder = activity!!.createDialog(themeResId, init)

fun Context.createDialog(
    @StyleRes themeResId: Int? = null,
    init: AlertDialogBuilder.() -> Unit
): AlertDialogBuilder = AlertDialogBuilder(this, themeResId).also(init)

fun View.dismissOnClick(dialog: DialogInterface) {
    setOnClickListener { dialog.dismiss() }
}
