/*
 * Renders a sent text message with an optional inline translation and a point-reward line.
 * createView inflates the base layout and finds the message and reward views; showData then finds
 * the translation views, formats mention or linkified text, and reads need_translate,
 * translate_state and translate_text to drive updateTranslateState. That method switches the
 * spinner, translated text and failure icon among three state codes, scheduling hideLoadingTask
 * while loading and cancelling it on success or failure. Tapping the failure icon runs
 * translateClickListener, and TranslateCallback hands translation results or errors for this
 * holder to ThreadPools.executeMain.
 */
package app.chat.holder2

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.holder.BaseChatSendStatusHolder
import support.TextJoiner
import app.util3.AppUtils
import app.utils.HtmlTextUtils
import com.qmuiteam.qmui.widget.QMUILoadingView
import com.ss.bytertc.engine.utils.b_2
import com.obvovik.amo.R
import com.obvovik.app.feature.chat.controller.ChatLoadingController
import com.obvovik.app.feature.im.model.TranslateData
import fc.TranslateResultTask
import message.RewardMessage
import thread.pool.ThreadPools
import ui.ViewUtils
import actions.RetryTask
import callback.CallCallback

class SendTextWithTranslateHolder : BaseChatSendStatusHolder<RewardMessage>() {

    /**
     * These stay null until createView or showData assigns them; the translation views are looked
     * up again on every showData.
     */
    var messageText: TextView? = null
    var translateLayout: LinearLayout? = null
    var translateText: TextView? = null
    var translateLine: View? = null
    var translateLoading: QMUILoadingView? = null
    var translateFail: ImageView? = null
    var pointRewardText: TextView? = null


    /**
     * State codes read from translate_state in the message extra; any other value, including the 0
     * read for a missing key, makes updateTranslateState do nothing.
     */
    companion object {
        private const val TRANSLATE_STATE_LOADING = 18
        private const val TRANSLATE_STATE_SUCCESS = 19
        private const val TRANSLATE_STATE_FAIL = 20
    }

    /**
     * The translation views must already be assigned, which showData does before calling this; the
     * translateText parameter shadows the property, so the view is reached as this.translateText.
     */
    fun updateTranslateState(state: Int, translateText: String) {
        when (state) {
            TRANSLATE_STATE_LOADING -> {
                AppUtils.makeGone(this.translateText)
                AppUtils.makeVisible(translateLoading)
                // The same hideLoadingTask instance is later passed to removeCallbacks in the
                // success and failure branches, so a result cancels the pending delayed run.
                translateLoading?.postDelayed(hideLoadingTask, delayMillis.toLong())
                AppUtils.makeGone(translateFail)
            }
            TRANSLATE_STATE_SUCCESS -> {
                //当前的翻译文本和原文对比，若是和原文一样，那么不显示翻译的文本
                val sourceText = message.text
                if (translateText == sourceText) {
                    AppUtils.makeGone(translateLayout)
                    AppUtils.makeGone(translateLine)
                } else {
                    AppUtils.makeVisible(translateLayout)
                    AppUtils.makeVisible(translateLine)
                    translateFail?.visibility = View.GONE
                    translateLoading?.removeCallbacks(hideLoadingTask)
                    translateLoading?.visibility = View.GONE
                    AppUtils.makeVisible(this.translateText)
                    this.translateText?.text = translateText
                }

                // Whichever branch ran, the failure icon and spinner end up hidden, the pending
                // hideLoadingTask is cancelled, and the translated-text view is shown with the new
                // string.
                translateFail?.visibility = View.GONE
                translateLoading?.removeCallbacks(hideLoadingTask)
                translateLoading?.visibility = View.GONE
                AppUtils.makeVisible(this.translateText)
                this.translateText?.text = translateText
            }
            TRANSLATE_STATE_FAIL -> {
                AppUtils.makeGone(this.translateText)
                translateFail?.visibility = View.VISIBLE
                translateLoading?.removeCallbacks(hideLoadingTask)
                translateLoading?.visibility = View.GONE
            }
        }
    }

