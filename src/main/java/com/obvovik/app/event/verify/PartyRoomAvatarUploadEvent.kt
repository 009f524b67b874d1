/*
 * Wraps a JSON response as an event without parsing any fields of its own.
 */
package com.obvovik.app.event.verify

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class PartyRoomAvatarUploadEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData)
