/*
 * Shows a received photo message, which may be private or carry a timed reward. showData sizes and
 * loads the image, shows the reward banner and starts a coroutine that hides the banner at expiry,
 * and recycled cancels that coroutine. While the row is attached, a holder bound to a private
 * photo listens on EventBus for a VIP refresh from the private-photo scene, then opens the photo
 * viewer with the chat's message keys.
 */
package com.obvovik.app.feature.chat.viewholder.receive

import activityscope.scopeOf
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import appengine.BackendFactory
import chathandler.ChatMessageLongClickListener
import app.chat.holder.BaseChatMessageHolder
import app.chat.message2.PrivatePhotoItem
import com.facebook.drawee.view.SimpleDraweeView
import com.obvovik.amo.R
import com.obvovik.app.event.chat.DelayFlagRewardMessageReceivedEvent
import com.obvovik.app.event.user.UserOpenVipRefreshEvent
import com.obvovik.app.feature.chat.data.MessageListData
import com.obvovik.app.feature.chat.handler.ChatClickHandler
import com.obvovik.app.router.Router
import com.obvovik.app.util.extension.dp
import com.obvovik.app.util.extension.launchBlock
import image.ImageLoader
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.absoluteValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.utils.HtmlTextUtils
import app.util3.makeGone
import app.util3.makeVisible
import app.util3.setVisibleIf
import viewtag.bindItem

class ChatMessageReceiveImageViewHolder : BaseChatMessageHolder<Any>() {
    /**
     * Fallback scope for the expiry timer, used when the row's context is not a FragmentActivity.
     */
    val scope = MainScope()

    var image: SimpleDraweeView? = null
    var rewardLayout: View? = null
    var rewardDesc: TextView? = null
    var tvEye: TextView? = null
    /**
     * This is the pending reward-expiry coroutine. A new bind cancels and joins it before its own
     * delay starts, and the coroutine sets this back to null when it finishes.
     */
    var expireJob: Job? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserOpenVipRefreshEvent) {
        // Reacts only to refreshes from the private-photo scene, and only while the bound item is
        // private.
        if (event.fromScene == "privatePhoto") {
            val item = getItem() as PrivatePhotoItem
            if (item.isPrivate) {
                val list = MessageListData.instance.getMessageKeys(item.chatInfo?.chatId.orEmpty())
                // Single.just already holds the list, so subscribeOn only moves the emission to
                // io, and the subscriber runs on the main thread.
                Single.just(list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { list ->
                        list ?: return@subscribe
                        val currentActivity = BackendFactory.getInstance().fragment ?: return@subscribe
                        // The viewer opens only once the current fragment's scope is resumed.
                        currentActivity.scopeOf().launchWhenResumed {
                            // Uses the item read when the event arrived, even if the holder is
                            // rebound before this runs.
                            Router.getInstance().openPhotoViewer(currentActivity, item.url, list)
                        }
                    }
            }
        }
    }

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        val rootView = super.createView(layoutInflater, parent)
        image = rootView.findViewById(R.id.chat_message_image)
        rewardLayout = rootView.findViewById(R.id.reward_layout)
        rewardDesc = rootView.findViewById(R.id.reward_desc)
        tvEye = rootView.findViewById(R.id.tvEye)
        return rootView
    }

    override fun getLayoutId(): Int {
        return R.layout.item_chat_receive_image
    }

    override fun onViewAttackedFromWindow() {
        super.onViewAttackedFromWindow()
        // Only private items register. The isRegistered check is needed because EventBus throws
        // when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            if ((getItem() as PrivatePhotoItem).isPrivate) {
                EventBus.getDefault().register(this)
            }
        }
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Unregisters whenever registered, so a row rebound to a non-private item stops listening
        // once it is detached.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun recycled() {
        super.recycled()
        // Stops the timer so a recycled row neither posts an expiry event nor hides a banner for
        // an item it no longer shows.
        expireJob?.cancel()
    }

    override fun showData(position: Int, data: Any) {
        val item = data as PrivatePhotoItem
        bindBaseData(position, item)
        val rewardInfo = item.rewardInfo
        val isRewardMsg = rewardInfo.amount > 0 && rewardInfo.text.isNotEmpty()
        // This is negative while the reward is live. For example, now at 1000 and expireTime at
        // 6000 gives -5000, so the coroutine waits 5000 ms.
        val reminderTime = System.currentTimeMillis() - rewardInfo.expireTime
        if (isRewardMsg && reminderTime < 0 && !rewardInfo.completed) {
            val oldJob = expireJob
            // Prefers the scope of the hosting FragmentActivity. This local shadows the field,
            // which is only the fallback.
            val scope = (mCurrentView.context as? FragmentActivity)?.scopeOf() ?: scope
            expireJob = scope.launchBlock {
                // Awaiting the old timer first keeps two timers from racing to post and hide for
                // the same row.
                oldJob?.cancelAndJoin()
                delay(reminderTime.absoluteValue)
                // Posts the position and message captured at this bind.
                DelayFlagRewardMessageReceivedEvent(position, item.message).post()
                rewardLayout?.makeGone()
                expireJob = null
            }
            rewardLayout?.makeVisible()
            rewardDesc?.let { it.text = HtmlTextUtils.htmlWithLinks(it, rewardInfo.text, 0, false) }
        } else {
            rewardLayout?.makeGone()
        }
        tvEye?.setVisibleIf(item.isPrivate)
        // Private photos get a fixed 130x160 dp box. Other photos use the item's width and height
        // directly as pixel sizes.
        if (item.isPrivate) {
            // Assigning flags replaces every paint flag with underline alone, so anti-aliasing is
            // turned back on in the next line.
            tvEye?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
            tvEye?.paint?.isAntiAlias = true
            image?.let {
                it.layoutParams?.width = dp(130)
                it.layoutParams?.height = dp(160)
                ImageLoader.load(it, item.image)
                it.requestLayout();
            }
        } else {
            image?.let { it ->
                it.layoutParams.width = item.width
                it.layoutParams.height = item.height
                it.requestLayout();

                ImageLoader.load(it, item.image)
            }
        }
        image?.apply {
            // The click and long-click handlers are shared objects that read the item attached to
            // the view by bindItem.
            setOnClickListener(ChatClickHandler)
            bindItem(item)
            setOnLongClickListener(ChatMessageLongClickListener)
            bindItem(item)
        }
    }
}
