/*
 * Keeps a SelroViaFragment's adapter in step with album events, all handled on the main thread. A
 * full album event rebuilds the list. An upload event appends items and lowers the remaining
 * upload quota. A delete event drops matching items. A quota update event is passed on to the
 * stored album event. The album event saved by the first handler is state shared with the upload
 * and quota handlers; until one arrives, those handlers update nothing beyond the list.
 */
package app.lantatro

import app.listadapter.ListItem as BaseItem
import com.obvovik.app.event.selrovia.SelroViaAlbumDeletedEvent
import com.obvovik.app.event.selrovia.SelroViaAlbumDetailItem
import com.obvovik.app.event.selrovia.SelroViaAlbumEvent
import com.obvovik.app.event.selrovia.SelroViaAlbumUploadedEvent
import com.obvovik.app.event.selrovia.SelroViaCanUploadCountUpdateEvent
import com.obvovik.app.feature.selrovia.fragment.SelroViaFragment
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class SelroViaEventHandler(private val fragment: SelroViaFragment) : SimpleEventHandler() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelroViaAlbumEvent) {
        fragment.albumEvent = event
        // Only the two known type tags pick a list. Any other tag gives no detail items, leaving
        // only the placeholders.
        val postJsonObject: List<JSONObject> = when (fragment.typeTag) {
            "type_videos" -> event.video
            "type_photos" -> event.picture
            else -> emptyList()
        }
        val items = fragment.buildPlaceholderItems()
        for (json in postJsonObject) {
            // The flag is true only when this fragment shows videos.
            items.add(SelroViaAlbumDetailItem(json, fragment.typeTag == "type_videos"))
        }
        fragment.adapter.items = items
        fragment.adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelroViaAlbumUploadedEvent) {
        // Uploads for the other type are ignored, so each fragment only grows with its own type.
        if (fragment.typeTag != event.typeTag) {
            return
        }
        // The old count is where the new rows start. For example, 5 items and 3 uploads notify an
        // insert at position 5 for 3 rows.
        val originalSize = fragment.adapter.itemCount
        val successCount = event.uploadList.size
        for (json in event.uploadList) {
            fragment.adapter.items.add(SelroViaAlbumDetailItem(json, fragment.typeTag == "type_videos"))
        }
        fragment.adapter.notifyItemRangeInserted(originalSize, successCount)
        val albumEvent: SelroViaAlbumEvent = fragment.albumEvent ?: return
        // The quota drops by the number uploaded, for example 10 allowed minus 3 uploaded leaves
        // 7, and the adjusted count event is then posted.
        val canUploadCountEvent = albumEvent.obtainCanUploadCountByEvent() ?: return
        if (fragment.typeTag == "type_videos") {
            canUploadCountEvent.canUploadVideoCount = canUploadCountEvent.canUploadVideoCount - successCount
        } else if (fragment.typeTag == "type_photos") {
            canUploadCountEvent.canUploadPictureCount = canUploadCountEvent.canUploadPictureCount - successCount
        }
        canUploadCountEvent.post()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelroViaAlbumDeletedEvent) {
        val baseItems = fragment.adapter.items
        val newBaseItems: MutableList<BaseItem> = ArrayList()
        for (o in baseItems) {
            // Only detail items whose id is among the deleted ids are skipped; placeholders and
            // other items keep their order.
            if (o is SelroViaAlbumDetailItem && event.ids.contains(o.id)) {
                continue
            }
            newBaseItems.add(o)
        }
        // A new list replaces the old one rather than being edited in place, so a full refresh is
        // notified.
        fragment.adapter.items = newBaseItems
        fragment.adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelroViaCanUploadCountUpdateEvent) {
        val albumEvent: SelroViaAlbumEvent = fragment.albumEvent ?: return
        albumEvent.updateCanUploadCountByEvent(event)
    }

}
