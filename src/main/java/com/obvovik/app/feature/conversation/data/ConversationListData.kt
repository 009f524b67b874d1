package com.obvovik.app.feature.conversation.data

import androidx.lifecycle.MutableLiveData
import apiurls.ApiUrls
import app.request.ResponseCallback
import com.obvovik.app.event.conversation.VisitorsListEvent
import com.obvovik.net.request.RequestWithJsonDataReturn
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import app.im.message.ConversationManager
import conversation.ConversationItem
import entity.ChatInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Rows of the conversation list (ConversationItems, newest on top by topWeight) and the total
 * unread count. Rows are put in with [update]/[remove]; [refresh] asks the conversation cache to
 * re-read every conversation, which updates the rows again, and asks for the user's visitors.
 */
class ConversationListData private constructor() {

    /** The list rows, in display order; safe to read from any thread. */
    @JvmField
    val mList: MutableList<Any> = CopyOnWriteArrayList()

    /** A copy of the rows after each change, for the list pages to show. */
    val rows = MutableLiveData<List<Any>>()

    val unreadCount: Int
        get() = mList.sumOf { (it as? ConversationItem)?.conversation?.unreadCount ?: 0 }

    @Synchronized
    fun update(info: ChatInfo) {
        val index = mList.indexOfFirst { (it as? ConversationItem)?.conversation?.chatId == info.chatId }
        if (index >= 0) {
            mList.removeAt(index)
        }
        val item = ConversationItem(info)
        val at = mList.indexOfFirst { ((it as? ConversationItem)?.conversation?.topWeight ?: Long.MIN_VALUE) < info.topWeight }
        if (at < 0) mList.add(item) else mList.add(at, item)
        rows.postValue(ArrayList(mList))
    }

    @Synchronized
    fun remove(chatId: String?) {
        mList.removeAll { (it as? ConversationItem)?.conversation?.chatId == chatId }
        rows.postValue(ArrayList(mList))
    }

    fun findItemByUid(uid: String?): ConversationItem? =
        mList.firstOrNull { (it as? ConversationItem)?.conversation?.toUserId == uid } as? ConversationItem

    fun refresh() {
        ConversationManager.loadAll()
        requestVisitors()
    }

    /** The users who opened the user's page (visitor/recent-list), posted as VisitorsListEvent for the visitors entrance. */
    private fun requestVisitors() {
        val request = RequestWithJsonDataReturn<JsonData>()
        request.requestData.setRequestUrl(ApiUrls.VISITOR_RECENT_LIST)
        request.setRequestFinishHandler(object : ResponseCallback<JsonData> {
            override fun onRequestFinish(result: JsonData) {
                VisitorsListEvent.fromJson(result.optJson("data")).post()
            }

            override fun onRequestFail(failData: FailData) {}
        })
        request.enqueue()
    }

    companion object {
        private val lazyInstance by lazy { ConversationListData() }

        @JvmStatic
        fun getInstance(): ConversationListData = lazyInstance
    }
}
