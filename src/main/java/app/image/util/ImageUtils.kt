package app.image.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import appengine.AppResources
import java.io.File
import java.io.FileOutputStream

/** Helpers of the image compressors: sampling, EXIF rotation and saving as JPEG. */
object ImageUtils {

    /** The largest power of two that keeps the decoded image at least [maxWidth] x [maxHeight]. */
    fun calculateInSampleSize(options: BitmapFactory.Options, maxWidth: Int, maxHeight: Int): Int {
        var inSampleSize = 1
        val width = options.outWidth
        val height = options.outHeight
        if (maxWidth <= 0 || maxHeight <= 0) return inSampleSize
        while (width / (inSampleSize * 2) >= maxWidth && height / (inSampleSize * 2) >= maxHeight) {
            inSampleSize *= 2
        }
        return inSampleSize
    }

    fun decodeSampledBitmap(file: File, maxWidth: Int, maxHeight: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(file.absolutePath, options)
            ?: throw IllegalArgumentException("not an image: $file")
    }

    /** Turns [bitmap] upright by the EXIF orientation of [file]. */
    fun correctOrientation(file: File, bitmap: Bitmap): Bitmap {
        val degrees = try {
            ExifInterface(file.absolutePath).rotationDegrees
        } catch (e: Exception) {
            0
        }
        if (degrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun outputName(file: File): String = "compressed_" + file.nameWithoutExtension + ".jpg"

    /** Writes [bitmap] as a JPEG of [quality] named [name] into the app's cache directory. */
    fun saveBitmap(source: File, bitmap: Bitmap, name: String, quality: Int): File {
        val dir = File(AppResources.getAppContext().cacheDir, "compress")
        dir.mkdirs()
        val out = File(dir, name)
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return out
    }
}
