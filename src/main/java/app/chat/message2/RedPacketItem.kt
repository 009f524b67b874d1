/*
 * Red packet message item whose title comes from the JSON title field; its view type is 1020.
 */
package app.chat.message2

import app.message.AppMessage

class RedPacketItem(message: AppMessage) :  BaseMessageItem(message) {

    val title: String

    init {
        title = json.optString("title")
        val redPacketId = json.optString("red_packet_id")
        val redPacketType = json.optString("red_packet_type")
    }

    override val itemType: Int
        get() = 1020
}
