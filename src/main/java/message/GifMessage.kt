package message

import app.message.AppMessage

/**
 * A GIF (a sticker) that the user sent: its picture's url; drawn by SendGifViewHolder.
 */
class GifMessage(message: AppMessage) : BaseMessage(message) {
    val url: String = message.payload.url.orEmpty()

    override val itemType: Int
        get() = 1040
}
