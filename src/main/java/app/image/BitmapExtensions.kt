package app.image

import android.graphics.Bitmap
import android.view.View

/**
 * Shrinks this bitmap below [limitBytes] by recapturing [view] at falling scales; see
 * BitmapCompressor.compressToLimit (this bitmap may be recycled).
 */
fun Bitmap.compressToLimit(limitBytes: Int, view: View): Bitmap =
    BitmapCompressor.compressToLimit(this, limitBytes, view)
