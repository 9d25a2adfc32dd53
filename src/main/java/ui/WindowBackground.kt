/*
 * Sets an activity's window background when a view is created, using a drawable resource layered
 * over a solid color. Without useImage, the layered drawable is applied at once. With useImage and
 * a bitmap resource, a draw listener builds, on the first draw, a bitmap scaled to the screen's
 * real size and applies it. A layout listener then removes the draw listener once that drawable
 * exists. Both listener lambdas share the captured finalDrawable.
 */
package ui

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import app.util2.ResourceUtils
import app.util2.getRealMetrics
import app.util2.scaleBitmap

class WindowBackground(
    private val drawableRes: Int,
    private val color: Int,
    private val hasFallback: Boolean,
    private val useImage: Boolean
) : ViewHook {

    // Detaches the draw listener once the background drawable exists.
    private fun removeDrawListener(
        finalDrawable: Drawable?,
        activity: Activity,
        initDrawListener: ViewTreeObserver.OnDrawListener?
    ) {
        // Until a draw has built the drawable, finalDrawable is still null and the draw listener
        // stays attached.
        if (finalDrawable != null) {
            activity.window.decorView.viewTreeObserver.removeOnDrawListener(initDrawListener)
        }
    }

    private fun applyBlurredBackground(
        finalDrawable: Drawable?,
        activity: Activity,
        drawable: Drawable?
    ): Drawable? {
        @Suppress("NAME_SHADOWING") var finalDrawable = finalDrawable
        // Builds only on the first call; later draws return the cached drawable unchanged.
        if (finalDrawable == null) {
            val manager = activity.windowManager
            val metrics = getRealMetrics(manager)
            // The only caller passes a drawable that has already been checked to be a
            // BitmapDrawable.
            val back = drawable as BitmapDrawable
            val bitmap =
                back.scaleBitmap(metrics.widthPixels, metrics.heightPixels)
            val toDraw = BitmapDrawable(activity.resources, bitmap)

            toDraw.gravity = Gravity.FILL

            val colorDrawable = ShapeDrawable().apply { paint.color = color }
            val layerDrawable = LayerDrawable(arrayOf(colorDrawable, toDraw))
            finalDrawable = layerDrawable
            activity.window.setBackgroundDrawable(finalDrawable)
        }
        return finalDrawable
    }

    override fun onViewCreated(activity: Activity, view: View, savedInstanceState: Bundle?) {
        var finalDrawable: Drawable? = null

        val drawable = ResourceUtils.getDrawable(drawableRes)

        var initDrawListener: ViewTreeObserver.OnDrawListener? = null

        // With useImage set and a resource that is not a bitmap, both finalDrawable and the
        // listener stay null, so only the no-fallback branch below can change the background.
        if (!useImage) {
            val colorDrawable = ShapeDrawable().apply { paint.color = color }
            val layerDrawable = LayerDrawable(arrayOf(colorDrawable, drawable))
            finalDrawable = layerDrawable
            activity.window.setBackgroundDrawable(finalDrawable)
        } else if (drawable is BitmapDrawable) {
            initDrawListener =
                ViewTreeObserver.OnDrawListener {
                    finalDrawable =
                        applyBlurredBackground(finalDrawable, activity, drawable)
                }
        }

        val act = activity as AppCompatActivity

        val supportActionBar = act.supportActionBar
        val hasSupportActionBar = supportActionBar?.isShowing == true

        // With no visible action bar and no fallback, a fixed resource replaces the window
        // background, overriding anything the non-image branch set.
        if (!hasSupportActionBar && !hasFallback) {
            act.window.setBackgroundDrawableResource(2131231608)
        } else if (initDrawListener != null) {
            act.window.decorView.viewTreeObserver.addOnDrawListener(initDrawListener)

            val layoutListener =
                ViewTreeObserver.OnGlobalLayoutListener {
                    removeDrawListener(finalDrawable, activity, initDrawListener)
                }

            act.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        } else if (finalDrawable != null) {
            // Reached only in the non-image case, where it applies again the background already
            // set above.
            act.window.setBackgroundDrawable(finalDrawable)
        }
    }
}
