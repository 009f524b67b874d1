/*
 * Bottom popup that binds its layout and gives the chat list a vertical `LinearLayoutManager`,
 * setting no adapter. Its `roomViewModel` getter returns null on every call.
 */
package com.obvovik.app.feature.lantaren.popup

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LantaRenChatMessageBinding
import com.lxj.xpopup.core.BottomPopupView
import com.obvovik.amo.R
import com.obvovik.app.feature.lantaren.viewmodel.RoomViewModel

class LantaRenChatMessagePopup protected constructor() : BottomPopupView(null){

    val roomViewModel: RoomViewModel?
        get() = null

    public override fun getImplLayoutId(): Int = R.layout.voice_room_chat_message_popup

    public override fun o() {
        var binding = LantaRenChatMessageBinding.bind(popupImplView)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

    }
}
