@file:JvmName("ViewInflater")

package ui.transactions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflate a view hierarchy with this view group as the parent.
 *
 * @receiver The parent view.
 * @param layoutRes The layout resource to inflate.
 * @param attachToRoot Whether the inflated view is attached to the parent.
 */
fun ViewGroup.inflate2(layoutRes: Int, attachToRoot: Boolean = false): View {
    // Passing this view group as parent gives the inflated root its layout params; with
    // attachToRoot false the inflated view is returned, not the parent.
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}
