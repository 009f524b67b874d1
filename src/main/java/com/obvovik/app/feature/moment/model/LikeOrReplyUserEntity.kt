package com.obvovik.app.feature.moment.model

import com.obvovik.base.model.User
import com.srain.cube.request.JsonData
import java.io.Serializable

/**
 * A user who liked ([type] "like") or replied to ([type] "reply") the current user for the
 * first time, as pushed by the server.
 */
class LikeOrReplyUserEntity(jsonData: JsonData, val type: String) : Serializable {
    val user: User? = User.fromJson(jsonData.optJson("user"))
    val title: String = jsonData.optString("title")
    val content: String = jsonData.optString("content")

    val isReply: Boolean
        get() = type == "reply"
}
