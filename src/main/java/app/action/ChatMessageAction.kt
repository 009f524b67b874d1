/*
 * Dispatches chat-related pushes by a numeric type. Some types refresh cached user data, some
 * start a user-info fetch, some post UI events and some queue conversation loads. The payload's
 * shape is fixed at construction from the type, and each branch casts it back.
 */
package app.action

import app.push2.ServerPushBaseEvent
import com.srain.cube.request.JsonData
import com.obvovik.app.event.chat.RefreshChatInfoEvent
import com.obvovik.app.event.chat.relationship.ReceiveDepthRelationshipEvent
import com.obvovik.app.event.user.UpdateUserExtendEvent
import com.obvovik.app.events.chat.ChatIntimacyChangeEvent
import com.obvovik.app.events.user.onboarding.chat.DepthSendGiftSuccessEvent
import com.obvovik.base.data.UserInfoDataProvider
import com.obvovik.base.model.User
import app.im.message.ConversationManager
import app.util5.ObservableLists
import thread.pool.ThreadPools
import userdata.UserData
import app.util3.AppUtils

class ChatMessageAction(jsonData: JsonData, private val type: Int) :
    ServerPushBaseEvent(jsonData) {

    /**
     * Type 7 turns chatIdList into a list of strings. Every other type keeps the raw JsonData.
     */
    private val payload: Any = if (type == 7) {
        val data = jsonData.optJson("chatIdList")
        val chatIds = ObservableLists.map(data.toList()) {
            it.toString()
        }
        chatIds
    } else {
        jsonData
    }

    override fun takeAction() {
        when (type) {
            0 -> {
                // Completion is signalled before the user caches are updated, so later work does
                // not wait on these updates.
                setComplete()
                val userInfo = (payload as JsonData).optJson("user")
                //接到信息尝试去更新缓存的用户对象
                UserInfoDataProvider.instance.updateUser(User.fromJson(userInfo))
                val user = UserData.instance
                user.updateUser(userInfo)
            }
            1 -> {
                //单个uid请求时，是这样的树结构 {"payload":{"uids":"..."},"type":1}
                val uids = (payload as JsonData).optJson("payload").optJson("uids")
                // The uid list goes to a UserInfoTask on the IO pool, and the push completes
                // without waiting for it.
                ThreadPools.executeIo(UserInfoTask(
                    AppUtils.transformJsonList(uids) { it.toString() },
                    0
                ))
                setComplete()
            }
            2 -> {
                val payloadJson = (payload as JsonData).optJson("payload")
                // optInt returns 0 when curValue is missing, so the event then carries 0.
                val intimacyValue = payloadJson.optInt("curValue")
                ChatIntimacyChangeEvent(intimacyValue).post()
                setComplete()
            }
            3 -> {
                ReceiveDepthRelationshipEvent(payload as JsonData).post()
                setComplete()
            }
            4 -> {
                RefreshChatInfoEvent().post()
                setComplete()
            }
            5 -> {
                UpdateUserExtendEvent().post()
                setComplete()
            }
            6 -> {
                DepthSendGiftSuccessEvent().post()
                setComplete()
            }
            else -> {
                //chatId列表
                for (chatId in payload as List<String>) {
                    ConversationManager.instance.queueConversationLoad(chatId)
                }
            }
        }
    }
}
