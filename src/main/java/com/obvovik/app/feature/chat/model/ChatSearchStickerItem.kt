/*
 * Builds one sticker search result row from JSON, keeping the keyword and request tag it came
 * from, and prepares a circular, size-64 thumbnail load parameter.
 */
package com.obvovik.app.feature.chat.model

import com.srain.cube.request.JsonData
import com.srain.cube.views.list.ListPositionedItemBase
import image.BubbleLayout

class ChatSearchStickerItem(
    position: Int,
    jsonData: JsonData,
    val keyword: String,
    val requestTag: Any
) : ListPositionedItemBase(position) {

    val desc = jsonData.optString("desc")
    val url = jsonData.optString("url")
    val thumbUrl = jsonData.optString("thumbUrl")

    override fun getViewType(): Int {
        return 0
    }

    /**
     * Declared after thumbUrl, so thumbUrl is already set when this runs; moved above it, the
     * builder would get an unset url.
     */
    val loadParam = BubbleLayout.Builder().url(thumbUrl).apply {
        size(64)
        circle = true
    }.build()

}
