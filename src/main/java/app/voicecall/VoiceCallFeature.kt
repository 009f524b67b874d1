/*
 * Reports whether the switch keyed "feature_voice_call" is on.
 */
package app.voicecall

import com.obvovik.app.app.etc.FeatureGroup

//语音通话语音聊天
class VoiceCallFeature : FeatureGroup() {

    fun isVoiceCallEnabled(): Boolean {
        return u("feature_voice_call")
    }

}
