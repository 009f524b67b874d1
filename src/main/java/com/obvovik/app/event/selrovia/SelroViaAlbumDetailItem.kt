package com.obvovik.app.event.selrovia

import app.listadapter.ListItem
import org.json.JSONObject

/** One private album item (view type 0): its review status, how often it was seen, and what the chat partner has of it. */
class SelroViaAlbumDetailItem(json: JSONObject, val isVideo: Boolean) : ListItem {
    val id: String = json.optString("id")
    val url: String = json.optString("url")
    val isPending = json.optString("status") == "PENDING"
    val isRefuse = json.optString("status") == "REFUSE"
    val isLocked = json.optBoolean("isLocked")
    val lockedMessage: String = json.optString("lockedMessage")
    val viewTimes = json.optInt("viewTimes")
    val seeStatus: String = json.optString("seeStatus")
    var isSelected = false

    override fun getViewType() = 0
}
