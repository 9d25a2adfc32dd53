/*
 * Defines a closed set of shape kinds: one shared rectangle whose bounds can be changed, an empty
 * marker, a float value holder, and a Drawable with a tint flag.
 */
package ObriFen

import android.graphics.RectF
import android.graphics.drawable.Drawable

sealed interface Shape {
    object RectShape : Shape {
        val bounds = RectF()
    }

    object EmptyShape : Shape

    class ValueShape : Shape {
        var value: Float = 0f
            private set
    }

    data class DrawableShape(
        /**
         * Drawable that should be displayed
         */
        val drawable: Drawable,
        /**
         * Whether the color of the drawable should be filtered
         */
        val tint: Boolean,
    ) : Shape {
        /**
         * Height divided by width: 1 when neither size is known (-1), 0 when only one is, e.g. 200
         * high by 100 wide gives 2.
         */
        val aspectRatio: Float = when {
            drawable.intrinsicHeight == -1 && drawable.intrinsicWidth == -1 -> 1f
            drawable.intrinsicHeight != -1 && drawable.intrinsicWidth != -1 -> {
                drawable.intrinsicHeight / drawable.intrinsicWidth.toFloat()
            }
            else -> 0f
        }
    }
}
