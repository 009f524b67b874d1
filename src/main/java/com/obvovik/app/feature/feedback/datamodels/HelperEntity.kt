/*
 * Holds the chatId read from JSON by fastjson, and @Keep stops shrinking from removing it.
 */
package com.obvovik.app.feature.feedback.datamodels

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class HelperEntity(
    @JSONField(name = "chatId")
    val chatId: String
)
