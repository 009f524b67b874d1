/*
 * Runs a reward's expiry timer for an audio row: it cancels and awaits any earlier timer, waits,
 * posts the expiry event, hides the reward banner and clears expireJob.
 */
package com.obvovik.app.feature.chat.viewholder.receive

import app.chat.message2.MediaItem
import com.obvovik.app.event.chat.DelayFlagRewardMessageReceivedEvent
import kotlin.math.absoluteValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import app.util3.makeGone

internal suspend fun ChatMessageReceiveAudioViewHolder.awaitExpiry(
    oldJob: Job?,
    expiredTime: Long,
    position: Int,
    itemData: MediaItem) {
    oldJob?.cancelAndJoin()
    // absoluteValue turns a negative remaining time such as -5000 into a 5000 ms wait.
    delay(expiredTime.absoluteValue)
    DelayFlagRewardMessageReceivedEvent(position, itemData.message).post()
    rewardLayout?.makeGone()
    expireJob = null
}
