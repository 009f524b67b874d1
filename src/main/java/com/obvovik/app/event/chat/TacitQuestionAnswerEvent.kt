/*
 * Parses a JSON message whose payload object holds an answers array plus messageId and chatId.
 * Each array element becomes an answer record. The event and its nested records both implement
 * Serializable, so either can be passed where that interface is required.
 */
package com.obvovik.app.event.chat

import android.text.TextUtils
import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseEvent
import java.io.Serializable

class TacitQuestionAnswerEvent(jsonData: JsonData) : BaseEvent(), Serializable {
    var answerUserList: List<UserAnswerInfo>
    var messageId: String? = null
    var chatId: String? = null

    init {
        answerUserList = jsonData.optJson("payload").optJson("answers").asList { UserAnswerInfo(it!!) }
        jsonData.optJson("payload")?.optString("messageId")?.let {
            messageId = it }
        jsonData.optJson("payload")?.optString("chatId")?.let {
            chatId = it
        }
    }
    class UserAnswerInfo(jsonData: JsonData):Serializable{
        var userId: String = jsonData.optString("userId")
        var avatar: String = jsonData.optString("avatar")
        var key: String = jsonData.optString("key")
        /**
         * A record counts as empty when userId is null or has no characters.
         */
        fun isEmpty():Boolean{
            return TextUtils.isEmpty(userId)
        }
    }
}
