/*
 * Reads chatroom dialog settings from one JSON object when constructed, and keeps the recommend
 * list as raw JSON.
 */
package chatroom.data

import com.srain.cube.request.JsonData

class ChatroomSettings(data: JsonData) {

    val showDialog: Boolean = data.optBoolean("showDialog")

    val showType: String = data.optString("showType")

    val focusOnUid: String = data.optString("focusOnUid")

    val recommendList = data.optJson("recommendList")
}
