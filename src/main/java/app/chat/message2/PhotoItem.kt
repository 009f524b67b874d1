/*
 * Photo message item that builds a bubble image of size 96 with radius 8 from the payload URL. It
 * reads reward info from the message JSON.
 */
package app.chat.message2

import app.message.AppMessage
import chatmessage.RewardInfo
import image.BubbleLayout

class PhotoItem(message: AppMessage) :  BaseMessageItem(message) {

    val image: BubbleLayout
    val rewardInfo: RewardInfo

    init {
        val url = message.payload.url

        val b = BubbleLayout.Builder()
        b.size(96)
        b.radius(8f)
        image = b.url(url).build()

        rewardInfo = RewardInfo(json.optJson("rewardInfo"))
    }

    override val itemType: Int
        get() = 1022
}
