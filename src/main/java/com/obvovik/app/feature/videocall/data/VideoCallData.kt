package com.obvovik.app.feature.videocall.data

import com.obvovik.app.feature.voicecall.data.VoiceCallData
import com.obvovik.lib_av.datamodel.CallParams

/**
 * Asks the server for the parameters of a video call to another user; the callback gets null
 * when the call cannot be set up.
 */
object VideoCallData {

    @JvmStatic
    fun getCallParams(toUid: String?, callback: (CallParams?) -> Unit) {
        VoiceCallData.requestCallParams(CallParams.VIDEO_CALL, "chat", toUid, callback)
    }
}
