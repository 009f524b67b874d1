package com.obvovik.app.feature.voicecall.data

import apiurls.ApiUrls
import com.obvovik.lib_av.datamodel.CallParams
import com.obvovik.net.request.RequestWithJsonDataReturn
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.srain.cube.request.RequestDefaultHandler

/**
 * Asks the server for the parameters of a voice call to another user. The callback gets the
 * parsed CallParams on the main thread, or null when the request fails or returns no channel.
 */
object VoiceCallData {

    /** Sibling of the other /call endpoints in ApiUrls. */
    @JvmField
    val CALL_PARAMS_URL: String = ApiUrls.GET_BYTEDANCE_TOKEN.substringBeforeLast('/') + "/get-call-params"

    @JvmStatic
    fun getCallParams(from: String?, toUid: String?, callback: (CallParams?) -> Unit) {
        requestCallParams(CallParams.VOICE_CALL, from, toUid, callback)
    }

    @JvmStatic
    fun requestCallParams(type: String, from: String?, toUid: String?, callback: (CallParams?) -> Unit) {
        val request = RequestWithJsonDataReturn<JsonData>()
        request.requestData.setRequestUrl(CALL_PARAMS_URL)
            .addQueryData("type", type)
            .addQueryData("toUid", toUid)
            .addQueryData("from", from)
        request.setRequestHandler(object : RequestDefaultHandler<JsonData, JsonData>() {
            override fun processOriginData(originData: JsonData): JsonData = originData.optJson("data")

            override fun onRequestFinish(data: JsonData) {
                val params = CallParams.parse(data)
                callback(if (params.channelId.isEmpty()) null else params)
            }

            override fun onRequestFail(failData: FailData) {
                callback(null)
            }
        })
        request.enqueue()
    }
}
