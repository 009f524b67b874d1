/*
 * Reads each text from the JSON once, at construction, with optString. Only strings are kept, so
 * the object is Serializable and can be placed in a dialog's arguments Bundle.
 */
package com.obvovik.app.feature.alvorix.entity

import com.srain.cube.request.JsonData
import java.io.Serializable

/**
 * The receptionist-girl training offer sent with the "guildTrainingStart" push.
 */
class ReceptionistInfo(jsonData: JsonData) : Serializable {
    val title: String = jsonData.optString("title")
    val content: String = jsonData.optString("content")
    val rewardDesc: String = jsonData.optString("rewardDesc")
    val buttonDesc: String = jsonData.optString("buttonDesc")
    val routeUrl: String = jsonData.optString("routeUrl")
}
