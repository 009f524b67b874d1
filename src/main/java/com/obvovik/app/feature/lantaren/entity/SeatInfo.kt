/*
 * Parses one seat's JSON into user, mute, speaking, name and charm values. It implements ListItem
 * so seats can be compared by identity (same room and user) and by content. deepCopy writes the
 * fields back to JSON and parses that JSON again.
 */
package com.obvovik.app.feature.lantaren.entity

import adapter.ListItem
import com.srain.cube.request.JsonData
import com.obvovik.base.data.UserInfoDataProvider
import com.obvovik.base.model.User
import java.io.Serializable

class SeatInfo(jsonData: JsonData, private val roomId: String) : Serializable, ListItem<SeatInfo> {
    private val userData: JsonData
    val user: User
    var muteStatus: Boolean // true静音，false开启语音
    val name: String
    var speaking: Boolean

    var svgaKey: String
    var avatarDecorationKey: String

    /**
     * 麦位魅力值，魅力值不小于10000时，显示魅力值÷1000，截取一位小数+”k”，例如：10100时，显示10.1k
     */
    val charm: Int
    val charmDesc: String

    init {
        // Pushes the nested user JSON into the shared UserInfoDataProvider before the same object
        // is parsed into this seat's User.
        UserInfoDataProvider.instance.updateFromJson(jsonData.optJson("user"))
        userData = jsonData.optJson("user")
        user = User.fromJson(userData)
        // Only the exact string "mute" counts as muted; any other value, or a missing key, means
        // the mic is open.
        muteStatus = jsonData.optString("muteStatus") == "mute"
        name = jsonData.optString("name")
        speaking = jsonData.optBoolean("speaking")
        svgaKey = ""
        avatarDecorationKey = ""
        charm = userData.optInt("charm")
        charmDesc = when {
            charm >= 10_000 -> {
                // For 10100: 10100 % 1000 = 100, then / 100 = 1, and 10100 / 1000 = 10, giving
                // "10.1k". The digit is cut off, not rounded, so 12999 gives "12.9k".
                val remainder = charm % 1000 / 100 // 计算小数点后一位
                "${charm / 1_000}.${remainder}k" // 格式化输出
            }

            else -> {
                charm.toString()
            }
        }
    }

    /**
     * Charm survives the copy because it lives inside userData. svgaKey and avatarDecorationKey go
     * back to empty, and the copy updates UserInfoDataProvider again.
     */
    override fun deepCopy(): SeatInfo {
        val data = JsonData.newMap().apply {
            put("user", userData)
            put("name", name)
            put("muteStatus", if (muteStatus) "mute" else "unmute")
            put("speaking", speaking)
        }
        return SeatInfo(data, roomId)
    }

    /**
     * A seat is the same item when it is the same instance, or when it has the same roomId and an
     * equal user. Null is never the same item.
     */
    override fun isSameItem(other: SeatInfo?): Boolean {
        return this == other || other?.let {
            if (this.roomId != it.roomId) {
                return false
            }
            return user == it.user
        } ?: false
    }

    /**
     * Returns false on null or on the first differing field, then leaves the final answer to
     * User.isSameContent.
     */
    override fun isSameItemContent(other: SeatInfo?): Boolean {
        return other?.let {
            val info = it
            if (speaking != info.speaking) {
                return false
            }
            if (muteStatus != info.muteStatus) {
                return false
            }
            if (charm != info.charm) {
                return false
            }
            if (name != info.name) {
                return false
            }
            return user.isSameContent(info.user)
        } ?: false
    }

    override fun getViewType(): Int {
        return 0
    }
}
