/*
 * Declares resource loading: bulk preloading, plus text and bitmap loads that deliver results
 * through callbacks. A bitmap load may throw InterruptedException or ExecutionException.
 */
package task.callback

import android.graphics.Bitmap
import resource.Resource
import java.util.concurrent.ExecutionException

interface ResourceLoader {
    fun preloadAll(resources: List<Resource>)

    fun loadText(resource: Resource, callback: (String) -> Unit)

    @Throws(InterruptedException::class, ExecutionException::class)
    fun loadBitmap(resource: Resource, callback: (Bitmap) -> Unit)
}
