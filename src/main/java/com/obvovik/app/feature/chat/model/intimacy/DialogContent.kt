/*
 * Reads a dialog title and content; valid is false whenever UrlUtils.isSame reports them the same.
 */
package com.obvovik.app.feature.chat.model.intimacy

import com.srain.cube.request.JsonData
import java.io.Serializable
import util.UrlUtils

class DialogContent(jsonData: JsonData) : Serializable {

    val title = jsonData.optString("title")
    val content = jsonData.optString("content")
    val valid = !UrlUtils.isSame(title, content)
}
