package com.obvovik.app.feature.chat.viewholder

import app.chat.holder.BaseChatSendStatusHolder

/**
 * Base of the private-album (SelroVia) message rows: binds the item and its send state; the
 * subclass names the layout.
 */
abstract class BaseSelroViaViewHolder<T> : BaseChatSendStatusHolder<T>() {

    override fun showData(position: Int, data: T) {
        bindStatus(position, data)
    }
}
