package com.obvovik.app.feature.chat.presenter

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.im.MessageRequest
import app.message.AppMessage
import app.message.MessageContent
import chatpage.ChatPageInfo
import chatui.IChatView
import com.obvovik.app.event.chat.IntimacyInfoJsonEvent
import com.obvovik.app.feature.chat.activity.ChatActivity
import com.obvovik.app.feature.gift.ChatGiftWithBackpackDialog
import com.obvovik.app.feature.lantaren.activity.RoomActivity
import com.obvovik.app.feature.selrovia.activity.SelroViaActivity
import com.obvovik.app.router.Router
import com.obvovik.base.data.UserInfoDataProvider
import com.obvovik.lib_av.datamodel.CallParams
import android.os.Bundle
import intimacy.IntimacyCache
import session.NimSessionTag
import app.im.message.ConversationCache
import com.obvovik.im.data.ConversationData
import app.chat.message2.ChatMessageItem
import chatitem.DividerItem
import chatdata.ChatSearchStickerData
import com.obvovik.app.event.chat.ChatSearchStickerCheckedEvent
import com.obvovik.app.event.chat.ChatSearchStickerEvent
import com.obvovik.app.event.chat.emoji.ChatEmojiCheckEvent
import com.obvovik.app.event.chat.MessageListUpdateEvent
import com.obvovik.app.event.chat.AmoQuickStatementsEvent
import com.obvovik.app.event.chat.AutoFillTextClickEvent
import com.obvovik.app.event.chat.QuickStatementsEventNew
import app.chat.message2.LinkTextItem
import com.obvovik.app.feature.gift.model.NormalGift
import gift.GiftManager
import com.obvovik.app.feature.chat.data.MessageListData
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import thread.pool.ThreadPools
import app.image.compress.ImageCompressSource
import com.obvovik.app.event.media.mediaselector.MediaSelectorResultEvent
import com.obvovik.app.media.selector.MediaSelector
import com.obvovik.app.util.upload.UploadCategory
import com.obvovik.base.utils.upload.UploadTask
import io.reactivex.Single
import com.obvovik.app.event.audio.AudioResultEvent
import com.obvovik.app.event.chat.relationship.ChatUserInfoEvent
import com.obvovik.base.net.request.JsonEventRequest
import apiurls.ApiUrls

/**
 * Presenter of the chat page: reads the chat to show from the intent (uid, chat_id, from), keeps
 * the "which chat is open" statics, loads the chat's messages and shows their list updates, sends
 * text messages and starts the page's actions (gift panel, call, profile, room, camera and media).
 * Views are updated through [view].
 */
class ChatPresenter(val view: IChatView, @JvmField val activity: ChatActivity) {

    /** Tags this page's requests, so replies to other pages are ignored. */
    val requestTag = Any()

    /** Info of the open chat, once known (set by whoever loads it, also told to the view). */
    var chatPageInfo: ChatPageInfo? = null

    /** Whether the quick statements bar may show (only while the input is empty). */
    var showQuickStatements = true

    /** Time of the last reward message seen in this chat. */
    var lastRewardTime = 0L

    private var uid = ""
    private var chatId = ""
    private var from = ""

    /** Stickers for the typed text, searched at the server as the input changes. */
    private val stickerData = ChatSearchStickerData(requestTag)

