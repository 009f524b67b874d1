/*
 * Subclasses turn a picked media selection item into a MessageData preview.
 */
package app.media.picker

import android.content.Context
import app.ui.message.MessageData
import com.obvovik.media.matisse.internal.entity.SelectionItem as Item

abstract class MediaPreviewFactory {
    abstract fun createPreview(context: Context, item: Item): MessageData
}
