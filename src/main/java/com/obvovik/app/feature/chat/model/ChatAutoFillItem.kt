/*
 * Wraps one auto-fill suggestion text for a positioned list with a single view type; isAIRecommend
 * holds only for an explicitly null id.
 */
package com.obvovik.app.feature.chat.model

import com.srain.cube.views.list.ListPositionedItemBase

class ChatAutoFillItem(position: Int, val text: String, val type: String, val id: Int? = -1) :
    ListPositionedItemBase(position) {

    override fun getViewType(): Int {
        return 0
    }

    val isAIRecommend:Boolean
        get() {
            return id == null
        }

}