    fun initEvent() {
        isChatting = true
        AppEventBus.bindContainerAndHandler(activity, object : SimpleEventHandler() {
            /** An emoji tapped in the emoji panel goes into the input. */
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: ChatEmojiCheckEvent) {
                view.insertText(event.chatEmojiGridItem.text)
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: ChatSearchStickerEvent) {
                if (event.isFromThisRequestTag(requestTag) && event.keyword == stickerData.keyword) {
                    view.showStickerSearch(event)
                }
            }

            /** A sticker tapped among the search results is sent as a GIF message. */
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: ChatSearchStickerCheckedEvent) {
                if (event.isFromThisRequestTag(requestTag)) {
                    val payload = MessageContent(GIF_MESSAGE_TYPE)
                    payload.url = event.stickerItem.url
                    MessageRequest(AppMessage(chatToken(), payload)).enqueue()
                    view.clearInput()
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: MessageListUpdateEvent) {
                if (event.chatToken == chatToken()) {
                    // Received texts are translated into the device language (the holder asks the server).
                    event.list.filterIsInstance<LinkTextItem>().forEach { it.extra.put("need_translate", true) }
                    view.updateMessageList(event.list.filterIsInstance<ChatMessageItem>(), event.newLoad,
                        event.isFromSearch, event.messageIndex, event.messageId)
                    // A gift, received or sent, plays its animation once.
                    event.list.filterIsInstance<ChatMessageItem>().filter { it !is DividerItem && it.message.payload.type == GIFT_MESSAGE_TYPE && !GiftManager.instance.isGiftPlayed(it.json.optString("billId")) }.forEach {
                        GiftManager.instance.markGiftPlayed(it.json.optString("billId"))
                        view.onReceiveGift(NormalGift(null, it.json))
                    }
                }
            }

            /** A picture picked (or taken) for this chat is sent. */
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: MediaSelectorResultEvent) {
                if (event.fromType == MEDIA_FROM_CHAT && event.toUid == uid && event.imagePathList.isNotEmpty()) {
                    sendImageMessage(event.imagePathList[0])
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: AudioResultEvent) {
                if (event.isFromThisRequestTag(activity)) {
                    sendVoiceMessage(event.filePath, event.durationInSecond)
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: AmoQuickStatementsEvent) {
                if (!event.isNotFromThisRequestTag(requestTag)) {
                    view.onAmoQuickStatements(event)
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: QuickStatementsEventNew) {
                // the view asks the guide's statements under the tag "user-onboarding" (onIntimacyInfo)
                if (!event.isNotFromThisRequestTag(requestTag) || !event.isNotFromThisRequestTag("user-onboarding")) {
                    view.onQuickStatements(event)
                }
            }

            /** A tapped suggestion fills the input. */
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: AutoFillTextClickEvent) {
                view.insertText(event.text)
            }

            /** The intimacy with the chat's partner (asked on every resume) is kept for the dialog and shown. */
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: IntimacyInfoJsonEvent) {
                IntimacyCache.latestEvent = event
                view.onIntimacyInfo(event)
                view.showIntimacyInfoDialogIfNeed()
            }

            /** The partner, the chat's permission and the deep relationship, as the server sees this chat. */
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: ChatUserInfoEvent) {
                if (!event.isNotFromThisRequestTag(requestTag)) {
                    view.updateDepthRelationshipInfo(event.chatUserInfo.depthInfo)
                    view.updateChatUserInfo(event.chatUserInfo)
                }
            }
        })
    }

    fun handleIntent(intent: Intent?) {
        uid = intent?.getStringExtra("uid").orEmpty()
        chatId = intent?.getStringExtra("chat_id").orEmpty()
        from = intent?.getStringExtra("from").orEmpty()
        chattingUid = uid
        chattingConversationId = chatId
        if (uid.isEmpty() && chatId.isEmpty()) {
            view.finishPage("no_chat")
            return
        }
        // The chat type is only known once the chat info arrives.
        val user = if (uid.isEmpty()) null else UserInfoDataProvider.instance.getCachedUser(uid)
        val info = ChatPageInfo(user, from, "UNKNOWN", chatToken())
        chatPageInfo = info
        view.setChatPageInfo(info)
        ThreadPools.executeIo {
            if (chatId.isEmpty()) {
                // Opened with the user alone: the chat is the user's conversation, made at the server when new.
                if (ConversationCache.INSTANCE.getIdByAlias(uid) == null) {
                    ConversationData.fetchConversationByFuid(uid, from)
                }
                val id = ConversationCache.INSTANCE.getIdByAlias(uid) ?: return@executeIo
                activity.runOnUiThread { view.onNewIntent(activity.intent.putExtra("chat_id", id)) }
                return@executeIo
            }
            MessageListData.instance.loadLatest(info.conversationKey().key, true)
        }
        requestChatData()
    }

    fun requestChatData() {
        view.refreshQuickStatements("enter")
        if (uid.isNotEmpty()) {
            val request = JsonEventRequest(requestTag, ChatUserInfoEvent::class.java)
            request.requestData.setRequestUrl(ApiUrls.CHAT_USER_INFO)
            request.requestData.addQueryData("toUid", uid)
            request.enqueue()
        }
    }

    fun setPageActive(active: Boolean) {
        isChatting = active
        if (active) {
            chattingUid = uid
            chattingConversationId = chatId
        }
    }

    private fun chatToken(): NimSessionTag =
        if (chatId.isNotEmpty()) NimSessionTag.fromChatId(chatId) else NimSessionTag.fromPeerId(uid)

    fun sendTextMessage(text: String) {
        val content = text.trim()
        if (content.isEmpty() || view.checkChatAuth()) {
            return
        }
        val payload = MessageContent(TEXT_MESSAGE_TYPE)
        payload.text = content
        MessageRequest(AppMessage(chatToken(), payload)).enqueue()
        view.clearInput()
    }

    /** Made at most 1280x1280, then sent as a picture message. */
    fun sendImageMessage(path: String) {
        sendUploaded(MessageContent(IMAGE_MESSAGE_TYPE), UploadCategory.CHAT_IMAGE, "IMAGE", 0) {
            Single.create(ImageCompressSource(path, 1280, 1280)).blockingGet()
        }
    }

    /** The recorded voice, sent with its length. */
    fun sendVoiceMessage(path: String, seconds: Int) {
        val payload = MessageContent(VOICE_MESSAGE_TYPE)
        payload.duration = seconds
        sendUploaded(payload, UploadCategory.CHAT_AUDIO, "AUDIO", 1) { path }
    }

    /**
     * Off the main thread: the file that [file] gives is uploaded (get-upload-info, then the OSS
     * PUT), and payload is sent with its URL and the file. A failed step sends nothing.
     */
    private fun sendUploaded(payload: MessageContent, category: UploadCategory, mediaType: String, original: Int, file: () -> String) {
        val token = chatToken()
        ThreadPools.executeIo {
            try {
                payload.filePath = file()
                payload.url = UploadTask(payload.filePath, category, mediaType, chatId, original).upload()
            } catch (e: Exception) {
                e.printStackTrace()
                return@executeIo
            }
            MessageRequest(AppMessage(token, payload)).enqueue()
        }
    }

    fun onInputChanged(text: CharSequence) {
        showQuickStatements = text.isEmpty()
        stickerData.search(text.toString())
    }

    /** Older messages come with the next list update, which also stops the spinner. */
    fun loadMoreMessages() {
        val key = chatPageInfo?.conversationKey()?.key ?: return
        ThreadPools.executeIo { MessageListData.instance.loadOlder(key) }
    }

    fun enterLantaRen(roomId: String) {
        RoomActivity.joinRoom(activity, roomId, "chat")
    }

    fun openUserProfile() {
        val user = chatPageInfo?.user ?: UserInfoDataProvider.instance.getCachedUser(uid) ?: return
        Router.getInstance().openAmoUser(activity, user, "chat")
    }

    fun showGiftPanel() {
        val user = chatPageInfo?.user ?: UserInfoDataProvider.instance.getCachedUser(uid) ?: return
        view.hidePanel()
        ChatGiftWithBackpackDialog().apply {
            arguments = Bundle().apply {
                putSerializable("key_user", user)
                putString("from", "chat")
            }
        }.show(activity.supportFragmentManager, ChatGiftWithBackpackDialog::class.java.simpleName)
    }

    /** More menu: report the user. */
    fun showMoreMenu() {
        if (activity.isFinishing) {
            return
        }
        AlertDialog.Builder(activity)
            .setItems(arrayOf("Report")) { _, _ ->
                Router.getInstance().openReport(activity, "user", uid, null, "chat", null)
            }
            .show()
    }

    /** The picture picker, which also offers the camera; its answer comes as a MediaSelectorResultEvent. */
    fun openCamera() {
        view.hidePanel()
        MediaSelector.instance.showImageSelectorDialog(false, MEDIA_FROM_CHAT, uid)
    }

    fun openPrivateMedia() {
        view.hidePanel()
        activity.startActivityForResult(Intent(activity, SelroViaActivity::class.java).putExtra("toUid", uid), REQUEST_PRIVATE_MEDIA)
    }

    /** Draws attention to the deep relationship entry of the title bar. */
    fun showDeepRelationshipGuide(target: View?) {
        target ?: return
        target.isPressed = true
        target.postDelayed({ target.isPressed = false }, 600L)
    }

    fun onVoiceCallParams(info: ChatPageInfo, params: CallParams?) {
        params ?: return
        Router.getInstance().startCall(activity, params, info.from, true)
    }

    fun onVideoCallParams(info: ChatPageInfo, params: CallParams?) {
        params ?: return
        Router.getInstance().startCallWithFlags(activity, params, info.from, true, false)
    }

    companion object {
        /** Content type of a GIF (sticker) message. */
        const val GIF_MESSAGE_TYPE = 1007
        /** Content type of a plain text message. */
        const val TEXT_MESSAGE_TYPE = 1000
        /** Content type of a picture message. */
        const val IMAGE_MESSAGE_TYPE = 1001
        /** The picker's fromType for this page's requests. */
        const val MEDIA_FROM_CHAT = 8
        /** Content type of a voice message. */
        const val VOICE_MESSAGE_TYPE = 1002
        /** Content type of a gift message. */
        const val GIFT_MESSAGE_TYPE = 1003
        const val REQUEST_PRIVATE_MEDIA = 32

        /** Whether a chat page is in front. */
        @JvmStatic
        var isChatting = false

        /** Uid of the user whose chat is open, or "". */
        @JvmStatic
        var chattingUid = ""

        /** Chat id of the open chat, or "". */
        @JvmStatic
        var chattingConversationId = ""
    }
}
