/*
 * Shrinks a view snapshot until its byte count fits within limitBytes. It does this by capturing
 * the view again at ever smaller scales through BitmapViewCapture, and it recycles each bitmap it
 * replaces, including the one passed in.
 */
package app.image

import android.graphics.Bitmap
import android.view.View

object BitmapCompressor {
    fun compressToLimit(
        bitmap: Bitmap,
        limitBytes: Int,
        view: View,
    ): Bitmap {
        // Values of 2 or less are rejected before any bitmap is touched.
        if (limitBytes <= 2) {
            throw IllegalArgumentException("limitBytes must be greater than 2")
        }
        var currentBitmap = bitmap
        var scale = 0.9f
        // Each pass captures at the current scale and then lowers it: 0.9, 0.89, 0.88 and on in
        // steps of 0.01. Once scale falls below 0.1 the step becomes 0.1, which drives it below
        // zero and ends with a 1x1 placeholder.
        while (currentBitmap.byteCount > limitBytes) {
            val newBitmap = BitmapViewCapture.captureViewBitmap(view, scale)
            // The caller's bitmap is recycled on the first pass, so the caller must not use it
            // afterwards unless it already fit the limit.
            currentBitmap.recycle()
            currentBitmap = newBitmap
            scale -= if (scale < 0.1f) 0.1f else {
                0.01f
            }
            if (scale < 0) {
                currentBitmap.recycle()
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
            }
        }
        return currentBitmap
    }
}
