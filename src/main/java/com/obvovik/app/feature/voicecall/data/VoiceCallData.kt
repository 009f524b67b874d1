package com.obvovik.app.feature.voicecall.data

import apiurls.ApiUrls
import com.obvovik.lib_av.datamodel.CallParams
import com.obvovik.net.request.RequestWithJsonDataReturn
import com.srain.cube.request.JsonData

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
        // A failed request hands on an empty map, which parses to no channel.
        request.setRequestHandler(CallParamsHandler(from, toUid) { data ->
            val params = CallParams.parse(data)
            callback(if (params.channelId.isEmpty()) null else params)
        })
        request.enqueue()
    }
}
