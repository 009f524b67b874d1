/*
 * Tagged event carrying a keyword, a list of sticker items and a hasMore flag.
 */
package com.obvovik.app.event.chat

import com.obvovik.app.feature.chat.model.ChatSearchStickerItem
import com.obvovik.base.event.BaseEventWithTag

class ChatSearchStickerEvent(requestTag: Any, val keyword: String, val hasMore: Boolean, val mStickerItemList: List<ChatSearchStickerItem>): BaseEventWithTag(requestTag)
