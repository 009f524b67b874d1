/*
 * Holds media-picker settings as mutable fields. MatisseOptionsHolder keeps one shared instance,
 * so values set by one caller stay for the next. Helper methods derive answers from the fields,
 * such as whether the chosen MIME types are all images or all videos.
 */
package app.ui.message

import app.media.capture.CaptureStrategy
import imageloader.ImageEngine
import app.media.listener.OnCheckedListener
import app.media.listener.OnSelectedListener
import app.media.picker.MediaPreviewFactory
import app.util3.AppUtils
import com.obvovik.media.matisse.MimeType
import com.obvovik.media.matisse.internal.entity.SelectionItem as Item

class MatisseOptions {
    /**
     * Determine the media types that user can choose in the media grid.
     */
    var mimeTypes: Set<MimeType> = HashSet()

    var showSingleMediaType: Boolean = false

    var mimeTypeOnly = false

    @JvmField
    var captureStrategy: CaptureStrategy? = null

    var maxSelectable: Int = 0

    var maxSelectablePerMediaType: Int = 0

    var countable: Boolean = false

    var hasCamera: Boolean = false

    var onSelectedListener: OnSelectedListener? = null

    var hasVideoLimit: Boolean = false

    var videoMaxDuration: Long? = null

    // Whether the item is a video longer than 60 seconds
    fun isOverDuration(item: Item?): Boolean {
        // A null item is never over. For example, a duration of 61000 gives 61, which is over,
        // while 60000 gives 60, which is not.
        return item != null && item.isVideo && item.duration / 1000 > 60
    }

    var autoHideToolbar: Boolean = false

    var spanCount: Int = 1

    var selectedItems: MutableList<MediaPreviewFactory> = mutableListOf()

    var gridExpectedSize: Int = 3

    var thumbnailScale: Float = 0.5f

    var imageEngine: ImageEngine = AppUtils()

    internal fun containsOnlyImages(): Boolean {
        // This needs mimeTypeOnly. An empty mimeTypes set passes containsAll, so both this method
        // and containsOnlyVideos return true.
        return mimeTypeOnly && MimeType.imageTypes().containsAll(mimeTypes)
    }

    internal fun containsOnlyVideos(): Boolean {
        return mimeTypeOnly && MimeType.videoTypes().containsAll(mimeTypes)
    }

    internal fun setOnCheckedListener(listener: OnCheckedListener) {
        // The listener is ignored
    }

    object MatisseOptionsHolder {
        /**
         * Created on first access to the holder and shared afterwards.
         */
        val instance = MatisseOptions()
    }
}
