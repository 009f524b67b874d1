/*
 * Adapts one JSON notice object to NoticeData. Its four string fields are read once at
 * construction and returned unchanged by the bgUrl, id, text and textColor overrides.
 */
package com.obvovik.app.feature.lantaren.entity.notice

import androidx.annotation.Keep
import app.notice.NoticeData
import com.srain.cube.request.JsonData

@Keep
class LantaRenNotice(jsonData: JsonData) : NoticeData() {

    /**
     * Each field uses optString with no explicit fallback, so a missing key yields whatever
     * JsonData returns by default.
     */
    val resourceId: String = jsonData.optString("resourceId")
    val resourceUrl: String = jsonData.optString("resourceUrl")
    val defaultText: String = jsonData.optString("defaultText")
    val textColor: String = jsonData.optString("textColor")

    override fun toString(): String {
        // Begins with the base class's toString output, which LantaRenNoticeInfo does not
        // include.
        return super.toString() + "LantaRenNotice(resourceId='$resourceId', resourceUrl='$resourceUrl', defaultText='$defaultText', textColor='$textColor')"
    }

    /**
     * The background comes from resourceUrl here, while LantaRenNoticeInfo reads it from
     * noticeBgUrl.
     */
    override fun bgUrl(): String {
        return resourceUrl
    }

    override fun id(): String {
        return resourceId
    }

    override fun text(): String {
        return defaultText
    }

    override fun textColor(): String {
        return textColor
    }

}
