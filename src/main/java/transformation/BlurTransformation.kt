/*
 * Glide transformation that blurs by shrinking the bitmap by sampling with filtering and
 * stretching it back to its own size. radius affects only the cache key and equality.
 */
package transformation

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Blurs a picture by shrinking it by sampling and stretching it back (radius only names the strength in its key). */
class BlurTransformation(private val radius: Int, private val sampling: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Each side is divided by sampling but kept at least 1 px. With sampling 4, a 10x3 bitmap
        // becomes 2x1.
        val small = Bitmap.createScaledBitmap(toTransform, maxOf(1, toTransform.width / sampling), maxOf(1, toTransform.height / sampling), true)
        // Scales back to the input's size and does not use outWidth or outHeight.
        return Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Both parameters go into the key, so results are cached apart for each radius and
        // sampling, in step with equals.
        messageDigest.update("transformation.BlurTransformation(radius=$radius,sampling=$sampling)".toByteArray())
    }

    override fun equals(other: Any?) = other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode() = "transformation.BlurTransformation$radius$sampling".hashCode()
}
