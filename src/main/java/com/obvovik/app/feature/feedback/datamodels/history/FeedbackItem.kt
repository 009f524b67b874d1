/*
 * Wraps one feedback entry read from JsonData as a Serializable list item that always uses view
 * type 0.
 */
package com.obvovik.app.feature.feedback.datamodels.history

import com.srain.cube.request.JsonData
import app.listadapter.ListItem
import java.io.Serializable

/**
 * { "title": "w q d", "content": "d\n" },
 * @ClassName      FeedbackItem
 */
class FeedbackItem(jsonData: JsonData) : ListItem, Serializable {
    /**
     * The title and content are read once at construction, and the item keeps no reference to
     * jsonData.
     */
    val title: String = jsonData.optString("title")
    val content: String = jsonData.optString("content")

    override fun getViewType(): Int {
        return 0
    }
}
