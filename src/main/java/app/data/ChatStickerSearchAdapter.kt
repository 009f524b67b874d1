/*
 * Adapter for sticker search results that carries a search keyword and optional extra data.
 */
package app.data

import com.obvovik.app.feature.chat.model.ChatSearchStickerItem
import recycler.MultiTypeAdapter

class ChatStickerSearchAdapter : MultiTypeAdapter<ChatSearchStickerItem>() {
    var extraData: Any? = null
    var keyword: String? = null
}
