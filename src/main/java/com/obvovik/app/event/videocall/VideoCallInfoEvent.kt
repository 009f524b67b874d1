/*
 * Maps a video-call info response into nested read-only holders. VideoCallInfo reads the top-level
 * fields and hands each nested object to Anima, ImReplyRedpacket or ShowInfo. Every value is read
 * once, in a constructor.
 */
package com.obvovik.app.event.videocall

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class VideoCallInfoEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    val videoCallInfo: VideoCallInfo = VideoCallInfo(jsonData)

    class VideoCallInfo(jsonData: JsonData) {
        val payUserId: String = jsonData.optString("payUserId")
        val earningUserId: String = jsonData.optString("earningUserId")
        val bubbleContent: String = jsonData.optString("bubbleContent") //冒泡话题
        // Kept as a string rather than a number, so callers must parse it before doing any
        // arithmetic.
        val currentCanCallNum: String = jsonData.optString("currentCanCallNum") //当前可通话次数
        val alertContent: String = jsonData.optString("alertContent") //弹窗提示
        val showAnimation: Anima = Anima(jsonData.optJson("showAnimation"))
        val hadCall: Boolean = jsonData.optBoolean("hadCall")
        // The JSON key is spelled unLockCall, which differs in case from the property name.
        val unlockCall: Boolean = jsonData.optBoolean("unLockCall")
        val imReplyRedpacket: ImReplyRedpacket = ImReplyRedpacket(jsonData.optJson("imReplyRedpacket"))
        // Only this flag passes an explicit false default, while the others use the one-argument
        // optBoolean.
        val hasFirstByToUser: Boolean = jsonData.optBoolean("hasFirstByToUser", false)
        val hasFaceDetection: Boolean = jsonData.optBoolean("hasFaceDetection") //拨打前验证
        val showInfo: ShowInfo = ShowInfo(jsonData.optJson("showInfo"))
    }

    class Anima(jsonData: JsonData) {
        val unLockVideoKey: String = jsonData.optString("unLockVideoKey")
    }

    class ImReplyRedpacket(jsonData: JsonData) {
        val cupidRedpacketExit = jsonData.optBoolean("cupidRedpacketExit")
        val replyFlag = jsonData.optInt("replyFlag")
        val countDownTimeMillis = jsonData.optLong("countDownTimeMillis")
        val type: String = jsonData.optString("type")
    }

    /**
     * Holds only display strings, one per content key, and has no logic.
     */
    class ShowInfo(jsonData: JsonData) {
        val showFromContent: String = jsonData.optString("showFromContent")
        val whyShowContent: String = jsonData.optString("whyShowContent")
        val specialIncomeContent: String = jsonData.optString("specialIncomeContent")
        val commonIncomeContent: String = jsonData.optString("commonIncomeContent")
        val rejectFaceContent: String = jsonData.optString("rejectFaceContent")
        val faceContent: String = jsonData.optString("faceContent")
    }
}
