/*
 * Shows a bottom popup that lists coin records page by page, fetched by a network request whose
 * reply arrives as an EventBus event. onCreate binds the view, registers with EventBus and asks
 * for the first page. onEvent fills the adapter and stores the reply's lastId, and the load-more
 * listener passes that id on to ask for the next page. Registration must happen before any reply
 * is posted, and onDismiss unregisters so a dismissed popup gets no more events.
 */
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
import coin.log.CoinLogAdapter
import click.setOnClick

open class LantaRenDiamondDetailsPopup(context: Context) : BottomPopupView(context){

    lateinit var binding: VoiceRoomDiamondDetailsPopupBinding
    /**
     * Paging cursor taken from the latest reply; it stays null until a reply arrives.
     */
    private var lastId: Int? = null
    /**
     * Marks the first reply, which replaces the list or shows the empty view; later replies are
     * appended.
     */
    private var firstLoad = true

    private val adapter by lazy {
        CoinLogAdapter()
    }

    override fun getImplLayoutId(): Int = R.layout.voice_room_diamond_details_popup

    final override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
    }

    final override fun onCreate() {
        // Binds only once, so a repeated onCreate reuses the same binding.
        if (!::binding.isInitialized) {
            binding = VoiceRoomDiamondDetailsPopupBinding.bind(popupImplView)
        }

        // The next page starts after the last record of the previous one.
        adapter.loadMoreModule.setOnLoadMoreListener { requestRecords(lastId) }
        binding.ivBack.setOnClick { dismiss() }
        binding.recyclerView.adapter = adapter
        // The guard stops a second onCreate from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        requestRecords(null)
    }

    /** Asks for the records after [lastObjectId] (null: the first page); the reply is a GameCoinsRecordEvent. */
    private fun requestRecords(lastObjectId: Int?) {
        val request = JsonEventRequest(Any(), GameCoinsRecordEvent::class.java)
        request.requestData.setRequestUrl(ApiUrls.GAME_COINS_RECORD)
        request.requestData.addQueryData("lastObjectId", lastObjectId)
        request.enqueue()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GameCoinsRecordEvent){
        if (firstLoad){
            firstLoad = false
            // An empty first page shows the empty text instead of the list, and returns before
            // lastId or the load-more state is touched.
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
        lastId = event.lastId
        // While hasNext is true the adapter can ask for another page; false ends load-more.
        if (event.hasNext) adapter.loadMoreModule.loadMoreComplete()
        else adapter.loadMoreModule.loadMoreEnd()
    }

    companion object

}
