/*
 * Reads voiceUrl, voiceDuration and verifyStatus from JSON without keeping any value.
 */
package app.userprofile

import com.srain.cube.request.JsonData

class VoiceVerifyData(data: JsonData) {
    init {
        data.optString("voiceUrl")
        data.optInt("voiceDuration")
        data.optString("verifyStatus")
    }
}
