/*
 * Makes circular images for Picasso: it centre-crops the source to its shorter side, then paints
 * that square through a shader as a filled circle on a new transparent bitmap, recycling the
 * intermediate bitmaps along the way.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** Crops a loaded picture to a circle (avatars, game icons). */
class ImageTransform : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        // For a 300×200 source, size is 200 and the crop starts at (50, 0), keeping the middle of
        // the wider side.
        val square = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        // Skipped when createBitmap returned the source itself, which would otherwise be recycled
        // while still in use as the square.
        if (square != source) source.recycle()
        val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        // A circle of radius size/2 centred in the square touches all four edges; pixels outside
        // it stay transparent.
        Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint)
        square.recycle()
        return result
    }

    /**
     * Picasso folds this string into its cache key.
     */
    override fun key() = "circle"
}
