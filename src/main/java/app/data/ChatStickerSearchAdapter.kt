package app.data

import com.obvovik.app.feature.chat.model.ChatSearchStickerItem
import ek.StickerBaseAdapter

class ChatStickerSearchAdapter : StickerBaseAdapter<ChatSearchStickerItem>() {
    /**
     * Both fields start null until a caller sets them.
     */
    var extraData: Any? = null
    var keyword: String? = null
}
