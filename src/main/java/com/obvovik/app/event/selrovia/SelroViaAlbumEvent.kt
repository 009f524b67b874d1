package com.obvovik.app.event.selrovia

import com.obvovik.base.event.BaseJsonEvent
import com.srain.cube.request.JsonData
import org.json.JSONObject

/** The private album's answer: its pictures and videos, how many more of each may be uploaded, and the upload rule text. */
class SelroViaAlbumEvent(tag: Any?, data: JsonData?) : BaseJsonEvent(tag, data) {
    private val json = data ?: JsonData.create(null)
    val picture: List<JSONObject> = json.optJson("picture").toList().map { it.optMapOrNew() }
    val video: List<JSONObject> = json.optJson("video").toList().map { it.optMapOrNew() }
    var canUploadPictureCount: Int = json.optInt("canUploadPictureCount")
    var canUploadVideoCount: Int = json.optInt("canUploadVideoCount")
    val uploadRule: String? = json.optString("uploadRule")

    /** A count event holding this album's counts, to change and post. */
    fun obtainCanUploadCountByEvent(): SelroViaCanUploadCountUpdateEvent? =
        SelroViaCanUploadCountUpdateEvent(canUploadPictureCount, canUploadVideoCount)

    fun updateCanUploadCountByEvent(event: SelroViaCanUploadCountUpdateEvent) {
        canUploadPictureCount = event.canUploadPictureCount
        canUploadVideoCount = event.canUploadVideoCount
    }
}
