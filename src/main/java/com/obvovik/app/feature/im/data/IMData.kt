package com.obvovik.app.feature.im.data

import apiurls.ApiUrls
import app.message.AppMessage
import callback.CallCallback
import com.obvovik.app.feature.chat.presenter.ChatPresenter
import com.obvovik.app.feature.im.model.TranslateData
import com.obvovik.net.request.RequestWithJsonDataReturn
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.srain.cube.request.RequestDefaultHandler
import java.util.Locale

/**
 * Chat requests that are not message sends: translating a received message into the device
 * language, and the one-tap "say hi" to the user whose chat is open.
 */
object IMData {

    /** The chat endpoints share the base of SEND_MESSAGE_WITH_POINT. */
    private val chatBase: String = ApiUrls.SEND_MESSAGE_WITH_POINT.substringBeforeLast('/')

    @JvmField
    val TRANSLATE_URL = "$chatBase/translate"

    @JvmField
    val QUICK_SAY_HI_URL = "$chatBase/quick-say-hi"

    @JvmStatic
    fun translateMessage(message: AppMessage, callback: CallCallback<TranslateData>) {
        val original = message.payload?.text
        val request = RequestWithJsonDataReturn<JsonData>()
        request.requestData.setRequestUrl(TRANSLATE_URL)
            .addPostData("messageId", message.id)
            .addPostData("text", original)
            .addPostData("targetLanguage", Locale.getDefault().language)
        request.setRequestHandler(object : RequestDefaultHandler<JsonData, JsonData>() {
            override fun processOriginData(originData: JsonData): JsonData = originData.optJson("data")

            override fun onRequestFinish(data: JsonData) {
                val result = TranslateData.fromJson(data, original)
                if (result.translateText.isEmpty()) {
                    callback.onError(IllegalStateException("empty translation for message ${message.id}"))
                } else {
                    callback.onSuccess(result)
                }
            }

            override fun onRequestFail(failData: FailData) {
                callback.onError(failData.exception ?: IllegalStateException("translate request failed"))
            }
        })
        request.enqueue()
    }

    /** Sends the server-chosen greeting to the user of the open chat; nothing without one. */
    @JvmStatic
    fun quickSayHi() {
        val uid = ChatPresenter.chattingUid
        if (uid.isEmpty()) {
            return
        }
        val request = RequestWithJsonDataReturn<JsonData>()
        request.requestData.setRequestUrl(QUICK_SAY_HI_URL).addPostData("toUid", uid)
        request.enqueue()
    }
}
