/*
 * Converts resource ids and names into colors, drawables, floats, strings, animations and inflated
 * views, and converts between dp and px. Lookups that take no context argument use
 * toolsAppContext, while density comes from the system resources. The ResourceUtils object
 * forwards to these extensions and adds a string lookup by name.
 */
package app.util2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.content.res.Resources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.html.htmlToSpanned as fromHtml
import app.tools.toolsAppContext

val Int.color get() = ContextCompat.getColor(toolsAppContext, this)

@JvmName("colorOf")
fun Int.getColor(): Int = color

val Int.getDrawable get() = ContextCompat.getDrawable(toolsAppContext, this)

/**
 * The result is truncated to whole pixels; the density keeps its fraction, so 2.75 stays 2.75.
 */
val Int.dpToPx: Int get() = (this * getDensity()).toInt()

fun dpToPx(value: Int): Int = value.dpToPx

/**
 * This also truncates: 10 px at density 2.75 gives 3.63, returned as 3.
 */
val Int.pxToDp: Int get() = (this / getDensity()).toInt()

@Suppress("DEPRECATION")
private fun getDensity() = Resources.getSystem().displayMetrics.density

@Suppress("DEPRECATION")
val Int.getDimen: Float
    get() = ResourcesCompat.getFloat(toolsAppContext.resources, this)

@Suppress("DEPRECATION")
fun Int.getStringArray(context: Context = toolsAppContext): Array<String> =
    context.resources.getStringArray(this)

/**
 * Wraps the text in u tags and parses the result with htmlToSpanned.
 */
val String.toUnderlinedHtml get() = "<u>${this}</u>".fromHtml()

fun loadAnimation(animationRes: Int): Animation =
    AnimationUtils.loadAnimation(toolsAppContext, animationRes)

fun Int.loadAnimationWithDuration(duration: Long): Animation {
    // The given duration replaces whatever the animation resource declared.
    return loadAnimation(this).apply {
        this.duration = duration
    }
}

@Suppress("DEPRECATION")
fun Int.formatString(vararg arguments: Any?): String =
    String.format(toolsAppContext.getString(this), *arguments)

@Suppress("DEPRECATION")
fun Int.getFormattedString(vararg arguments: Any?): String =
    toolsAppContext.getString(this, *arguments)

@Suppress("DEPRECATION")
fun Int.getString(context: Context = toolsAppContext): String =
    context.resources.getString(this)

@Suppress("DEPRECATION")
fun String.getDrawableId(context: Context = toolsAppContext): Int =
    context.resources.getIdentifier(this, "drawable", context.packageName)

/**
 * With a null root the view is returned unattached and without parent layout params. With a root,
 * the view is attached and the root is returned.
 */
fun Int.inflate2(
    ctx: Context = toolsAppContext,
    root: ViewGroup? = null
): View =
    LayoutInflater.from(ctx).inflate(this, root)

/** The same resources for callers that name them through ResourceUtils. */
object ResourceUtils {
    fun getString(id: Int): String = id.getString()
    fun getColor(id: Int): Int = id.color
    fun getDrawableId(name: String): Int = name.getDrawableId()
    fun getDimen(id: Int): Float = id.getDimen
    fun getDrawable(id: Int) = id.getDrawable
    fun formatString(id: Int, vararg arguments: Any?): String = id.formatString(*arguments)
    fun getFormattedString(id: Int, vararg arguments: Any?): String = id.getFormattedString(*arguments)

    /** The string resource of that name, or "" when there is none. */
    fun getString(name: String): String =
        toolsAppContext.resources.getIdentifier(name, "string", toolsAppContext.packageName).let { if (it == 0) "" else it.getString() }
}
