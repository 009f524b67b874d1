/*
 * Shows a received animated image through ImageLoader, together with an optional reward banner.
 * showData first calls the base bindData. It then either hides the banner or shows it and starts a
 * coroutine that hides it and posts a DelayFlagRewardMessageReceivedEvent once the reward's
 * timestamp passes. recycled cancels that coroutine so it stops acting on this holder's view.
 */
package com.obvovik.app.feature.chat.viewholder.receive

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.chat.message2.PhotoItem
import com.facebook.drawee.view.SimpleDraweeView
import com.obvovik.amo.R
import com.obvovik.app.event.chat.DelayFlagRewardMessageReceivedEvent
import com.obvovik.app.util.extension.launchJob
import app.chat.holder.BaseChatMessageHolder
import image.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import app.utils.HtmlTextUtils
import ext.gone
import ext.visible
import kotlin.math.abs

/**
 * 聊天界面中好友发送动图显示界面
 */
class ChatMessageReceiveGifImageViewHolder : BaseChatMessageHolder<PhotoItem>() {
    private var image: SimpleDraweeView? = null
    internal var rewardLayout: View? = null
    private var rewardDesc: TextView? = null
    /**
     * Pending expiry coroutine; it clears itself after hiding the banner.
     */
    internal var expireJob: Job? = null
    private val scope = MainScope()

    override fun getLayoutId(): Int {
        return R.layout.item_chat_receive_gif
    }

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        return super.createView(layoutInflater, parent).apply {
            image = findViewById(R.id.chat_message_image)
            rewardLayout = findViewById(R.id.reward_layout)
            rewardDesc = findViewById(R.id.reward_desc)
        }
    }

    override fun recycled() {
        super.recycled()
        expireJob?.cancel()
    }

    override fun showData(position: Int, itemData: PhotoItem) {
        bindData(position, itemData)
        val rewardInfo = itemData.rewardInfo
        val hasReward = rewardInfo.amount > 0 && rewardInfo.text.isNotEmpty()
        // Negative until the timestamp is reached: 5000 ms before it, this is -5000.
        val expiredTime = System.currentTimeMillis() - rewardInfo.timestamp
        val claimed = rewardInfo.claimed
        // Any of no reward, a lapsed timestamp or a claimed reward hides the banner.
        if (!hasReward || expiredTime >= 0L || claimed) {
            rewardLayout?.gone()
        } else {
            val oldJob = expireJob
            // The activity's lifecycleScope stops the timer with the activity; otherwise the
            // holder's MainScope is used.
            val launchScope = if (mCurrentView.context is FragmentActivity) {
                (mCurrentView.context as? FragmentActivity)?.lifecycleScope ?: scope
            } else {
                scope
            }
            // Hide the reward once it expires, replacing any pending timer.
            expireJob = launchScope.launchJob {
                // Cancelling and joining the previous timer first means it can no longer hide the
                // banner or reset expireJob after expireJob holds this job.
                oldJob?.cancelAndJoin()
                // abs turns the negative gap into the wait, e.g. -5000 becomes 5000 ms.
                delay(abs(expiredTime))
                DelayFlagRewardMessageReceivedEvent(position, itemData.message).post()
                rewardLayout?.gone()
                expireJob = null
            }
            rewardLayout?.visible()
            rewardDesc?.apply {
                text = HtmlTextUtils.htmlWithLinks(this, rewardInfo.text, 0, false)
            }
        }

        image?.apply {
            ImageLoader.load(this, itemData.image)
        }
    }
}
