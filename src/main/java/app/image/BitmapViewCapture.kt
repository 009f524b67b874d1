/*
 * Renders a view into a new RGB_565 bitmap whose size is the view's size times scale, by drawing
 * the view through a canvas whose matrix applies the same scale.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.view.View

object BitmapViewCapture {
    fun captureViewBitmap(view: View, scale: Float): Bitmap {
        // The sizes truncate toward zero: a 1080x1920 view at scale 0.5 gives 540x960. A view with
        // zero width, or a side that truncates to 0, makes createBitmap throw.
        val width = (view.width * scale).toInt()
        val height = (view.height * scale).toInt()

        // Calculate inSampleSize
        val options = BitmapFactory.Options().apply {
            var sampleSize = 1
            val inverseScale = (1 / scale).toInt()
            while (sampleSize * 2 <= inverseScale) {
                sampleSize *= 2
            }
            inSampleSize = sampleSize
        }

        val bitmap =
            Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.RGB_565,
            ) // RGB_565 uses less memory than ARGB_8888
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE) // Fill the canvas with white color
        val matrix = Matrix()
        // Scaling the canvas lets the view draw at its own laid-out size while landing in the
        // smaller bitmap.
        matrix.postScale(scale, scale)
        canvas.setMatrix(matrix)
        view.draw(canvas)
        return bitmap
    }
}
