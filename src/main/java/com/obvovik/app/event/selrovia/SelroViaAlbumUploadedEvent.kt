package com.obvovik.app.event.selrovia

import com.obvovik.base.event.BaseEventWithTag
import com.srain.cube.request.JsonData
import org.json.JSONObject

/** Items just uploaded to the private album (data's "list"), for the tab typeTag ("type_photos" or "type_videos"). */
class SelroViaAlbumUploadedEvent(tag: Any?, data: JsonData, val typeTag: String) : BaseEventWithTag(tag) {
    val uploadList: List<JSONObject> = data.optJson("list").toList().map { it.optMapOrNew() }
}
