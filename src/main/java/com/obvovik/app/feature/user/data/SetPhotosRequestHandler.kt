/*
 * Ignores the response body and reports the photo list the caller supplied. processOriginData
 * pairs the stored photos with the tag, and onRequestFinish posts that event. Failures are left to
 * the superclass.
 */
package com.obvovik.app.feature.user.data

import com.srain.cube.request.JsonData
import com.srain.cube.request.RequestDefaultHandler
import com.obvovik.app.event.user.UserSetPhotoEvent

class SetPhotosRequestHandler(private val requestTag: Any?, private val photos: MutableList<String>) : RequestDefaultHandler<UserSetPhotoEvent, JsonData>() {

    override fun processOriginData(originData: JsonData): UserSetPhotoEvent {
        return UserSetPhotoEvent(requestTag, photos)
    }

    override fun onRequestFinish(event: UserSetPhotoEvent) {
        event.post()
    }
}
