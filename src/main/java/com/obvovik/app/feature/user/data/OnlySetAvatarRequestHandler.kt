/*
 * Turns an avatar-only profile update response into a posted UserSetProfileEvent built from its
 * data object. On failure, an event holding an empty map and marked failed is posted, so listeners
 * hear in both cases.
 */
package com.obvovik.app.feature.user.data

import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.srain.cube.request.RequestDefaultHandler
import com.obvovik.app.event.user.UserSetProfileEvent

class OnlySetAvatarRequestHandler(private val requestTag: Any) : RequestDefaultHandler<UserSetProfileEvent, JsonData>() {

    override fun processOriginData(originData: JsonData): UserSetProfileEvent {
        // A response without a data field makes the !! below throw NullPointerException.
        val data = originData.optJson("data")
        return UserSetProfileEvent(requestTag, data!!)
    }

    override fun onRequestFail(data: FailData?) {
        super.onRequestFail(data)
        UserSetProfileEvent(requestTag, JsonData.newMap()).fail().post()
    }

    override fun onRequestFinish(event: UserSetProfileEvent?) {
        super.onRequestFinish(event)
        event?.post()
    }
}
