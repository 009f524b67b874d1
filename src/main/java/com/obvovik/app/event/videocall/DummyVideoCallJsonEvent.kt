/*
 * Wraps a video-call JSON payload and reads the title, preview, default time and calling user's
 * fields once, at construction. The verify and vip methods each test one string field of fromUser.
 */
package com.obvovik.app.event.videocall

import com.srain.cube.request.JsonData
import com.obvovik.app.util.extension.runSafely
import com.obvovik.base.event.BaseJsonEvent
import com.obvovik.base.model.User
import java.io.Serializable

class DummyVideoCallJsonEvent(
    val jsonData: JsonData
): BaseJsonEvent(Any(), jsonData), Serializable {
    val title: String = jsonData.optString("title")
    val previewVideo: String = jsonData.optString("previewVideo")
    val defaultTime = jsonData.optLong("defaultTime")
    val fromUser: JsonData = jsonData.optJson("fromUser")
    val country: String = fromUser.optString("country")
    /**
     * Parses the same fromUser object a second time, so country and user both come from one
     * source.
     */
    val user: User = User.fromJson(jsonData.optJson("fromUser"))

    fun verify(): Boolean {
        // Stays false unless the block reaches the assignment and the field equals "success".
        var success = false
        runSafely {
            success = fromUser.optString("verify") == "success"
        }
        return success
    }

    fun vip(): Boolean {
        var isVip = false
        runSafely {
            isVip = fromUser.optString("vipType") == "gold"
        }
        return isVip
    }

    override fun toString(): String {
        return "DummyVideoCallJsonEvent(jsonData=$jsonData, title='$title', previewVideo='$previewVideo', defaultTime=$defaultTime, fromUser=$fromUser, country='$country', user=$user)"
    }
}