    /**
     * Used as the Runnable for postDelayed and removeCallbacks; removal matches by instance, so
     * this must remain the one object for the holder's lifetime.
     */
    val hideLoadingTask = ChatLoadingController(this, 1)
    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        val convertView = super.createView(layoutInflater, parent)
        messageText = convertView.findViewById(R.id.chat_message_text)
        pointRewardText = convertView.findViewById(R.id.tvPoint)
        return convertView
    }

    override fun getLayoutId() = R.layout.item_chat_send_text_with_translate

    override fun showData(position: Int, data: RewardMessage) {
        val messageData = data as RewardMessage
        bindStatus(position, messageData)
        messageText?.apply {
            // With mentions, spans pile onto one SpannableString: the mention-all label first when
            // mentionAll is set, then one per mentioned user; without mentions the text goes
            // through HtmlTextUtils.linkify instead.
            val convertedText: Spannable = if (messageData.message.payload.hasMentions()) {
                val spannableString = SpannableString(messageData.text)
                if (messageData.message.payload.mentionAll) {
                    messageData.linkMentions(spannableString, "@全体成员 ", null)
                }
                for (user in messageData.message.payload.mentionedUsers) {
                    messageData.linkMentions(
                        spannableString,
                        TextJoiner.join(0, "@", user.name, " "), user
                    )
                }
                spannableString
            } else {
                HtmlTextUtils.linkify(messageData.text)
            }
            text = convertedText
        }

        // LinkMovementMethod lets taps on the mention and link spans reach their click handlers.
        messageText?.movementMethod = if (messageData.message.payload.hasMentions()) LinkMovementMethod.getInstance() else LinkMovementMethod.getInstance()

        // Looked up on each bind and needed before updateTranslateState runs below.
        translateLayout = mCurrentView.findViewById(R.id.linTranslate)
        translateText = mCurrentView.findViewById(R.id.chat_message_text_translate)
        translateLine = mCurrentView.findViewById(R.id.vLine)
        translateLoading = mCurrentView.findViewById(R.id.chat_translate_loading)
        translateFail = mCurrentView.findViewById(R.id.chat_translate_fail)


        // Missing keys read as false, 0 and ""; the translated text comes from the payload
        // attributes, not from extra.
        val needTranslate = messageData.extra.optBoolean("need_translate")
        val translateState = messageData.extra.optInt("translate_state")
        val translateText = messageData.json.optString("translate_text")
        //判断是否需要翻译
        if (needTranslate) {
            AppUtils.makeVisible(translateLayout)
            AppUtils.makeVisible(translateLine)
            // Example: need_translate true with no translate_state key gives state 0, so only the
            // layout and divider become visible and the sub-views keep whatever visibility the
            // previous bind left.
            updateTranslateState(translateState, translateText)
        } else {
            AppUtils.makeGone(translateLayout)
            AppUtils.makeGone(translateLine)
        }
        val pointRewardText = messageData.extra.optString("point_reward_text")
        // An empty or missing point_reward_text hides the reward line; otherwise it is set as HTML
        // with links.
        if (pointRewardText.isNotEmpty()) {
            AppUtils.makeVisible(this.pointRewardText)
            this.pointRewardText?.let { HtmlTextUtils.setHtmlLinks(it, pointRewardText, 0) }
        } else {
            AppUtils.makeGone(this.pointRewardText)
        }
        ViewUtils.bindMessage(translateFail, messageData)

        translateFail?.setOnClickListener(ViewUtils.ClickListener(translateClickListener))
    }

    val translateClickListener = RetryTask(this, 9)

    /**
     * Both outcomes are handed to ThreadPools.executeMain instead of touching the holder's views
     * from the callback directly.
     */
    class TranslateCallback(val chatSendTextWithTranslateHolder: SendTextWithTranslateHolder) :
        CallCallback<Any?> {
        override fun onSuccess(result: Any?) {
            // A null or non-TranslateData result throws ClassCastException here.
            val doc = result as TranslateData
            ThreadPools.executeMain(
                TranslateResultTask(
                    chatSendTextWithTranslateHolder,
                    doc,
                    22
                )
            )
        }

        override fun onError(e: Throwable?) {
            ThreadPools.executeMain(b_2(chatSendTextWithTranslateHolder, 3))
        }
    }

}
