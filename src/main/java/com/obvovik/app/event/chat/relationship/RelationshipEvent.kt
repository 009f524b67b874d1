/*
 * Parses relationship data from a tagged JSON response. If a conversation with that chatId exists
 * and has an ext string, the new intimacy is merged into that ext and posted back. All parsing
 * happens in init, so the fields are fixed once the event is built.
 */
package com.obvovik.app.event.chat.relationship

import app.im.message.ConversationManager
import com.srain.cube.request.JsonData
import com.obvovik.app.feature.chat.model.relationship.Intimacy
import com.obvovik.app.feature.chat.model.relationship.UserCard
import com.obvovik.base.event.BaseJsonEvent
import entity.ChatInfo

class RelationshipEvent(requestTag: Any, jsonData: JsonData) :
    BaseJsonEvent(requestTag, jsonData) {
    val userCard: UserCard
    val chatId: String
    val toUid: String
    val intimacy: Intimacy
    val lantaRenOpen: Boolean


    init {
        userCard = UserCard(jsonData.optJson("userCard"))
        chatId = jsonData.optString("chatId")
        toUid = jsonData.optString("toUid")
        intimacy = Intimacy(jsonData.optJson("intimacy"))
        lantaRenOpen = jsonData.optBoolean("lantaRen")
        val chatInfo: ChatInfo? = ConversationManager.getConversation(chatId)
        chatInfo?.ext?.let { ext ->
            updateExt(jsonData, ext, chatId)
        }
    }

    private fun updateExt(
        jsonData: JsonData,
        ext: String,
        chatId: String
    ) {
        // An empty ext string is not parsed; a new map is used in its place.
        var data = if (ext.isNotEmpty()) {
            JsonData.create(ext)
        } else {
            JsonData.newMap()
        }
        val chatJsonData = if (data.has("singleChatInfo")) {
            data.optJson("singleChatInfo")
        } else {
            JsonData.newMap()
        }
        val intimacyJsonData = jsonData.optJson("intimacy")
        val intimacyModel = Intimacy(intimacyJsonData)
        // Only the intimacy key inside singleChatInfo is replaced, and other keys already in ext
        // are kept. For example, ext {"a":1} becomes {"a":1,"singleChatInfo":{"intimacy":…}}.
        chatJsonData.put("intimacy", intimacyModel.toJson())
        data.put("singleChatInfo", chatJsonData)
        ConversationManager.postChatData(chatId, data)
    }
}
