/*
 * Media message item. The media type comes from the payload's duration field, the path from
 * mediaUrl, and the local-copy flag from isNewTipEnabled. It also holds reward info and a mutable
 * expanded flag for the view.
 */
package app.chat.message2

import app.message.AppMessage
import chatmessage.RewardInfo

class MediaItem(message: AppMessage) : BaseMessageItem(message) {

    val mediaType: Int
    val localPath: String
    val hasLocalCopy: Boolean
    val rewardInfo: RewardInfo
    var expanded = false

    init {
        val p = message.payload
        mediaType = p.duration
        localPath = p.mediaUrl
        hasLocalCopy = message.isNewTipEnabled()
        rewardInfo = RewardInfo(
            json.optJson("rewardInfo"),
        )
    }

    override val itemType: Int
        get() = 1006

}
