/*
 * Reads a list of chat ids from the push and queues a conversation load for each one on the IO
 * pool.
 */
package app.action

import app.push2.ServerPushBaseEvent
import com.srain.cube.request.JsonData
import app.im.message.ConversationManager
import app.util5.ObservableLists
import thread.pool.ThreadPools

class ChatListAction(val jsonData: JsonData) :ServerPushBaseEvent(jsonData) {

    /**
     * Ids are parsed once at construction, so a malformed chatIdList is read before takeAction
     * runs.
     */
    private val chatIds: List<String> = ObservableLists.map(
        jsonData
            .optJson("chatIdList")
            .toList()
    ) {
        it.toString()
    }

    private val chatInfos: List<JsonData> = jsonData
        .optJson("chatInfoList")
        .toList()

    override fun takeAction() {
        // The loop runs off the caller's thread, and takeAction does not call setComplete.
        ThreadPools.executeIo {
            for (chatId in chatIds) {
                ConversationManager.instance.queueConversationLoad(chatId)
            }
        }
    }
}
