/*
 * Handles an avatar upload response. Success builds a UserSetProfileEvent from the data object and
 * shows the upload-success toast. Failure posts an event holding an empty map and marked failed.
 */
package com.obvovik.app.feature.user.data

import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.srain.cube.request.RequestDefaultHandler
import com.obvovik.amo.R
import com.obvovik.app.event.user.UserSetProfileEvent
import appengine.ToastUtil

class SetAvatarRequestHandler(private val requestTag: Any) : RequestDefaultHandler<UserSetProfileEvent, JsonData>() {

    override fun processOriginData(originData: JsonData): UserSetProfileEvent {
        val data = originData.optJson("data")
        // Throws NullPointerException when the response has no data field.
        return UserSetProfileEvent(requestTag, data!!)
    }

    override fun onRequestFinish(event: UserSetProfileEvent?) {
        super.onRequestFinish(event)
        // This class posts no event on success; the event built in processOriginData is only
        // passed to the superclass.
        ToastUtil.getInstance().showToastResId(R.string.user_profile_upload_avatar_success)
    }

    override fun onRequestFail(data: FailData?) {
        super.onRequestFail(data)
        UserSetProfileEvent(requestTag, JsonData.newMap()).fail().post()
    }
}
