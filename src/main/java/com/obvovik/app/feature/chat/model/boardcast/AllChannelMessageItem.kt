package com.obvovik.app.feature.chat.model.boardcast

import com.srain.cube.request.JsonData
import com.obvovik.app.feature.chat.data.ChatInfoData
import com.obvovik.base.utils.time.CountDown
import app.utils.HtmlTextUtils
import java.io.Serializable
import java.net.URLDecoder
import java.util.concurrent.Delayed
import java.util.concurrent.TimeUnit

class AllChannelMessageItem(jsonData: JsonData) : Serializable, Delayed {

    val mainBg: String
    val giftIcon: String
    val message: String
    val messageLength: Int
    val clickIcon: String
    val createCountDown: CountDown
    val playCountDown: CountDown
    val isFamilyAnim: Boolean
    var cTime: Long
    var delayTime: Long

    init {
        mainBg = jsonData.optString("mainBg")
        giftIcon = jsonData.optString("giftIcon")
        message = jsonData.optString("message")
        // Counts decoded characters with tags removed, e.g. "%3Cb%3Ehi%3C%2Fb%3E" decodes to
        // "<b>hi</b>" and gives 2.
        messageLength = URLDecoder.decode(message).replace("\\<.*?>".toRegex(), "").length
        clickIcon = jsonData.optString("clickIcon")
        createCountDown = CountDown.createFromJson(jsonData.optJson("countDown"))
        // Integer product, then float division: 1000 characters give 150, and any result above
        // 6500 is capped at 6500.
        var duration = (messageLength * 15 / 100f).toLong()
        if (duration >= 6500) {
            duration = 6500
        }
        playCountDown = CountDown.fromNow(duration)
        isFamilyAnim = jsonData.optBoolean("familyAnim")
        cTime = System.currentTimeMillis()
        // While a slot reserved by an earlier message is still ahead, wait for it
        val startTime = ChatInfoData.startTime
        // The shared start time moves to the pending slot, or to now when none is pending, plus
        // countDown duration times 1000, so the next message queues after this one. With no slot
        // pending, this one starts 200 later.
        delayTime = if (startTime > cTime) {
            ChatInfoData.startTime = startTime + createCountDown.duration * 1000
            startTime
        } else {
            ChatInfoData.startTime = cTime + createCountDown.duration * 1000
            cTime + 200
        }
    }

    override fun toString(): String {
        val format = "msg:%s,duration:%s,delayTime:%s"
        val format2 = String.format(format, *arrayOf(HtmlTextUtils.linkify(message), playCountDown.duration, delayTime))
        return format2
    }

    /**
     * Orders by creation time only; a non-AllChannelMessageItem argument makes the cast throw.
     */
    override fun compareTo(other: Delayed): Int {
        val allChannelMessageItem = other as AllChannelMessageItem
        val diff = cTime - allChannelMessageItem.cTime
        return when {
            diff > 0 -> 1
            diff < 0 -> -1
            else -> 0
        }
    }

    /**
     * Positive until delayTime passes; a DelayQueue, for example, releases the item only once this
     * reaches zero or below.
     */
    override fun getDelay(unit: TimeUnit): Long {
        return delayTime - System.currentTimeMillis()
    }
}
