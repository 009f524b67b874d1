/*
 * Shows a received text message with link and mention spans, an optional custom bubble background,
 * a translation row and an expiring reward banner. showData sets the bubble and text and looks up
 * the translation views. It then runs the reward timer logic, and finally either starts translate
 * or puts a cached translation into the message text. translate either shows a cached translation
 * or requests one from IMData, whose results are posted back to the main thread.
 * updateTranslateState switches the row between its loading, translated and failed looks. recycled
 * cancels the pending reward timer.
 */
package com.obvovik.app.feature.chat.viewholder.receive

import actions.RetryTask
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import callback.CallCallback
import app.chat.message2.BaseMessageItem
import app.chat.message2.LinkTextItem
import chatui.ViewBackgroundTarget
import chatui.ViewTask
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.QMUILoadingView
import com.obvovik.amo.R
import com.obvovik.app.event.chat.DelayFlagRewardMessageReceivedEvent
import com.obvovik.app.feature.im.data.IMData
import com.obvovik.app.feature.im.model.TranslateData
import com.obvovik.app.util.extension.launchJob
import app.dispatch4.DispatchTask
import app.chat.holder.BaseChatMessageHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import camera.Logger2
import app.utils.HtmlTextUtils
import thread.pool.ThreadPools
import ext.gone
import ext.visible
import ui.ViewUtils
import kotlin.math.abs

/**
 * 聊天界面中接收文本消息显示界面
 */
