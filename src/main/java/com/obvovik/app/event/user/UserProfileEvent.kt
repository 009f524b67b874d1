/*
 * Wraps a JSON response in an event and parses its profile data once, when the event is built.
 */
package com.obvovik.app.event.user

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent
import app.userprofile.UserProfileData

class UserProfileEvent(requestTag : Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    val profile: UserProfileData = UserProfileData(jsonData)
}
