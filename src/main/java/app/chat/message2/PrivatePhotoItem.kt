/*
 * Photo item whose width and height come from its URL. When the message is marked private, the
 * bubble image also gets a rounded-corner transformation.
 */
package app.chat.message2

import app.message.AppMessage
import chatmessage.MediaUtil
import chatmessage.RewardInfo
import image.BubbleLayout
import media.MediaSize
import transform.RoundedCorners

class PrivatePhotoItem(message: AppMessage) :  BaseMessageItem(message) {

    val url: String
    val width: Int
    val height: Int
    val isPrivate: Boolean
    val image: BubbleLayout
    val rewardInfo: RewardInfo

    override val itemType: Int
        get() = 1004

    init {
        url = message.payload.url
        val size = MediaSize(url)
        width = MediaUtil.width(size)
        height = MediaUtil.height(size)

        val actionKey = message.payload.attrsCopy.optJson("actionConfig").optString("key")
        // True only when attrsCopy.actionConfig.key equals "privatePhoto"; any other or missing
        // key gives false.
        isPrivate = actionKey == "privatePhoto"

        val b = BubbleLayout.Builder()
        b.width = width
        b.height = height
        b.radius(8f)
        if (isPrivate) {
            // Applied on top of the radius-8 bubble, only for private photos.
            b.transformation = RoundedCorners(6, 12)
        }
        image = b.url(url).build()

        rewardInfo = RewardInfo(json.optJson("rewardInfo"))
    }
}
