/*
 * Handles a sticker search response. Each entry of data.list becomes a ChatSearchStickerItem
 * numbered by its place across all loaded pages. The items are appended, with the response, to the
 * owning ChatSearchStickerData. The event built from its registry is posted when the request
 * finishes.
 */
package com.obvovik.app.feature.chat.data

import chatdata.ChatSearchStickerData
import com.srain.cube.request.JsonData
import com.srain.cube.request.RequestDefaultHandler
import com.obvovik.app.event.chat.ChatSearchStickerEvent
import com.obvovik.app.feature.chat.model.ChatSearchStickerItem

internal class ChatSearchStickerDataDoQueryData1(private val data: ChatSearchStickerData) :
    RequestDefaultHandler<ChatSearchStickerEvent, JsonData>() {
    override fun processOriginData(originData: JsonData): ChatSearchStickerEvent {
        val response = originData.optJson("data")
        val items = ArrayList<ChatSearchStickerItem>()
        val list = response.optJson("list").toList()
        val page = data.registry
        // Positions restart at 0 on page 0. On later pages they continue after the items already
        // held: with 20 held, the new entries get 20, 21 and so on.
        val base = if (page.page == 0) 0 else page.items.size
        val size = list.size
        for (i in 0 until size) {
            val json = list[i]
            val keyword = data.keyword
            val extraData = data.extraData
            val item =
                ChatSearchStickerItem(
                    position = base + i, jsonData = json,
                    keyword = keyword, requestTag = extraData
                )
            items.add(item)
        }
        data.appendResults(response, items)
        val registry = data.registry
        return ChatSearchStickerEvent(
            data.extraData,
            data.keyword,
            registry.hasMore,
            registry.items
        )
    }

    override fun onRequestFinish(event: ChatSearchStickerEvent) {
        event.post()
    }
}
