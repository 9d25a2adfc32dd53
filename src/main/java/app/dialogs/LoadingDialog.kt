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
    var images: List<Int> = emptyList()
    var isIndeterminate = true
    var dimAmount = 0.5f
    var gravity = 0
    var frameCount = 1
    @set:JvmName("durationValue")
    var duration = 200L
    var repeatCount = ValueAnimator.INFINITE
    @set:JvmName("animationPropertyValue")
    var animationProperty = "rotationY"
    var period = 600L
    var startAngle = 0f
    var endAngle = 180f
    var pivot = 0f
    @set:JvmName("scaleValue")
    var scale = 1f
    private var fromAlpha = 1f
    private var toAlpha = 1f

    // the same settings under the names the games screen gives them
    fun setIcons(icons: List<Int>) { images = icons }
    fun setRepeating(repeating: Boolean) { isIndeterminate = repeating }
    fun setScale(value: Float) { scale = value }
    fun setOffset(value: Int) { gravity = value }
    fun setCount(value: Int) { frameCount = value }
    fun setDistance(value: Int) { duration = value.toLong() }
    fun setSpacing(value: Int) { pivot = value.toFloat() }
    fun setAnimationProperty(value: String) { animationProperty = value }
    fun setDuration(value: Int) { period = value.toLong() }
    fun setStartValue(value: Float) { startAngle = value }
    fun setEndValue(value: Float) { endAngle = value }
    fun setFromAlpha(value: Float) { fromAlpha = value }
    fun setToAlpha(value: Float) { toAlpha = value }

    private var animator: ObjectAnimator? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val image = ImageView(requireContext()).apply {
            images.firstOrNull()?.let { setImageResource(it) }
            scaleX = scale
            scaleY = scale
            alpha = fromAlpha
            animate().alpha(toAlpha).setDuration(period)
        }
        animator = ObjectAnimator.ofFloat(image, animationProperty, startAngle, endAngle).apply {
            duration = period
            repeatCount = if (isIndeterminate) ValueAnimator.INFINITE else this@LoadingDialog.repeatCount
            repeatMode = ValueAnimator.RESTART
            var frame = 0
            addUpdateListener {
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
        animator?.cancel()
        super.onDestroyView()
    }
}
