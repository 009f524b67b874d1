/*
 * Parses a chat partner's profile and chat permissions from one JSON object, with every field read
 * once at construction. User, name, nameColor and lantaRenId come from the nested user object,
 * while ChatAuth, ChatTranslate, GiftInfo and DepthInfo each parse their own section. The photo
 * list puts the avatar ahead of the listed photos, and the raw JSON is kept for toJson.
 */
package com.obvovik.app.feature.chat.model.relationship

import com.srain.cube.request.JsonData
import com.obvovik.base.model.User
import app.fate.model.OnlineInfo
import java.io.Serializable

class ChatUserInfo(val jsonData: JsonData) : Serializable {

    val user: User = User.fromJson(jsonData.optJson("user"))

    /**
     * Reads the nested user object again rather than going through user; the !! makes construction
     * throw if optBoolean yields null.
     */
    val nameColor=jsonData.optJson("user").optBoolean("nameColor")!!
    val name: String = jsonData.optJson("user").optString("name")

    val initialName: String = jsonData.optString("initialName")!!
    val distance: String = jsonData.optString("distance")!!
    val onlineInfo: OnlineInfo = OnlineInfo(jsonData.optJson("onlineInfo"))
    val needRequest: Boolean = jsonData.optBoolean("needRequest")!!

    /**
     * The avatar is inserted at index 0 after the list is read, so the JSON photos follow it; user
     * must be initialized above this line.
     */
    val photos = jsonData.optJson("photos").asList<String>().apply {
        add(0, user.avatar)
    }

    val voicePermission: Boolean = jsonData.optBoolean("voicePermission")!!
    /**
     * A var, so it can be changed after parsing.
     */
    var lantaRenId: String =
        jsonData.optJson("user").optString("lantaRenId")
    val rtcPermission = jsonData.optString("rtcPermission")!!
    val cardShow = jsonData.optBoolean("cardShow")!!

    /**
     * 是否可发消息的状态。
     */
    val chatAuth: ChatAuth = ChatAuth(jsonData.optJson("chatAuth"))

    /**
     * 友谊值组件
     */
   val depthInfo: DepthInfo = DepthInfo(jsonData.optJson("depthInfo"))

    val chatRound: String = jsonData.optString("chatRound")!!

    /**
     * The elvis fallback gives false when optBoolean yields null, whereas the fields using !!
     * throw instead.
     */
    val privatePhotoEnable = jsonData.optBoolean("privatePhotoFunction") ?: false
    val privatePhotoRedDot = jsonData.optBoolean("privatePhotoRedDot") ?: false
    var privatePhotoShowToast = jsonData.optString("privatePhotoShowToast")!!
    val privatePhotoGuide = jsonData.optBoolean("privatePhotoGuide") ?: false

    val giftInfo=GiftInfo(jsonData.optJson("giftInfo"))

    val chatTranslate = ChatTranslate(jsonData.optJson("chatTranslate"))

    class ChatAuth(data: JsonData) {

        val canChat = data.optBoolean("canChat")!!
        val code = data.optInt("code")
        val opportunity = data.optString("opportunity")

        override fun toString(): String {
            return "ChatAuth(canChat=$canChat, code=$code)"
        }
    }

    class ChatTranslate(jsonData: JsonData) : Serializable {
        val openTranslate: String = jsonData.optString("openTranslate")
        val myLanguage: String = jsonData.optString("myLanguage")
        val toLanguage: String = jsonData.optString("toLanguage")
    }

    class GiftInfo(data: JsonData) {

        val show=data.optBoolean("show")!!
        /**
         * Uses 1 as the optInt default when showTipLevel is absent.
         */
        val showTipLevel=data.optInt("showTipLevel",1)

    }

    /**
     * Returns the data passed to the constructor, so later changes to lantaRenId or
     * privatePhotoShowToast are not reflected.
     */
    fun toJson() = jsonData
}
