/*
 * Shows a received voice message with an optional reward banner that hides itself when the
 * reward's timestamp passes. showData first calls the base bindData. It then either hides the
 * banner or shows it and starts a coroutine that waits out the remaining time. recycled cancels
 * that coroutine. The voice view gets the shared voice click handler and the bound item, and an
 * expanded item is played by simulating a tap.
 */
package com.obvovik.app.feature.chat.viewholder.receive

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.chat.message2.MediaItem
import com.obvovik.amo.R
import com.obvovik.app.event.chat.DelayFlagRewardMessageReceivedEvent
import com.obvovik.app.util.extension.launchJob
import com.obvovik.app.view.text.ChatVoicePlayView
import app.chat.holder.BaseChatMessageHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import com.obvovik.app.feature.chat.handler.ChatClickHandler
import app.utils.HtmlTextUtils
import ext.gone
import ext.visible
import ui.ViewUtils
import kotlin.math.abs

/**
 * 讲人声音消息
 */
class ChatMessageReceiveAudioViewHolder : BaseChatMessageHolder<MediaItem>() {

    private var voicePlayView: ChatVoicePlayView? = null
    internal var rewardLayout: View? = null
    private var rewardDesc: TextView? = null
    /**
     * Pending expiry coroutine started by showData; the coroutine sets it back to null once it has
     * hidden the banner.
     */
    internal var expireJob: Job? = null
    /**
     * Fallback scope when the view's context is not a FragmentActivity.
     */
    private val scope = MainScope()

    override fun getLayoutId(): Int {
        return R.layout.item_chat_receive_audio
    }

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        return super.createView(layoutInflater, parent).apply {
            voicePlayView = findViewById(R.id.chatVoicePlayView)
            rewardLayout = findViewById(R.id.reward_layout)
            rewardDesc = findViewById(R.id.reward_desc)
        }
    }

    override fun recycled() {
        super.recycled()
        expireJob?.cancel()
    }

    override fun showData(position: Int, itemData: MediaItem) {
        bindData(position, itemData)
        val rewardInfo = itemData.rewardInfo
        val hasReward = rewardInfo.amount > 0 && rewardInfo.text.isNotEmpty()
        // Negative while the reward is still running: a timestamp 30000 ms ahead gives -30000, and
        // zero or more means it has lapsed.
        val expiredTime = System.currentTimeMillis() - rewardInfo.timestamp
        val claimed = rewardInfo.claimed
        // The banner shows only for an unclaimed reward with a positive amount, non-empty text and
        // a future timestamp.
        if (!hasReward || expiredTime >= 0L || claimed) {
            rewardLayout?.gone()
        } else {
            val oldJob = expireJob
            val launchScope = if (mCurrentView.context is FragmentActivity) {
                (mCurrentView.context as? FragmentActivity)?.lifecycleScope ?: scope
            } else {
                scope
            }
            // Hide the reward once it expires, replacing any pending timer.
            expireJob = launchScope.launchJob {
                // Waiting for the previous timer to finish cancelling keeps it from hiding the
                // banner or nulling expireJob after expireJob holds this job.
                oldJob?.cancelAndJoin()
                // Sleeps for the remaining time, e.g. 30000 ms when expiredTime is -30000.
                delay(abs(expiredTime))
                // The event carries the position and message captured when this bind ran.
                DelayFlagRewardMessageReceivedEvent(position, itemData.message).post()
                rewardLayout?.gone()
                expireJob = null
            }
            rewardLayout?.visible()
            rewardDesc?.apply {
                text = HtmlTextUtils.htmlWithLinks(this, rewardInfo.text, 0, false)
            }
        }

        voicePlayView?.apply {
            setOnClickListener(ChatClickHandler.VOICE_CLICK)
            ViewUtils.bindItem(this, itemData)
        }
        voicePlayView?.setDurationText(itemData.mediaType)

        // An expanded item starts playback through the same click path as a user tap.
        if (itemData.expanded) {
            voicePlayView?.performClick()
        }
    }
}
