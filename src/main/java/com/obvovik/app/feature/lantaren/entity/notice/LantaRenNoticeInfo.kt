/*
 * Parses a notice info JSON object into NoticeData and, during construction, turns the extend
 * field into an xy position when it holds two numbers. The overrides map noticeBgUrl, resourceId,
 * noticeText and textColor onto the NoticeData accessors. hasRoomNotice reports whether resourceId
 * is non-empty.
 */
package com.obvovik.app.feature.lantaren.entity.notice

import androidx.annotation.Keep
import app.notice.NoticeData
import com.srain.cube.request.JsonData
import com.obvovik.app.util.extension.runSafely

@Keep
class LantaRenNoticeInfo(
    jsonData: JsonData,
) : NoticeData() {

    val resourceId: String = jsonData.optString("resourceId", "")
    val noticeBgUrl: String = jsonData.optString("noticeBgUrl")
    val noticeText: String = jsonData.optString("noticeText")
    val extend: String = jsonData.optString("extend")
    val textColor: String = jsonData.optString("textColor")
    val deleted: Boolean = jsonData.optBoolean("deleted")

    init {
        // "extend" carries the notice position as "x,y"
        val list = extend.split(",")
        // Only exactly two parts set xy. For example, "12.5,40" gives Pair(12.5f, 40f), while
        // "1,2,3" or an extend with no comma leaves xy untouched.
        if (list.size == 2) {
            // toFloat throws NumberFormatException on a non-numeric part such as "a,5". The
            // assignment is therefore wrapped in runSafely.
            runSafely {
                xy = Pair(list[0].toFloat(), list[1].toFloat())
            }
        }
    }

    override fun toString(): String {
        return "LantaRenNoticeInfo(" +
                "resourceId='$resourceId'" +
                ", noticeBgUrl='$noticeBgUrl'" +
                ", noticeText='$noticeText'" +
                ", extend='$extend'" +
                ", textColor='$textColor'" +
                ", deleted=$deleted" +
                ", xy=$xy" +
                ")"
    }

    override fun bgUrl(): String {
        return noticeBgUrl
    }

    fun hasRoomNotice(): Boolean {
        return resourceId.isNotEmpty()
    }

    override fun id(): String {
        return resourceId
    }

    override fun text(): String {
        return noticeText
    }

    override fun textColor(): String {
        return textColor
    }

}
