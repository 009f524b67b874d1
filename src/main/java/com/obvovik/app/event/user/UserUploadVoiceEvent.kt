/*
 * Wraps a JSON response in an event and parses it whole into VoiceVerifyData at construction.
 */
package com.obvovik.app.event.user

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent
import app.userprofile.VoiceVerifyData

class UserUploadVoiceEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    val voiceModel: VoiceVerifyData = VoiceVerifyData(jsonData)
}
