/*
 * Re-encodes an image at a fixed quality of 75 after correcting its orientation. After the first
 * compress call on an instance, it reports that any image is compressed enough.
 */
package app.image.compress

import android.graphics.BitmapFactory
import app.image.util.ImageUtils
import java.io.File
import java.io.FileNotFoundException

class QualityImageCompressor : ImageCompressor {
    private val quality = 75
    private var compressed = false

    @Throws(FileNotFoundException::class)
    override fun compress(imageFile: File): File {
        val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
        val newBitmap = ImageUtils.correctOrientation(imageFile, bitmap)
        val newFile: File = ImageUtils.saveBitmap(imageFile, newBitmap, ImageUtils.outputName(imageFile), quality)
        // The flag belongs to the instance, not to the file, and is set only after saving returns
        // without throwing.
        compressed = true
        return newFile
    }

    override fun isCompressedEnough(imageFile: File): Boolean {
        return compressed // only compress once
    }
}
