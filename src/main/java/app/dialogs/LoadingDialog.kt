/*
 * A DialogFragment that puts one ImageView on a transparent, dimmed window and drives it with an
 * ObjectAnimator. onCreateDialog reads the public fields once, so they must be set before the
 * dialog is created. The animator moves the named property from startAngle to endAngle each period
 * and may swap to the next image when a cycle ends. onDestroyView cancels the animator.
 */
package app.dialogs

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.DialogFragment

/**
 * The waiting dialog: its images turn in place one after the other (animationProperty from
 * startAngle to endAngle each period), over a dimmed screen.
 */
class LoadingDialog : DialogFragment() {
    /**
     * These are drawable resource ids. The first one is shown at the start, and the images swap
     * only when there are at least two.
     */
    var images: List<Int> = emptyList()
    var isIndeterminate = true
    var dimAmount = 0.5f
    var gravity = 0
    var frameCount = 1
    var duration = 200L
    /**
     * This is used only when isIndeterminate is false; otherwise the animator repeats without end.
     */
    var repeatCount = ValueAnimator.INFINITE
    var animationProperty = "rotationY"
    var period = 600L
    var startAngle = 0f
    var endAngle = 180f
    var pivot = 0f
    var scale = 1f
    var fromAlpha = 1f
    var toAlpha = 1f

    private var animator: ObjectAnimator? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val image = ImageView(requireContext()).apply {
            images.firstOrNull()?.let { setImageResource(it) }
            scaleX = scale
            scaleY = scale
            alpha = fromAlpha
            // Alpha fades once from fromAlpha to toAlpha over one period; with both at their
            // default of 1, nothing visible changes.
            animate().alpha(toAlpha).setDuration(period)
        }
        animator = ObjectAnimator.ofFloat(image, animationProperty, startAngle, endAngle).apply {
            duration = period
            repeatCount = if (isIndeterminate) ValueAnimator.INFINITE else this@LoadingDialog.repeatCount
            repeatMode = ValueAnimator.RESTART
            var frame = 0
            addUpdateListener {
                // The image changes only on an update whose fraction is exactly 1. frame is
                // pre-incremented and taken modulo the size, so with three images the order after
                // index 0 is 1, 2, 0.
                if (images.size > 1 && it.animatedFraction == 1f) image.setImageResource(images[++frame % images.size])
            }
            start()
        }
        return Dialog(requireContext()).apply {
            setContentView(image)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDimAmount(dimAmount)
        }
    }

    override fun onDestroyView() {
        // The animator is cancelled because it would otherwise keep repeating after the view is
        // gone.
        animator?.cancel()
        super.onDestroyView()
    }
}
