package app.voicecall

import android.support.v4.media.b_2

//语音通话语音聊天
class VoiceCallFeature : b_2() {

    /**
     * The result is whatever u returns for the key feature_voice_call.
     */
    fun isVoiceCallEnabled(): Boolean {
        return u("feature_voice_call")
    }

}
