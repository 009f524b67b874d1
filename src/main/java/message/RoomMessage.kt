package message

import recycler.MultiTypeAdapter

/**
 * One line of a voice room's message list: who sent it, its text (or image url) and the row type
 * that draws it (one of the TYPE_ constants).
 */
class RoomMessage @JvmOverloads constructor(
    private val type: Int,
    val senderName: String,
    val text: String,
    val imageUrl: String = "",
) : MultiTypeAdapter.ViewTypeProvider {

    override fun getViewType(): Int = type

    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_IMAGE = 200
        const val TYPE_SYSTEM = 300
        const val TYPE_NOTICE = 400
        const val TYPE_GIFT = 500
        const val TYPE_ENTER = 700
    }
}
