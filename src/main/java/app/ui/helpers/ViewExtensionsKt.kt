/*
 * Extension helpers for views. The visibility setters do nothing on a null receiver, and two of
 * them choose VISIBLE, INVISIBLE or GONE from a pair of flags. The list helpers apply one setter
 * to each view. The tint and clickability helpers set their property directly.
 */
package app.ui.helpers

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import app.util2.ResourceUtils.getColor

inline fun ImageView.setImageTint(@ColorRes colorRes: Int, mode: PorterDuff.Mode = PorterDuff.Mode.MULTIPLY) {
    // The resource id is resolved to a color int first; MULTIPLY tints light pixels fully and
    // leaves black pixels black.
    setColorFilter(getColor(colorRes), mode)
}

inline fun View.setBackgroundTint(@ColorInt color: Int) {
    // A single-color list, so every view state gets the same tint.
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
}

/**
 * False for INVISIBLE, so this is not the inverse of isVisible.
 */
inline val View.isGone: Boolean
    get() = visibility == View.GONE

inline fun View.makeUnclickable() {
    isClickable = false
}

inline fun TextView.setTextResAndShow(@StringRes res: Int) {
    setText(res)
    show()
}

inline val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

inline fun TextView.setTextAndShow(text: String) {
    setText(text)
    show()
}


fun View?.show() {
    this?.visibility = View.VISIBLE
}

// Shows the view on true; otherwise it becomes INVISIBLE when invisible is set, GONE otherwise.
inline fun View?.applyVisibility(visible: Boolean, invisible: Boolean = false) {
    return if (!visible && invisible) {
        this.makeInvisible()
    } else if (!visible) {
        this.hide()
    } else {
        this.show()
    }
}

inline fun List<View>.showAll() = forEach { it.show() }

fun View?.makeInvisible() {
    this?.visibility = View.INVISIBLE
}

// The first flag shows the view; otherwise it becomes INVISIBLE or GONE.
fun View?.updateVisibility(visible: Boolean, invisible: Boolean = false) {
    // Gives the same result as applyVisibility for every flag pair, for example (false, true)
    // makes the view INVISIBLE.
    return if (visible) {
        this.show()
    } else if (invisible) {
        this.makeInvisible()
    } else {
        this.hide()
    }
}

/**
 * Every view in the list gets the same pair of flags.
 */
fun List<View>.updateVisibilityAll(visible: Boolean, invisible: Boolean = false) {
    for (view in this) {
        view.updateVisibility(visible, invisible)
    }
}

inline fun List<View>.hideAll() = forEach { it.hide() }

/**
 * GONE removes the view from layout, unlike makeInvisible, which keeps its space.
 */
fun View?.hide() {
    this?.visibility = View.GONE
}

inline fun View.makeClickable() {
    isClickable = true
}
