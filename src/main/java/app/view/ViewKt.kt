/*
 * Wraps a view as a ViewProperty<View> by constructing NetworkApi with it.
 */
package app.view

import android.view.View
import app.property.ViewProperty

fun View.toProperty(): ViewProperty<View> = NetworkApi(this)
