/*
 * Common base for chat list items: reads messageId, fid, type, object and isFromOfficial from the
 * JSON once at construction, while subclasses supply the view type.
 */
package app.chat.message3

import com.srain.cube.request.JsonData
import app.listadapter.ListItem

abstract class BaseMessage(json: JsonData) : ListItem {
    private val messageId = json.optString("messageId")
    private val fid = json.optString("fid")

    private val type = json.optString("type")

    val content = json.optString("object")

    val isFromOfficial = json.optBoolean("isFromOfficial")
}
