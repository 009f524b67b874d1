/*
 * Parses the current user's room state from JSON: the user, mute and voice-ban flags, follow and
 * taboo flags, role and mic position.
 */
package com.obvovik.app.feature.lantaren.entity

import com.srain.cube.request.JsonData
import com.obvovik.base.model.User
import java.io.Serializable

class SelfInfo(jsonData: JsonData) : Serializable {

    //room_user 相关的字段
    val user: User?
    val muteStatus: Boolean
    /**
     * Voice counts as banned only when banVoiceStatus equals "disable".
     */
    val banVoiceStatus: Boolean
    val follow: Boolean
    val isTaboo: Boolean
    val role: String
    /**
     * Read from the "onMicPosition" key.
     */
    val positionInfo: String
    val position: String

    init {
        user = User.fromJson(jsonData.optJson("user"))
        muteStatus = jsonData.optString("muteStatus") == "mute"
        banVoiceStatus = jsonData.optString("banVoiceStatus") == "disable"
        follow = jsonData.optBoolean("follow")
        isTaboo = jsonData.optBoolean("isTaboo")

        role = jsonData.optString("role")
        positionInfo = jsonData.optString("onMicPosition")
        position = jsonData.optString("position")
    }


}
