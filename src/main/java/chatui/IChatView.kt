/*
 * Declares what the chat screen must do when driven from outside: refresh the message list with
 * scroll or locate options, mark messages viewed or destroyed, and take quick-statement,
 * recommendation, intimacy, gift and VIP events. It also covers opening calls and dialogs and
 * managing input and panels. Nearly every member is abstract; handleBackPressed is the one
 * default, routing ChatView's back hook to onBackPressed.
 */
package chatui

import android.content.Intent
import app.chat.message2.ChatMessageItem
import chatpage.ChatPageInfo
import com.obvovik.app.event.chat.AmoQuickStatementsEvent
import com.obvovik.app.event.chat.ChatSearchStickerEvent
import com.obvovik.app.event.chat.IntimacyInfoJsonEvent
import com.obvovik.app.event.chat.QuickStatementsEventNew
import com.obvovik.app.event.chat.SetRecommendJsonEvent
import com.obvovik.app.feature.chat.model.GirlGiftGuideEvent
import com.obvovik.app.feature.chat.model.relationship.ChatUserInfo
import com.obvovik.app.feature.chat.model.relationship.DepthInfo
import com.obvovik.app.feature.gift.model.NormalGift
import panel.PanelItem
import quickreply.QuickReplyState
import zl.ChatView

/**
 * The chat page as its presenter drives it: message list, input, quick replies, relationship and
 * gift state, dialogs, and the page lifecycle. A back press goes to onBackPressed.
 */
interface IChatView : ChatView {
    fun checkChatAuth(): Boolean
    fun updateQuickReplyState(state: QuickReplyState)
    fun updateDepthRelationshipInfo(depthInfo: DepthInfo)
    fun hidePanel()
    fun updateChatUserInfo(chatUserInfo: ChatUserInfo)
    fun refreshQuickStatements(reason: String?)
    fun insertText(key: String)
    fun showStickerSearch(event: ChatSearchStickerEvent)
    fun showIntimacyInfoDialogIfNeed()
    fun finishPage(from: String)
    fun showLoading()
    fun dismissLoading()
    fun updateMessageList(
        list: List<ChatMessageItem>,
        scrollToBottom: Boolean,
        locateMessage: Boolean,
        position: Int,
        messageId: String
    )
    fun markMessageViewed(messageId: String)
    fun markMessageDestroyed(messageId: String)
    fun onSetRecommendResult(event: SetRecommendJsonEvent)
    fun startCall(from: String?, callType: String)
    fun insertMention(text: String)
    fun onReceiveGift(gift: NormalGift)
    fun onAmoQuickStatements(event: AmoQuickStatementsEvent?)
    fun findDeepRelationshipViewForAlvoRixGuideIfNeed()
    fun onQuickStatements(event: QuickStatementsEventNew)
    fun onRecommendStatements(event: QuickStatementsEventNew)
    fun updatePanelItems(items: List<PanelItem>)
    fun showOpenVipDialog(vipType: String)
    fun onIntimacyInfo(event: IntimacyInfoJsonEvent)
    fun onRecommendListLoaded(list: List<*>?)
    fun notificationNewMessage()
    fun setChatPageInfo(info: ChatPageInfo)
    fun onBackPressed(): Boolean
    fun clearInput()
    fun onGirlGiftGuide(event: GirlGiftGuideEvent)
    fun scrollToBottomDelayed()
    fun onInputFocused()
    fun hideMatchView()
    fun getMessageCount(): Int
    fun onHistoryLoaded()
    fun checkNotificationTip()
    fun onSessionEnd()

    /**
     * Hands ChatView's back hook the result of onBackPressed, so back handling is written once, in
     * onBackPressed.
     */
    override fun handleBackPressed(): Boolean = onBackPressed()
    /**
     * These lifecycle methods are redeclared without bodies, so each implementer must supply its
     * own.
     */
    override fun onDestroy()
    override fun onPause()
    override fun onResume()
    override fun onStop()
    override fun onNewIntent(intent: Intent)
}
