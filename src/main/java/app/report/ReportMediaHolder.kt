/*
 * Keeps the report's fields with the picked media URIs, and posts them as a preview list made of
 * image items plus an add tile.
 */
package app.report

import android.net.Uri
import com.obvovik.app.event.report.ReportPreviewListEvent
import com.obvovik.app.feature.report.datamodels.ReportMediaAddItem
import com.obvovik.app.feature.report.datamodels.ReportMediaImageItem

class ReportMediaHolder(
     val requestTag: Any,
     val reportType: String?,
     val reason: String?,
     val objectId: String?,
     val isAnonymous: Boolean
) {

    val mediaUris: ArrayList<Uri> = ArrayList()

    fun postMediaPreview() {
        val list: ArrayList<Any> = ArrayList()
        for (uri in mediaUris) {
            list.add(ReportMediaImageItem(list.size, uri.toString()))
        }
        // The add tile takes the next index and appears only below three items; for example, two
        // images give indexes 0 and 1 and an add item at 2.
        if (list.size < 3) {
            list.add(ReportMediaAddItem(list.size))
        }
        ReportPreviewListEvent(list).post()
    }
}
