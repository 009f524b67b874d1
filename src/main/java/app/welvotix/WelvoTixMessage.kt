/*
 * Room chat message that is either built fresh, with the current user from UserData as sender and
 * empty strings elsewhere, or read from JSON. toJsonData writes it back to a JSON map. Both
 * directions use the key names held in the Factory companion. Only senderUid is fixed after
 * construction; the other fields can be changed later.
 */
package app.welvotix

import com.srain.cube.request.JsonData
import userdata.UserData

class WelvoTixMessage {
    val senderUid: String
    var targetUid: String
    var text: String
    var type: String
    var subtype: String
    var attrs: JsonData? = null
    var mentionUsers: JsonData? = null

    /**
     * 创建一个房间消息, 默认发送者是自己
     */
    constructor() {
        this.senderUid = UserData.instance.uid
        this.type = ""
        this.subtype = ""
        this.targetUid = ""
        this.text = ""
    }

    constructor(msg: JsonData) {
        this.senderUid = msg.optString(senderUidKey)
        this.type = msg.optString(typeKey)
        this.subtype = msg.optString(subtypeKey)
        this.targetUid = msg.optString(targetUidKey)
        this.text = msg.optString(textKey)
        this.attrs = msg.optJson(attrsKey)
        this.mentionUsers = msg.optJson(mentionUsersKey)
    }

    /**
     * put is called for every field under the same keys the JSON constructor reads, attrs and
     * mentionUsers included whatever their value.
     */
    fun toJsonData(): JsonData {
        return JsonData.newMap().apply {
            put(senderUidKey, senderUid)
            put(typeKey, type)
            put(subtypeKey, subtype)
            put(textKey, text)
            put(targetUidKey, targetUid)
            put(attrsKey, attrs)
            put(mentionUsersKey, mentionUsers)
        }
    }

    /**
     * mentionUsers is not part of this text.
     */
    override fun toString(): String {
        return "WelvoTixMessage{" +
                "senderUid='" + senderUid + '\'' +
                ", targetUid='" + targetUid + '\'' +
                ", text='" + text + '\'' +
                ", type='" + type + '\'' +
                ", subtype='" + subtype + '\'' +
                ", attrs=" + attrs +
                '}'
    }

    companion object Factory {
        /**
         * 创建一个房间消息, 默认发送者是自己
         */
        fun create(): WelvoTixMessage {
            return WelvoTixMessage()
        }

        /**
         * Built from an empty map on first access, then one instance is shared by all callers;
         * since its fields are vars, a change made through one caller is seen by every other.
         */
        val empty by lazy { WelvoTixMessage(JsonData.newMap()) }

        val senderUidKey = "senderUid"
        val typeKey = "type"
        val subtypeKey = "subtype"
        val targetUidKey = "targetUid"
        val textKey = "text"
        val attrsKey = "attrs"
        val mentionUsersKey = "mentionUsers"
    }
}
