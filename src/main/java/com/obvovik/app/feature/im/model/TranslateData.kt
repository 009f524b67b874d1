package com.obvovik.app.feature.im.model

import com.srain.cube.request.JsonData
import java.io.Serializable

/**
 * Translation of one chat message: the translated text, and whether it differs from the original
 * (false when the message was already in the user's language).
 */
class TranslateData(val translateText: String, val translated: Boolean) : Serializable {

    companion object {
        @JvmStatic
        fun fromJson(data: JsonData, original: String?): TranslateData {
            val text = data.optString("translateText").ifEmpty { data.optString("text") }
            return TranslateData(text, text.isNotEmpty() && text != original)
        }
    }
}
