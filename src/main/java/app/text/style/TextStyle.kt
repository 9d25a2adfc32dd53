/*
 * Text drawing settings: alignment, size and the enabled flag come from the constructor, while
 * color is always black and the suffix is always a percent sign.
 */
package app.text.style

import android.graphics.Color
import android.graphics.Paint
import androidx.annotation.ColorInt

class TextStyle(val align: Paint.Align, val textSize: Float, val enabled: Boolean) {
    @ColorInt
    val color: Int = Color.BLACK
    val suffix: String = "%"
}
