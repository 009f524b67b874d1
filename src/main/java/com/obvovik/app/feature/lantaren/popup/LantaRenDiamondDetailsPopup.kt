package com.obvovik.app.feature.lantaren.popup

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.obvovik.amo.R
import com.obvovik.app.event.coin.GameCoinsRecordEvent
import com.obvovik.base.net.request.JsonEventRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import databinding.VoiceRoomDiamondDetailsPopupBinding
import app.util3.AppUtils
import apiurls.ApiUrls
import diamond.DiamondRecordAdapter
import views.setOnClick

/**
 * Bottom popup listing diamond records page by page; each response event either fills the empty
 * list or appends to it.
 */
open class LantaRenDiamondDetailsPopup(context: Context) : BottomPopupView(context){

    lateinit var binding: VoiceRoomDiamondDetailsPopupBinding
    private var lastId: Int? = null
    private var firstLoad = true

    private val adapter by lazy {
        DiamondRecordAdapter()
    }

    override fun getImplLayoutId(): Int = R.layout.voice_room_diamond_details_popup

    /**
     * Unregisters after the popup closes, pairing with the register call in onCreate.
     */
    final override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

    final override fun onCreate() {
        // Binds only once, so a repeated onCreate reuses the existing binding.
        if (!::binding.isInitialized) {
            binding = VoiceRoomDiamondDetailsPopupBinding.bind(popupImplView)
        }

        adapter.loadMoreModule.setOnLoadMoreListener(DiamondLoadMoreListener(this))
        binding.ivBack.setOnClick { dismiss() }
        binding.recyclerView.adapter = adapter
        // Registered before the request is queued so the response event has a subscriber.
        EventBus.getDefault().register(this)
        val request = JsonEventRequest(Any(), GameCoinsRecordEvent::class.java)
        request.requestData.setRequestUrl(ApiUrls.GAME_COINS_RECORD)
        request.requestData.addQueryData("lastObjectId", null)
        request.enqueue()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GameCoinsRecordEvent){
        // The first response replaces the list and later ones append. An empty first response
        // shows the empty view and returns before any paging state is set.
        if (firstLoad){
            firstLoad = false
            if (event.items.isEmpty()){
                //无数据
                AppUtils.makeGone(binding.recyclerView)
                AppUtils.makeVisible(binding.tvEmpty)
                return
            }
            adapter.setList(event.items)
        }else{
            adapter.addData(event.items)
        }
        // Kept for the next page request.
        lastId = event.lastId
        if (event.hasNext) adapter.loadMoreModule.loadMoreComplete()
        else adapter.loadMoreModule.loadMoreEnd()
    }

    companion object

}