class ChatMessageReceiveTextViewHolder : BaseChatMessageHolder<LinkTextItem>() {
    private var messageText: TextView? = null
    private var translateGroup: View? = null
    private var translateTextView: TextView? = null
    private var translateLoading: QMUILoadingView? = null
    private var translateFail: ImageView? = null
    private var rewardLayout: LinearLayout? = null
    private var rewardDesc: TextView? = null
    /**
     * Pending reward expiry coroutine; the coroutine resets it to null after hiding the banner.
     */
    private var expireJob: Job? = null
    /**
     * Posted on the loading view after delayMillis when loading starts, and removed again if the
     * translated or failed state arrives first.
     */
    private val hideLoadingTask = ViewTask(this, 0)
    private val scope = MainScope()
    /**
     * Wait in milliseconds before hideLoadingTask runs after the loading state is entered.
     */
    private val delayMillis: Long = 500
    /**
     * Receives taps on the translation failure icon through ViewUtils.ClickListener.
     */
    private val retryListener = RetryTask(this, 8)
    override fun getLayoutId(): Int {
        return R.layout.item_chat_receive_text_with_translate
    }

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        return super.createView(layoutInflater, parent).apply {
            messageText = findViewById(R.id.chat_message_text)
            rewardLayout = findViewById(R.id.reward_layout)
            rewardDesc = findViewById(R.id.reward_desc)
        }
    }

    override fun showData(position: Int, itemData: LinkTextItem) {
        bindData(position, itemData)
        // The sender's custom bubble image is used only for highlighted items, loaded by Glide
        // into the view's background. Otherwise the default bubble is set, which also replaces a
        // background left by an earlier bind.
        if (itemData.sender.hasImChatReceiveBg() && itemData.highlight) {
            messageText?.apply {
                Glide.with(this)
                    .asDrawable()
                    .load(itemData.sender.getmImChatReceiveBg())
                    .into(ViewBackgroundTarget(this))
            }
        } else {
            messageText?.setBackgroundResource(R.drawable.receive_message_text_bg)
        }

        messageText?.apply {
            // With mentions, each "@name " occurrence, plus the all-members tag when mentionAll is
            // set, becomes a link inside a SpannableString; otherwise plain links are linkified.
            text = if (itemData.message.payload.hasMentions()) {
                SpannableString(itemData.text).also {
                    if (itemData.message.payload.mentionAll) {
                        itemData.linkifyUsers(it, "@全体成员 ", null)
                    }
                    for (user in itemData.message.payload.mentionedUsers) {
                        itemData.linkifyUsers(it, "@${user.name} ", user)
                    }
                }
            } else {
                HtmlTextUtils.linkify(itemData.text)
            }
        }

        // LinkMovementMethod lets the link and mention spans receive taps.
        mCurrentView.findViewById<TextView>(R.id.chat_message_text).movementMethod =
            if (itemData.message.payload.hasMentions()) {
                LinkMovementMethod.getInstance()
            } else {
                LinkMovementMethod.getInstance()
            }

        // The translation views are looked up on every bind, not in createView.
        translateGroup = mCurrentView.findViewById(R.id.groupTranslate)
        translateTextView = mCurrentView.findViewById(R.id.chat_message_text_translate)
        translateLoading = mCurrentView.findViewById(R.id.chat_translate_loading)
        translateFail = mCurrentView.findViewById(R.id.chat_translate_fail)
        val rewardInfo = itemData.rewardInfo
        val hasReward = rewardInfo.amount > 0 && rewardInfo.text.isNotEmpty()
        // Negative while the reward runs: a timestamp 20000 ms ahead gives -20000, and zero or
        // more means it has lapsed.
        val expiredTime = System.currentTimeMillis() - rewardInfo.timestamp
        val claimed = rewardInfo.claimed
        // The banner shows only for an unclaimed reward with a positive amount, non-empty text and
        // a future timestamp.
        if (!hasReward || expiredTime >= 0L || claimed) {
            rewardLayout?.gone()
        } else {
            val oldJob = expireJob
            // The activity's lifecycleScope ties the timer to the activity; otherwise the holder's
            // MainScope is used.
            val launchScope = if (mCurrentView.context is FragmentActivity) {
                (mCurrentView.context as? FragmentActivity)?.lifecycleScope ?: scope
            } else {
                scope
            }
            // Hide the reward once it expires, replacing any pending timer.
            expireJob = launchScope.launchJob {
                // Joining the cancelled previous timer keeps it from hiding the banner or nulling
                // expireJob after expireJob holds this job.
                oldJob?.cancelAndJoin()
                // Waits the remaining time, e.g. 20000 ms for an expiredTime of -20000.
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

        val needTranslate = itemData.extra.optBoolean("need_translate", false)
        val toLanguage = itemData.extra.optInt("to_language")
        val translateText = itemData.message.payload.attrsCopy.optString("translate_text")
        // Only items whose extra sets need_translate show the translation row. Otherwise a cached
        // translate_text in the message attributes replaces the message text itself.
        if (needTranslate) {
            translateGroup?.visible()
            translate(itemData)
        } else {
            translateGroup?.gone()
            if (translateText.isNotEmpty()) {
                messageText?.text = translateText
            }
        }

        // The fail icon carries the bound item, and its taps go to retryListener.
        ViewUtils.bindItem(translateFail, itemData)
        translateFail?.setOnClickListener(ViewUtils.ClickListener(retryListener))
    }

    private fun translate(chatMessageItem: BaseMessageItem) {
        // The cached text comes from the holder's current itemData, not from the parameter; the
        // parameter supplies only the message sent to IMData.
        val translateText =
            (itemData as LinkTextItem).message.payload.attrsCopy.optString("translate_text")
        Logger2.debug("translateText", "translateText: $translateText")
        if (translateText.isNotEmpty()) {
            translateGroup?.visible()
            // A cached translation skips the request and shows at once.
            updateTranslateState(19, translateText)
        } else {
            // The row enters the loading look before the request starts.
            updateTranslateState(18)
            IMData.translateMessage(
                chatMessageItem.message,
                object : CallCallback<TranslateData> {
                    override fun onSuccess(translateData: TranslateData) {
                        // Both outcomes are posted to the main thread through
                        // ThreadPools.executeMain before they touch views; success passes the
                        // TranslateData with code 18 to DispatchTask.
                        ThreadPools.executeMain(DispatchTask(this@ChatMessageReceiveTextViewHolder, translateData, 18))
                    }

                    override fun onError(e: Throwable) {
                        ThreadPools.executeMain(ViewTask(this@ChatMessageReceiveTextViewHolder, 1))
                    }
                })
        }
    }

    // States: 18 loading, 19 translated, 20 failed.
    fun updateTranslateState(
        translateState: Int,
        translateText: String? = "",
        cache: Boolean = true
    ) {
        when (translateState) {
            19 -> {
                // When the translation equals the original text, or cache is false, the whole row
                // hides because there is nothing new to show.
                if ((itemData as LinkTextItem).text == translateText || !cache) {
                    translateGroup?.gone()
                } else {
                    translateFail?.setVisibility(View.GONE)
                    // Removing the pending hideLoadingTask stops it from firing after this final
                    // state is shown.
                    translateLoading?.removeCallbacks(this.hideLoadingTask)
                    translateLoading?.setVisibility(View.GONE)
                    translateTextView?.visible()
                    translateTextView?.text = translateText
                }
            }

            // Failed look: the text hides and the retry icon shows, and the pending hide is
            // removed.
            20 -> {
                translateTextView?.gone()
                translateFail?.setVisibility(View.VISIBLE)
                translateLoading?.removeCallbacks(this.hideLoadingTask)
                translateLoading?.setVisibility(View.GONE)
            }

            // Loading look: the spinner shows and hideLoadingTask is scheduled delayMillis (500
            // ms) later.
            18 -> {
                translateTextView?.gone()
                translateLoading?.visible()
                translateLoading?.postDelayed(this.hideLoadingTask, this.delayMillis)
                translateFail?.gone()
            }

            else -> {}
        }
    }

    override fun recycled() {
        super.recycled()
        // Stops the reward timer so it no longer acts on this view once the holder is reused.
        expireJob?.cancel()
    }
}
