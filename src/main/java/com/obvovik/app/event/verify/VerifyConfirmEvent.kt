/*
 * Wraps a JSON response as an event, reading result and productId; the companion holds two string
 * constants naming verify types.
 */
package com.obvovik.app.event.verify

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class VerifyConfirmEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    val result : String = jsonData.optString("result")

    val productId : String = jsonData.optString("productId")
    companion object {
        val FULL_VERIFY = "fullVerify"
        val FACE_VERIFY = "faceVerify"
    }
}
