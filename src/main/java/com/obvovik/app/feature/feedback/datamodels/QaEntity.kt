/*
 * Maps a JSON object whose data array holds entries, each with an optional title and content.
 */
package com.obvovik.app.feature.feedback.datamodels

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class QaEntity(
    @JSONField(name = "data")
    val data: ArrayList<Data>
) {
    /**
     * Both fields are nullable, so an entry that lacks either one still maps.
     */
    @Keep
    data class Data(
        @JSONField(name = "title")
        val title: String?,
        @JSONField(name = "content")
        val content: String?
    )
}
