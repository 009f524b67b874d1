/*
 * Shrinks an image by decoding it with a sample size bounded by the max width and height, then
 * fixing its orientation and saving it. isCompressedEnough reads only the image bounds to decide
 * whether sampling would shrink the image any further.
 */
package app.image.compress

import android.graphics.BitmapFactory
import app.image.util.ImageUtils
import java.io.File
import java.io.FileNotFoundException

/**
 * 通过采样(inSampleSize)对图片进行压缩
 */
class SampleImageCompressor : ImageCompressor {
    private val maxWidth: Int
    private val maxHeight: Int

    constructor(maxWidth: Int, maxHeight: Int) {
        this.maxWidth = maxWidth
        this.maxHeight = maxHeight
    }

    @Throws(FileNotFoundException::class)
    override fun compress(imageFile: File): File {
        val bitmap = ImageUtils.decodeSampledBitmap(imageFile, maxWidth, maxHeight)
        val newBitmap = ImageUtils.correctOrientation(imageFile, bitmap)
        // Quality 100 is used because the size reduction comes from sampling alone.
        return ImageUtils.saveBitmap(imageFile, newBitmap, ImageUtils.outputName(imageFile), 100)
    }

    override fun isCompressedEnough(imageFile: File): Boolean {
        // 先解析出宽和高
        val options = BitmapFactory.Options()
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels, so the
        // check stays cheap.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imageFile.absolutePath, options)

        val inSampleSize = ImageUtils.calculateInSampleSize(options, maxWidth, maxHeight)
        // inSampleSize <= 1 时无需再压缩
        return inSampleSize <= 1
    }
}
