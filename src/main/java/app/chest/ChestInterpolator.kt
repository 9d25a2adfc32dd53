package app.chest

import android.view.animation.Interpolator
import kotlin.math.sin

/** The chest's spring: it overshoots and settles back. */
class ChestInterpolator : Interpolator {
    /**
     * 0 maps to 0, and at 1 the sine term is multiplied by 0, so 1 maps to 1. For 0.2 the result
     * is 1.24 × 0.2 = 0.248.
     */
    override fun getInterpolation(input: Float): Float =
        (1 + sin(input * Math.PI * 2.5) * (1 - input) * 0.3).toFloat() * input
}
