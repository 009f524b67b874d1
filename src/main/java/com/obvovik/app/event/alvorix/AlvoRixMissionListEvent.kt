/*
 * Parses a mission-list response into typed fields as soon as the event is constructed, after
 * handing the request tag and JSON to BaseJsonEvent. Each element of taskList becomes an
 * AlvoRixMission, whose payload field holds JSON as a string and is parsed a second time into a
 * Payload. The progress object supplies both the overall progressTask value and the list of
 * MissionProgress entries. MissionTargetKey lists the string keys its annotation allows.
 */
package com.obvovik.app.event.alvorix

import androidx.annotation.StringDef
import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class AlvoRixMissionListEvent(
    requestTag: Any,
    jsonData: JsonData
) : BaseJsonEvent(
    requestTag,
    jsonData
) {

    class AlvoRixMission(jsonData: JsonData) {
        val id: String = jsonData.optString("id")
        val status: String = jsonData.optString("status")
        val title: String = jsonData.optString("title")
        val desc: String = jsonData.optString("desc")
        val awardDesc: String = jsonData.optString("awardDesc")
        /**
         * The payload arrives as a JSON string rather than an object, so it is read with optString
         * and then parsed again through JsonData.create.
         */
        val payload = JsonData.create(jsonData.optString("payload")).let { Payload(it) }
        val targetKey: String = jsonData.optString("targetKey")
    }

    class Payload(jsonData: JsonData) {
        var pointDesc: String = jsonData.optString("pointDesc")
        var desc: String = jsonData.optString("desc")
    }

    class MissionProgress(jsonData: JsonData) {
        val progressKey: String = jsonData.optString("progressKey")
        val rewardStatus: String = jsonData.optString("rewardStatus")
        val statusDesc: String = jsonData.optString("statusDesc")
        val rewardIcon: String = jsonData.optString("rewardIcon")
        val rewardTitle: String = jsonData.optString("rewardTitle")
        val processReward: String = jsonData.optString("processReward")
    }

    /**
     * Every array element must be non-null, because the mapping lambda asserts it with !! and
     * would throw on a null entry.
     */
    val taskList: ArrayList<AlvoRixMission> = jsonData.optJson("taskList").asList { AlvoRixMission(it!!) }
    val flow: String = jsonData.optString("flow")
    val taskDesc: String = jsonData.optString("taskDesc")
    /**
     * Kotlin runs property initializers in declaration order, so this must stay above progressTask
     * and progressList, which both read from it.
     */
    val progressJson = jsonData.optJson("progress")
    val progressTask: Double = progressJson.optDouble("progressTask")
    val progressList: ArrayList<MissionProgress> = progressJson.optJson("progressList").asList { MissionProgress(it!!) }

    /**
     * With SOURCE retention this only guides lint checks on annotated String values and leaves no
     * trace at runtime.
     */
    @StringDef(
        MissionTargetKey.FINISH_ADD_LABEL,
        MissionTargetKey.FEMALE_SYS_FILL_DECLARATION_INFO,
        MissionTargetKey.TIMES_DEPTH,
        MissionTargetKey.TIMES_VIDEO,
        MissionTargetKey.TIMES_VOICE,
        MissionTargetKey.FILL_PHOTOS,
        MissionTargetKey.ACCOST_REPLY
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class MissionTargetKey {
        companion object {
            const val FINISH_ADD_LABEL = "FINISH_ADD_LABEL"
            const val FEMALE_SYS_FILL_DECLARATION_INFO = "FEMALE_SYS_FILL_DECLARATION_INFO"
            const val TIMES_DEPTH = "TIMES_DEPTH"
            const val TIMES_VIDEO = "TIMES_VIDEO"
            const val TIMES_VOICE = "TIMES_VOICE"
            const val FILL_PHOTOS = "FILL_PHOTOS"
            const val ACCOST_REPLY = "ACCOST_REPLY"
        }
    }
}
