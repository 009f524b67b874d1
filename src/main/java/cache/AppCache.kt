package cache

import android.graphics.Bitmap

/** The face picture that the face detection captured last; cleared when its screen closes. */
object AppCache {
    @JvmStatic
    var cache: Bitmap? = null
}
