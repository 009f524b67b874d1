/*
 * Drives the chat screen's views for a ChatActivity and answers the IChatView calls of the
 * ChatPresenter it creates. The init block wires buttons, watchers and adapters and registers
 * message view types, then asks the presenter to initialise events and handle the activity's
 * intent. setChatPageInfo later stores the page info that most other methods read, and it starts
 * message paging and data requests. Presenter callbacks feed shared state such as roundCount,
 * customStatementCount, isAIRecommend and quickReplyState, which together decide which quick-reply
 * widgets show. Incoming gifts go through a queue so that one animation plays at a time, and
 * lifecycle callbacks clear animations, subscriptions and conversation membership.
 */
package com.obvovik.app.feature.chat.controller

import account.AccountManager
import activitycheck.ActivityChecks
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.room.RoomSQLiteQuery
import apiurls.ApiUrls
import async.BackgroundExecutor
import async.ExecutorNamer
import async.MainThread
import call.CallPermission
import chatadapter.ChatMessageAdapter
import chatpage.ChatPageInfo
import chatui.IChatView
import click.ClickHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.jakewharton.rxbinding2.widget.RxTextView
import com.opensource.svgaplayer.SVGACallback
import com.srain.cube.request.JsonData
import com.tencent.mmkv.MMKV
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.obvovik.amo.R
import com.obvovik.app.constants.chat.onboarding.OnboardingPhase
import com.obvovik.app.data.AnimRemoteData
import com.obvovik.app.event.chat.AmoQuickStatementsEvent
import com.obvovik.app.event.chat.EnterCustomerChatEvent
import com.obvovik.app.event.chat.IntimacyInfoJsonEvent
import com.obvovik.app.event.chat.MessageListUpdateEvent
import com.obvovik.app.event.chat.QuickStatementsEventNew
import com.obvovik.app.event.chat.SetRecommendJsonEvent
import com.obvovik.app.event.conversation.RefreshInterestsListEvent
import com.obvovik.app.feature.chat.activity.AddSentenceActivity
import com.obvovik.app.feature.chat.activity.ChatActivity
import com.obvovik.app.feature.chat.adapter.QuickStatementAdapter
import com.obvovik.app.feature.chat.data.ChatInfoData
import com.obvovik.app.feature.chat.data.MessageListData
import com.obvovik.app.feature.chat.dialog.ChatIntimacyInfoDialog
import com.obvovik.app.feature.chat.dialog.DeepRelationshipTipDialog
import com.obvovik.app.feature.chat.dialog.GetMoreIntimateDialog
import com.obvovik.app.feature.chat.dialog.GetMoreIntimateDialog2
import com.obvovik.app.feature.chat.model.ChatAutoFillItem
import com.obvovik.app.feature.chat.model.GirlGiftGuideEvent
import com.obvovik.app.feature.chat.model.relationship.ChatUserInfo
import com.obvovik.app.feature.chat.model.relationship.DepthInfo
import com.obvovik.app.feature.chat.presenter.ChatPresenter
import com.obvovik.app.feature.chat.viewholder.ChatMessageCallReminderViewHolder
import com.obvovik.app.feature.chat.viewholder.receive.ChatMessageReceiveAudioViewHolder
import com.obvovik.app.feature.chat.viewholder.receive.ChatMessageReceiveGifImageViewHolder
import com.obvovik.app.feature.chat.viewholder.receive.ChatMessageReceiveImageViewHolder
import com.obvovik.app.feature.chat.viewholder.receive.ChatMessageReceiveTextViewHolder
import com.obvovik.app.feature.chat.viewholder.send.ChatMessageSendDeepGiftTextViewHolder
import com.obvovik.app.feature.conversation.AmoConversationListFragment
import com.obvovik.app.feature.gift.model.NormalGift
import com.obvovik.app.feature.im.data.IMData
import com.obvovik.app.feature.moment.fragment.UserLockPayDialog2
import com.obvovik.app.feature.myprivilege.dialog.AmoPrivilegeOpenVipDialog
import com.obvovik.app.feature.videocall.data.VideoCallData
import com.obvovik.app.feature.videocall.dialog.RallaTroBottomSheetDialog
import com.obvovik.app.feature.videocall.dialog.ChatCallMenuDialog
import com.obvovik.app.feature.voicecall.data.VoiceCallData
import com.obvovik.app.router.Router
import com.obvovik.base.utils.extensions.dpToPx
import com.obvovik.app.util.extension.launchCatching
import com.obvovik.app.util.extension.launchWithLife
import com.obvovik.app.widget.guideview.GuideBuilder
import com.obvovik.base.AppDatabase
import com.obvovik.base.data.UserInfoDataProvider
import com.obvovik.base.model.UserOnlineWarp
import com.obvovik.base.net.request.JsonEventRequest
import com.obvovik.lib_av.AudioStateManager
import commonholder.ChatAutoFillViewHolder
import commonholder.ChatMessageCallEndViewHolder
import commonholder.ChatMessageCallTipViewHolder
import commonholder.ChatMessageLoadingViewHolder
import commonholder.ChatMessageMatchViewHolder
import commonholder.ChatMessageNoticeViewHolder
import commonholder.ChatMessageSystemTipViewHolder
import commonholder.ChatMessageTimeViewHolder
import commonholder.ChatMessageUserCardViewHolder
import common.ActivityStack
import appengine.AppResources as ResUtils
import common.ToastHelper
import constant.ChatConstants
import conversation.ConversationKey
import app.im.message.ConversationManager
import conversationstore.PagingState
import app.binding.ActivityAmoChatBinding as ActivityChatBinding
import app.chat.db.MessageDaoImpl
import app.chat.entity.Message2
import diff.DiffAdapter
import entity.ChatInfo
import ext.gone
import ext.invisible
import ext.putParam
import ext.setGone
import ext.setVisible
import ext.trackEvent
import ext.visible
import gift.GiftManager
import guide.ArrowComponent
import app.guide.dismiss.GuideDismissHandler
import image.AvatarLoader
import intimacy.IntimacyCache
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import keyboard.KeyboardHelper
import keyboard.PanelSwitchHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import message.CustomContent
import message.LocalMessage
import app.chat.message2.ChatMessageItem
import app.onboarding.OnboardingManager
import panel.PanelItem
import panelholder.ChatPanelItemViewHolder
import pending.PendingMessageItem
import quickreply.QuickReplyState
import receiveholder.ChatMessageReceiveActivityViewHolder
import receiveholder.ChatMessageReceiveCallViewHolder
import receiveholder.ChatMessageReceiveCardViewHolder
import receiveholder.ChatMessageReceiveDeepGiftTextViewHolder
import receiveholder.ChatMessageReceiveEmojiViewHolder
import receiveholder.ChatMessageReceiveGiftViewHolder
import receiveholder.ChatMessageReceiveInviteViewHolder
import receiveholder.ChatMessageReceiveLinkViewHolder
import receiveholder.ChatMessageReceivePrivatePhotoViewHolder
import receiveholder.ChatMessageReceiveStickerViewHolder
import receiveholder.ChatMessageReceiveTipViewHolder
import receiveholder.ChatMessageReceiveVideoViewHolder
import recycler.MultiTypeAdapter
import app.chat.holder2.VoiceSendViewHolder
import app.chat.holder2.SendCallHolder
import app.chat.holder2.SendLantaRenShareHolder
import app.chat.holder2.ReceiveLantaRenShareHolder
import app.chat.ui.ChatInputWatcher
import sendholder.ChatMessageSendCardViewHolder
import sendholder.ChatMessageSendDeepRelationViewHolder
import sendholder.ChatMessageSendEmojiViewHolder
import app.chat.holder2.SendGiftViewHolder
import app.chat.holder2.SendDepthGiftViewHolder
import app.chat.holder2.SendImageViewHolder
import sendholder.ChatMessageSendInviteViewHolder
import sendholder.ChatMessageSendLinkViewHolder
import app.chat.holder2.SendGifViewHolder
import app.data.ChatSearchStickerViewHolder
import app.data.ChatStickerSearchAdapter
import com.obvovik.app.event.chat.ChatSearchStickerEvent
import emoji.ChatEmojiPagerAdapter
import sendholder.ChatMessageSendTextViewHolder
import sendholder.ChatMessageSendVideoViewHolder
import app.chat.audio.VoicePlayer
import time.ServerClock
import timeformat.Assertions
import tracking.AdEventReporter
import util.EventTracker
import util.TextCheck
import ui.ViewUtils
import userdata.UserData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The activity supplies the lifecycle, fragment manager, intent and context for dialogs, and the
 * binding holds every view touched here. The presenter field is initialised before the init block
 * runs, so the listeners set up in init can already call into it.
 */
class ChatViewController(
    val activity: ChatActivity,
    val binding: ActivityChatBinding
) : IChatView {
    /**
     * True when the page was opened from one of five sources ("sayHi", "chat_information",
     * "chat_card", "chat_who_like_me" or "sayHi_heyo"). Both setChatPageInfo and
     * updateChatUserInfo recompute it, and updateChatUserInfo uses it to send the quick say-hi
     * request once.
     */
    private var isSayHiEntry = false
    /**
     * Number of custom statements in the latest onQuickStatements event. While it is zero and AI
     * recommendation is on, updateQuickReplyState turns None into Statements and QuickReplyButton
     * into AiRecommend.
     */
    private var customStatementCount = 0
    /**
     * Copied from the first auto-fill item in updateAutoFillItems, so it reflects only the newest
     * statement list.
     */
    private var isAIRecommend = false
    /**
     * Set from the intimacy info's current value, with -1 counted as maxRounds. Once it reaches
     * maxRounds, the quick-reply widgets are hidden and the receptionist refresh stops requesting.
     */
    private var roundCount = 0
    /**
     * Index of the auto-fill item on display: -1 after an empty list and 0 once a first item is
     * shown.
     */
    private var autoFillIndex = 0
    /**
     * Created on the first showLoading and reused afterwards, so the dialog is never built twice.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * True while a gift animation is running. onReceiveGift queues gifts instead of playing them
     * while it is set, and playNextGift, a failed play and clearGiftAnimation reset it.
     */
    var isPlayingGift = false
    /**
     * Null until setChatPageInfo runs. Most methods that need the peer uid return early while it
     * is null.
     */
    private var chatPageInfo: ChatPageInfo? = null
    /**
     * Read-only access to the current page info for code outside this controller.
     */
    val session: ChatPageInfo?
        get() = chatPageInfo

    // Job for notification handling
    private var notificationJob: Job? = null
    /**
     * Keeps the user-card message from being inserted more than once per page. onNewIntent resets
     * it so a newly opened chat can get its own card.
     */
    private var hasInsertedUserCard = false
    /**
     * Taken from each chat user info update. checkChatAuth treats a missing value as "chat
     * allowed".
     */
    private var chatAuth: ChatUserInfo.ChatAuth? = null

    // Subscriptions for the voice tip and the countdown
    private var voiceTipDisposable: Disposable? = null
    /**
     * The one-second ticker of the receive-gift countdown. It is disposed before a new ticker
     * starts, so at most one ticks at a time.
     */
    private var countDownDisposable: Disposable? = null
    /**
     * The latest depth info. showIntimacyInfoDialogIfNeed and the depth-relationship VIP dialog
     * read its level and status.
     */
    private var depthInfo: DepthInfo? = null
    /**
     * Set by updateChatUserInfo. openAddSentence prefers its uid over the page user's uid.
     */
    var chatUserInfo: ChatUserInfo? = null
    private var disposable: Disposable? = null
    /**
     * Timers that hide the big notification tip and the gift tip. Each is disposed before being
     * replaced, so only the newest one fires.
     */
    private var notificationTipDisposable: Disposable? = null
    private var giftTipDisposable: Disposable? = null
    /**
     * Makes IMData.quickSayHi run at most once for this controller, however many user info updates
     * arrive.
     */
    private var hasRequestedQuickSayHi = false
    /**
     * Room id from the chat user info. The toolbar room entry does nothing while it is null.
     */
    private var lantaRenId: String? = null
    /**
     * Built with this controller as its view, so its callbacks land in the override methods below.
     */
    private val presenter: ChatPresenter = ChatPresenter(this, activity)
    /**
     * Holds every row of the message list, time and system rows included. getMessageCount and the
     * notification tip read its size.
     */
    private val messageAdapter = ChatMessageAdapter()
    private val panelAdapter = MultiTypeAdapter<PanelItem>()
    /**
     * Shows the statements of the expandable quick-statement panel. A click sends the statement
     * text right away.
     */
    private val quickStatementAdapter = QuickStatementAdapter(false)
    private val stickerAdapter = ChatStickerSearchAdapter()
    /**
     * Attached in init and removed in onDestroy, so it never outlives the page.
     */
    private val textWatcher = ChatInputWatcher(this)
    /**
     * FIFO of gifts waiting for the current animation to end. offer and poll never block, and
     * clearGiftAnimation empties it.
     */
    val giftQueue: LinkedBlockingQueue<NormalGift> = LinkedBlockingQueue<NormalGift>()
    /**
     * Receives at most one item at a time: updateAutoFillItems and onRecommendStatements each put
     * in only the first statement.
     */
    private var autoFillAdapter: MultiTypeAdapter<ChatAutoFillItem>
    /**
     * Makes the animation preload run only on the first user info update.
     */
    private var isFirstUserInfo = true
    /**
     * Lets the intimacy info dialog open at most once per controller.
     */
    private var canShowIntimacyDialog = true
    /**
     * Guards the retrying search for the deep-relationship message so that only one search chain
     * runs at a time.
     */
    val findingDeepRelationshipView by lazy { AtomicBoolean(false) }
    /**
     * Full copy of the latest auto-fill statements, although only the first is put into the
     * adapter.
     */
    private val autoFillItems = ArrayList<ChatAutoFillItem>()
    /**
     * The state last applied by updateQuickReplyState. setQuickStatementExpand and
     * updateAutoFillItems read it to decide which buttons to show.
     */
    private var quickReplyState: QuickReplyState = QuickReplyState.None
    /**
     * updateQuickReplyState holds this lock while it reads and writes the quick-reply state and
     * views.
     */
    private val lock = Any()

    // Once this many rounds are reached, quick replies are no longer offered
    private val maxRounds = 15
    /**
     * Zero means no layout has been measured yet, so the first layout pass never scrolls.
     */
    private var lastRootHeight = 0

    // Keeps the newest message in sight when the keyboard shrinks the page
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val height = binding.root.height
        // Example: the root is 1800 px tall and shrinks to 1100 px when the keyboard opens, so the
        // list scrolls; when it grows back to 1800 px nothing happens.
        if (lastRootHeight != 0 && height < lastRootHeight) {
            scrollToBottom()
        }
        lastRootHeight = height
    }
    /**
     * Debounced input subscription created in init and disposed in onDestroy.
     */
    private var textChangeDisposable: Disposable? = null
    /**
     * Reason of the latest quick-statement refresh. onAmoQuickStatements checks it for
     * "new_message_push".
     */
    private var refreshReason: String? = ""

    init {
        MultiTypeAdapter<Any>()
        autoFillAdapter = MultiTypeAdapter<ChatAutoFillItem>()

        // Attaches the keyboard and the emoji/panel switching to the bottom layout before the
        // panel listeners below rely on it.
        KeyboardHelper.attach(activity, binding.chatBottomEmojiLayout)
        PanelSwitchHelper.attach(binding.chatBottomEmojiLayout, binding.emojiButton, binding.editText)
        // Removed again in onPause once the activity is finishing.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        binding.editText.hint = ResUtils.getString(R.string.man_chat_edit_hint)
        binding.tvEnable.setOnClickListener(ClickHelper.SafeClickListener { view ->
            openNotificationSettings(view.context)
        })
        // The close button hides only the big notification tip; the small tip stays.
        binding.imgCloseNotificationTip.setOnClickListener(ClickHelper.SafeClickListener {
            binding.imgBigTip.gone()
            binding.groupBigTip.gone()
        })
        binding.tvEnablePush.setOnClickListener(ClickHelper.SafeClickListener { view ->
            openNotificationSettings(view.context)
        })
        binding.toolbar.llHasOpenLantaRen.setOnClickListener(ClickHelper.SafeClickListener {
            // Enters the room only when an id has been received; a null id makes the click do
            // nothing.
            lantaRenId?.let { roomId -> presenter.enterLantaRen(roomId) }
        })
        // The receptionist flag is read only once here, so turning it on later does not show this
        // row again.
        if (!MMKV.defaultMMKV().getBoolean(ChatConstants.Receptionist.KEY_ENABLED, false)) {
            binding.linQuickAndNextMessage.gone()
        }
        binding.selroViaEntryButton.setOnClickListener(ClickHelper.SafeClickListener {
            binding.vSelroViaDot.gone()
            presenter.openPrivateMedia()
        })
        // Each list item's type number picks the holder class registered for it. Where both the
        // sent and the received form of a kind are registered, they use adjacent numbers, such as
        // 1001/1002 for text and 1007/1008 for gifts.
        messageAdapter.register(0, ChatMessageTimeViewHolder::class.java, 10)
        messageAdapter.register(1, ChatMessageSystemTipViewHolder::class.java, 10)
        messageAdapter.register(10, ChatMessageUserCardViewHolder::class.java, 10)
        messageAdapter.register(11, ChatMessageMatchViewHolder::class.java, 10)
        messageAdapter.register(12, ChatMessageLoadingViewHolder::class.java, 1)
        messageAdapter.register(15, ChatMessageCallReminderViewHolder::class.java, 3)
        messageAdapter.register(16, ChatMessageCallTipViewHolder::class.java, 3)
        messageAdapter.register(17, ChatMessageCallEndViewHolder::class.java, 3)
        messageAdapter.register(18, ChatMessageNoticeViewHolder::class.java, 10)
        messageAdapter.register(1001, ChatMessageSendTextViewHolder::class.java, 10)
        messageAdapter.register(1009, ChatMessageSendVideoViewHolder::class.java, 10)
        messageAdapter.register(1003, SendImageViewHolder::class.java, 10)
        messageAdapter.register(1015, ChatMessageSendCardViewHolder::class.java, 10)
        messageAdapter.register(1017, ChatMessageSendEmojiViewHolder::class.java, 10)
        messageAdapter.register(1005, VoiceSendViewHolder::class.java, 10)
        messageAdapter.register(1011, SendCallHolder::class.java, 10)
        messageAdapter.register(1007, SendGiftViewHolder::class.java, 10)
        messageAdapter.register(1019, ChatMessageSendLinkViewHolder::class.java, 10)
        messageAdapter.register(1021, ChatMessageSendDeepRelationViewHolder::class.java, 10)
        messageAdapter.register(1033, SendDepthGiftViewHolder::class.java, 10)
        messageAdapter.register(1035, ChatMessageSendDeepGiftTextViewHolder::class.java, 10)
        messageAdapter.register(1040, SendGifViewHolder::class.java, 10)
        messageAdapter.register(1050, ChatMessageSendInviteViewHolder::class.java, 10)
        messageAdapter.register(1002, ChatMessageReceiveTextViewHolder::class.java, 10)
        messageAdapter.register(1010, ChatMessageReceiveVideoViewHolder::class.java, 10)
        messageAdapter.register(1004, ChatMessageReceiveImageViewHolder::class.java, 10)
        messageAdapter.register(1016, ChatMessageReceiveCardViewHolder::class.java, 10)
        messageAdapter.register(1018, ChatMessageReceiveEmojiViewHolder::class.java, 10)
        messageAdapter.register(1006, ChatMessageReceiveAudioViewHolder::class.java, 10)
        messageAdapter.register(1012, ChatMessageReceiveCallViewHolder::class.java, 10)
        messageAdapter.register(1008, ChatMessageReceiveGiftViewHolder::class.java, 10)
        messageAdapter.register(1020, ChatMessageReceiveLinkViewHolder::class.java, 10)
        messageAdapter.register(1022, ChatMessageReceiveGifImageViewHolder::class.java, 10)
        messageAdapter.register(1034, ChatMessageReceivePrivatePhotoViewHolder::class.java, 10)
        messageAdapter.register(1036, ChatMessageReceiveDeepGiftTextViewHolder::class.java, 10)
        messageAdapter.register(1037, ChatMessageReceiveTipViewHolder::class.java, 10)
        messageAdapter.register(1038, ChatMessageReceiveActivityViewHolder::class.java, 10)
        messageAdapter.register(1041, ChatMessageReceiveStickerViewHolder::class.java, 10)
        messageAdapter.register(1051, ChatMessageReceiveInviteViewHolder::class.java, 10)
        messageAdapter.register(1042, SendLantaRenShareHolder::class.java, 10)
        messageAdapter.register(1043, ReceiveLantaRenShareHolder::class.java, 10)

        binding.messageRecyclerView.adapter = messageAdapter
        // All item animations are zeroed and change animations are turned off, so rows appear,
        // move and rebind at once when the diff adapter commits a new list.
        binding.messageRecyclerView.itemAnimator?.addDuration = 0L
        binding.messageRecyclerView.itemAnimator?.removeDuration = 0L
        binding.messageRecyclerView.itemAnimator?.changeDuration = 0L
        binding.messageRecyclerView.itemAnimator?.moveDuration = 0L
        (binding.messageRecyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        panelAdapter.register(0, ChatPanelItemViewHolder::class.java, 9)
        binding.chatMediaTeaseLayout.root.adapter = panelAdapter
        binding.quickStatement.recyclerView.adapter = quickStatementAdapter
        // A tap sends the statement as a text message straight away, without putting it into the
        // input.
        quickStatementAdapter.onStatementClick = { presenter.sendTextMessage(it.statement) }

        binding.toolbar.toolbarBack.setOnClickListener(ClickHelper.SafeClickListener {
            activity.onBackPressed()
        })
        binding.toolbar.toolbarMore.setOnClickListener(ClickHelper.SafeClickListener {
            presenter.showMoreMenu()
        })
        binding.toolbar.clUserInfo.setOnClickListener(ClickHelper.SafeClickListener {
            presenter.openUserProfile()
        })
        binding.toolbar.ivVoice.setOnClickListener(ClickHelper.SafeClickListener {
            showCallMenuDialog()
        })
        // A long press opens the same call menu as a tap and consumes the event.
        binding.toolbar.ivVoice.setOnLongClickListener {
            showCallMenuDialog()
            true
        }
        // Pulling down loads older messages. updateMessageList switches the spinner off when the
        // new list arrives.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.loadMoreMessages() }
        // Any touch on the list closes the panel and keyboard. Returning false lets the list still
        // scroll.
        binding.messageRecyclerView.setOnTouchListener { _, _ ->
            hidePanel()
            false
        }
        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                scrollToBottom()
            }
        }
        binding.editText.setOnKeyListener { _, _, _ -> false }
        binding.editText.setOnClickListener { scrollToBottom() }
        binding.sendButton.setOnClickListener(ClickHelper.SafeClickListener {
            // A null text becomes an empty string; whether anything is sent is left to the
            // presenter.
            presenter.sendTextMessage(binding.editText.text?.toString().orEmpty())
        })
        binding.imgGiftButton.setOnClickListener(ClickHelper.SafeClickListener {
            presenter.showGiftPanel()
        })
        binding.editText.addTextChangedListener(textWatcher)
        // Example: typing "h", "he", "hey" within 100 ms passes only "hey" on. Empty text and
        // input made during onboarding are dropped, and an error is only printed, which ends the
        // subscription.
        textChangeDisposable = RxTextView.textChanges(binding.editText)
            .debounce(100, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .filter { it.isNotEmpty() }
            .filter { !OnboardingManager.isOnboarding() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ presenter.onInputChanged(it) }, { it.printStackTrace() })
        binding.emojiButton.setOnClickListener(ClickHelper.SafeClickListener {
            showPanel(binding.chatMediaEmojiLayout.root)
        })
        binding.chatMediaEmojiLayout.emojiViewPager.adapter = ChatEmojiPagerAdapter()
        stickerAdapter.register(0, ChatSearchStickerViewHolder::class.java, 10)
        binding.chatSearchStickerRecyclerView.adapter = stickerAdapter
        binding.tvQuickReply.setOnClickListener(ClickHelper.SafeClickListener {
            // Toggles the panel: it expands when the panel is not visible and collapses when it
            // is.
            setQuickStatementExpand(binding.quickStatement.root.visibility != View.VISIBLE)
        })
        ViewUtils.setOnSingleClick(binding.ivQuickReplyRefreshTypeAll) {
            refreshQuickStatements("refresh_receptionist_quick_reply")
        }
        // Returning false lets the long press and click listeners below still fire.
        binding.imgRecordVoice.setOnTouchListener { _, _ -> false }
        binding.imgRecordVoice.setOnLongClickListener {
            binding.recordView.visible()
            true
        }
        binding.imgRecordVoice.setOnClickListener(ClickHelper.SafeClickListener {
            binding.imgVoiceTip.visible()
        })
        binding.cameraButton.setOnClickListener(ClickHelper.SafeClickListener {
            presenter.openCamera()
        })
        // When an SVGA animation ends, the next queued gift starts.
        binding.svgaAnimationView.callback = object : SVGACallback {
            override fun onPause() {
            }

            override fun onFinished() {
                playNextGift()
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
        binding.vapAnimationView.setAnimListener(object : IAnimListener {
            override fun onFailed(errorType: Int, errorMsg: String?) {
                // post runs playNextGift on the main thread, whichever thread reports the end. A
                // failed play also moves on to the next gift.
                binding.vapAnimationView.post { playNextGift() }
            }

            override fun onVideoComplete() {
                binding.vapAnimationView.post { playNextGift() }
            }

            override fun onVideoDestroy() {
            }

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
            }

            override fun onVideoStart() {
            }
        })
        binding.imgRefreshQuickStatements.setOnClickListener(ClickHelper.SafeClickListener {
            refreshQuickStatements("click_refresh")
        })
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The send button is enabled only while the input holds text.
                binding.sendButton.isEnabled = !s.isNullOrEmpty()
            }
        })
        binding.quickStatement.topAddSentence.setOnClickListener(ClickHelper.SafeClickListener {
            openAddSentence()
        })
        binding.quickStatement.bottomAddSentence.setOnClickListener(ClickHelper.SafeClickListener {
            openAddSentence()
        })
        // Runs after the listeners and adapters above are attached. initEvent is called before
        // handleIntent.
        presenter.initEvent()
        presenter.handleIntent(activity.intent)
        autoFillAdapter.register(0, ChatAutoFillViewHolder::class.java, 20)
        binding.rvQuickStatements.adapter = autoFillAdapter
        refreshReason = ""
    }

    private fun openNotificationSettings(context: Context) {
        // Opens the system notification settings screen for this app's own package.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        context.startActivity(intent)
    }

    private fun scrollToBottom() {
        // An empty list leaves the position as it is; with 25 rows it scrolls to position 24.
        val count = messageAdapter.itemCount
        if (count > 0) {
            binding.messageRecyclerView.scrollToPosition(count - 1)
        }
    }

    private fun playNextGift() {
        // Clears the flag before polling, so with an empty queue the controller goes idle and the
        // next gift plays at once.
        isPlayingGift = false
        val next = giftQueue.poll()
        if (next != null) {
            playGiftAnimation(next)
        }
    }

    /**
     * The name is shown in the main color when nameColor is true, otherwise in the plain dark
     * color.
     */
    private fun showTitle(name: String, nameColor: Boolean) {
        binding.toolbar.toolbarTitle.text = name
        binding.toolbar.toolbarTitle.setTextColor(
            ResUtils.getColor(if (nameColor) R.color.main_color else R.color.color_333333)
        )
    }

    /**
     * Highlights the private media entry button with a rounded frame, an arrow and a full-screen
     * overlay that outside touches cannot dismiss. When the guide's visibility changes, the
     * handler hides the entry's red dot.
     */
    private fun showSelroViaGuide(chatBinding: ActivityChatBinding) {
        val target = binding.selroViaEntryButton
        val builder = GuideBuilder()
        builder.setTargetView(target)
        builder.setDefaultAlpha()
        builder.setHighTargetCorner(8.dpToPx())
        builder.setHighTargetPadding(2.dpToPx())
        builder.setRectStyle()
        builder.setHighTargetPaddingBottom(5.dpToPx())
        builder.setFullScreen()
        builder.setOverlayTarget(false)
        builder.setOutsideTouchable(false)
        builder.setExitAnimation()
        builder.setEnterAnimation()
        builder.addComponent(ArrowComponent(0))
        builder.setOnVisibilityChangedListener(GuideDismissHandler { chatBinding.vSelroViaDot.gone() })
        builder.createGuide().show(activity)
    }

    private fun openAddSentence() {
        // Returns silently when there is no page info or no uid can be found.
        val info = chatPageInfo ?: return
        // The chat user info has no request in this build yet: the chat's own peer stands in.
        val uid = chatUserInfo?.user?.uid ?: info.user?.uid ?: return
        val context: Context = activity
        val intent = Intent(context, AddSentenceActivity::class.java)
        intent.putExtra("uid", uid)
        intent.putExtra("key_page_from", info.from)
        context.startActivity(intent)
    }

    private fun showPanel(target: View) {
        // Each listed panel is shown only when it is the target, and every other listed panel is
        // set to GONE.
        val panels = listOf<ViewGroup>(binding.chatMediaEmojiLayout.rootView, binding.chatMediaTeaseLayout.root)
        for (panel in panels) {
            panel.visibility = if (target == panel) View.VISIBLE else View.GONE
        }
    }

    /**
     * Finds the last message whose payload type is 10117 and shows the deep relationship guide on
     * its row. Each try that fails to find the row or its title text schedules another after 256
     * ms, up to ten tries (0 to 9). After that it logs, shows a debug toast and clears the finding
     * flag. On success the flag stays set, and the stored per-account key stops
     * findDeepRelationshipViewForAlvoRixGuideIfNeed from starting again.
     */
    private fun findDeepRelationshipView(chatBinding: ActivityChatBinding, retryCount: Int) {
        if (retryCount > 9) {
            Logger.e("user-new-girl", "find deep relationship view fail.")
            ToastHelper.getInstance().showDebugToast("find deep relationship view fail.")
            isFindingDeepRelationshipView().set(false)
            return
        }
        val items = messageAdapter.items
        var position = -1
        val iterator = items.listIterator(items.size)
        while (iterator.hasPrevious()) {
            val item = iterator.previous()
            if (item != null && item.message.payload.type == 10117) {
                // After previous(), nextIndex() is the index of the item just returned: with five
                // items, the first step back returns index 4 and nextIndex() gives 4.
                position = iterator.nextIndex()
                break
            }
        }
        if (position == -1) {
            chatBinding.root.postOnAnimationDelayed({ findDeepRelationshipView(chatBinding, retryCount + 1) }, 256L)
            return
        }
        // Returns null while that row is not laid out, which leads to another try.
        val itemView = binding.messageRecyclerView.findViewHolderForAdapterPosition(position)?.itemView
        val titleView = itemView?.findViewById<TextView>(R.id.tvTitle)
        if (titleView != null && !titleView.text.isNullOrEmpty()) {
            titleView.postOnAnimationDelayed({ presenter.showDeepRelationshipGuide(itemView) }, 256L)
            MMKV.defaultMMKV().putBoolean("new_girl_guide_deep_relationship" + AccountManager.instance.uid, true)
            return
        }
        chatBinding.root.postOnAnimationDelayed({ findDeepRelationshipView(chatBinding, retryCount + 1) }, 256L)
    }

    /**
     * Returns true when chatting is blocked and false when it is allowed or no auth has arrived
     * yet. A "msgScreen" opportunity shows the lock/pay dialog when the user is known and returns
     * true even when it is not. The dialog is told to close the page when the page came from
     * "chat_card" or "userPage". When canChat is false, codes 20020, 20021 and 20023 each open
     * their own VIP dialog; any other code blocks without a dialog.
     */
    override fun checkChatAuth(): Boolean {
        val auth = chatAuth ?: return false
        if (auth.opportunity == "msgScreen") {
            val dismissNeedClosePage = chatPageInfo?.from == "chat_card" || chatPageInfo?.from == "userPage"
            val user = chatUserInfo?.user
            Logger.i("app-chat", "call showUserLockDialog(), dismissNeedClosePage = $dismissNeedClosePage , user = $user")
            val supportFragmentManager = activity.supportFragmentManager
            if (user != null) {
                UserLockPayDialog2.show(supportFragmentManager, user, chatPageInfo?.from ?: "", dismissNeedClosePage)
            }
            return true
        }
        if (!auth.canChat) {
            when (auth.code) {
                20020 -> showOpenVipDialog(ChatConstants.VipType.CHAT_LIMIT)
                20021 -> showOpenVipDialog(ChatConstants.VipType.UNLOCK_CHAT)
                20023 -> showOpenVipDialog("vip_depth_relationship")
            }
            return true
        }
        return false
    }

    /**
     * Ignored during onboarding. Below maxRounds, with AI recommendation on and no custom
     * statements, None becomes Statements and QuickReplyButton becomes AiRecommend. Example:
     * roundCount 3, customStatementCount 0 and QuickReplyButton give AiRecommend, which shows the
     * statement strip and the refresh-all button. At or above maxRounds the state is forced to
     * None and every quick-reply widget is hidden.
     */
    override fun updateQuickReplyState(state: QuickReplyState) {
        if (needAlvoRixGuide()) {
            return
        }
        Logger.i("ChatDebug", ">>>> receive type $state")
        synchronized(lock) {
            var newState = state
            if (roundCount < maxRounds) {
                if (isAIRecommend) {
                    if (newState == QuickReplyState.None) {
                        if (customStatementCount <= 0) {
                            newState = QuickReplyState.Statements
                        }
                    } else if (newState == QuickReplyState.QuickReplyButton && customStatementCount <= 0) {
                        newState = QuickReplyState.AiRecommend
                    }
                }
                quickReplyState = newState
                if (newState == QuickReplyState.None) {
                    binding.tvQuickReply.gone()
                    binding.clQuickStatements.gone()
                    binding.imgRefreshQuickStatements.gone()
                    binding.ivQuickReplyRefreshTypeAll.gone()
                    // If the panel is open, it is collapsed and the button is put back to its
                    // "Quick Reply" look.
                    if (binding.quickStatement.root.visibility == View.VISIBLE) {
                        updateQuickReplyButton(false)
                    }
                } else if (newState == QuickReplyState.AiRecommend) {
                    binding.clQuickStatements.visible()
                    binding.imgRefreshQuickStatements.gone()
                    binding.ivQuickReplyRefreshTypeAll.visible()
                } else if (newState == QuickReplyState.QuickReplyButton) {
                    binding.tvQuickReply.visible()
                    binding.clQuickStatements.gone()
                    binding.imgRefreshQuickStatements.gone()
                    binding.ivQuickReplyRefreshTypeAll.gone()
                } else if (newState == QuickReplyState.Statements) {
                    binding.tvQuickReply.gone()
                    binding.clQuickStatements.visible()
                    binding.imgRefreshQuickStatements.visible()
                    binding.ivQuickReplyRefreshTypeAll.gone()
                    if (binding.quickStatement.root.visibility == View.VISIBLE) {
                        updateQuickReplyButton(false)
                    }
                }
                if (needAlvoRixGuide()) {
                    binding.clQuickStatements.gone()
                    binding.tvQuickReply.visible()
                }
                return
            }
            quickReplyState = QuickReplyState.None
            binding.tvQuickReply.gone()
            binding.clQuickStatements.gone()
            binding.imgRefreshQuickStatements.gone()
            binding.ivQuickReplyRefreshTypeAll.gone()
            if (binding.quickStatement.root.visibility == View.VISIBLE) {
                updateQuickReplyButton(false)
            }
        }
    }

    /**
     * Stores the depth info and, when the peer uid is known, writes its level and status into the
     * conversation. Status 1 shows the gift button and logs one event. Status 4 logs another and
     * reports a shopping-cart ad event on a background executor. Status 2 with an unexpired gift
     * countdown shows the receive-gift banner with a background chosen by level. Every call
     * replaces the click handler of the receive button with one that captures this depth info.
     */
    override fun updateDepthRelationshipInfo(depthInfo: DepthInfo) {
        this.depthInfo = depthInfo
        val uid = chatPageInfo?.user?.uid
        if (uid != null) {
            val level = depthInfo.level
            val depthStatus = depthInfo.depthStatus
            ConversationManager.instance.updateConversation(uid) { conversation ->
                conversation.setDepth(level, depthStatus)
            }
            if (depthInfo.depthStatus == 1) {
                binding.imgGiftButton.visible()
            }
            if (depthInfo.depthStatus == 4) {
                EventTracker.getInstance().logEvent("eh1il3")
                BackgroundExecutor.execute { AdEventReporter.report("JOIN_SHOPPING_CART", "", "") }
            } else if (depthInfo.depthStatus == 1) {
                EventTracker.getInstance().logEvent("5ac4xg")
            }
        }
        if (depthInfo.depthStatus == 2 && !depthInfo.giftCountDown.isExpired()) {
            if (depthInfo.level == 2) {
                binding.clReceiveGift.setBackgroundResource(R.drawable.deep_relation_receive_gift_countdown_bg2)
            } else {
                binding.clReceiveGift.setBackgroundResource(R.drawable.deep_relation_receive_gift_countdown_bg)
            }
            binding.clReceiveGift.visible()
            chatPageInfo?.user?.let {
                AvatarLoader.load(
                    binding.imgSenderAvatar, it, 38,
                    borderWidth = 1, borderColor = R.color.colorWhiteNinetyOpacity, showDecoration = false
                )
            }
            val timeView = binding.tvGiftExpireTime
            val endTime = depthInfo.giftCountDown.endTime.time
            // The remaining time is measured once against the server clock and then counted down
            // locally by 1000 ms a tick.
            var remainingMillis = endTime - ServerClock.getInstance().currentTime().toLong()
            countDownDisposable?.dispose()
            // The first tick comes at once and the next ones every second. Example: 3,725,400 ms
            // gives 3725 s, shown as 01:02:05. The ticker stops and the banner hides on the first
            // tick after the time reaches zero.
            countDownDisposable = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (remainingMillis <= 0) {
                        countDownDisposable?.dispose()
                        binding.clReceiveGift.gone()
                    } else {
                        val totalSeconds = remainingMillis / 1000
                        timeView.text = String.format(
                            Locale.ENGLISH, "%02d:%02d:%02d",
                            totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60
                        )
                        remainingMillis -= 1000
                    }
                }
        } else {
            binding.clReceiveGift.gone()
        }
        binding.tvReceive.setOnClickListener(ClickHelper.SafeClickListener {
            val targetUid = chatPageInfo?.user?.uid
            if (targetUid != null) {
                val bundle = bundleOf("level" to depthInfo.level)
                EventTracker.getInstance().logEvent("bind_quick_but", bundle)
                // Male users get one of two intimacy dialogs depending on whether the level is 1.
                // Other users go to the pay route with the current level.
                if (AccountManager.instance.user.isMale()) {
                    if (depthInfo.level == 1) {
                        GetMoreIntimateDialog.show(targetUid, 2, "")
                    } else {
                        GetMoreIntimateDialog2.show(targetUid, 2)
                    }
                } else {
                    Router.getInstance().openBdrPay(activity, targetUid, depthInfo.level)
                }
            }
        })
    }

    override fun hidePanel() {
        // Exceptions from the panel helper are printed and not passed on.
        try {
            PanelSwitchHelper.hidePanelAndKeyboard(binding.chatBottomEmojiLayout)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing once the activity is invalid. It stores the info and auth, then updates the
     * toolbar, conversation name, user cache and title, and inserts the user card once. It also
     * sets up the gift guide tips and the private media entry, preloads animations on the first
     * call and sends the quick say-hi once. Finally it works out the last reward time on the IO
     * dispatcher.
     */
    override fun updateChatUserInfo(chatUserInfo: ChatUserInfo) {
        if (ActivityChecks.isInvalid(activity)) {
            return
        }
        isSayHiEntry = chatPageInfo?.from == "sayHi" ||
            chatPageInfo?.from == "chat_information" ||
            chatPageInfo?.from == "chat_card" ||
            chatPageInfo?.from == "chat_who_like_me" ||
            chatPageInfo?.from == "sayHi_heyo"
        this.chatUserInfo = chatUserInfo
        chatAuth = chatUserInfo.chatAuth
        val userInfoProvider = UserInfoDataProvider.instance
        val onlineWarp = userInfoProvider.getOnlineWarp(chatUserInfo.user.uid)
        val isOnline = onlineWarp != null && onlineWarp.isOnline(UserOnlineWarp.VendorNameEnum.NIM)
        lantaRenId = chatUserInfo.lantaRenId
        // A non-empty room id shows the room entry; otherwise the online label shows, except on
        // feedback pages.
        if (chatUserInfo.lantaRenId.isNotEmpty()) {
            binding.toolbar.llHasOpenLantaRen.visible()
        } else {
            binding.toolbar.tvOnline.setVisible(chatPageInfo?.from != "feedback" && isOnline)
        }
        // The call icon shows only outside feedback pages and only when some call permission is
        // present.
        binding.toolbar.ivVoice.setVisible(
            chatPageInfo?.from != "feedback" && chatUserInfo.rtcPermission.isNotEmpty()
        )
        val targetUid = chatPageInfo?.user?.uid
        val name = chatUserInfo.name
        val nameColor = chatUserInfo.nameColor
        ConversationManager.instance.updateConversation(targetUid) { conversation ->
            conversation.setName(name, nameColor)
        }
        userInfoProvider.updateUser(chatUserInfo.user)
        // Feedback pages keep the customer service title set in setChatPageInfo.
        if (chatPageInfo?.from != "feedback") {
            val title = chatUserInfo.name
            val titleColor = chatUserInfo.nameColor
            MainThread.post { showTitle(title, titleColor) }
        }
        // The card is added once per page and never for the user's own chat. It is sent as custom
        // content of type 3 holding the user info JSON. For "liveRoom" pages it is inserted only
        // when the conversation already exists.
        if (chatUserInfo.cardShow && !hasInsertedUserCard) {
            if (!AccountManager.instance.isSelf(chatPageInfo?.user?.uid)) {
                hasInsertedUserCard = true
                val pageFrom = chatPageInfo?.from
                val content = CustomContent(3)
                content.put("userCard", chatUserInfo.toJson())
                val key = ConversationKey.fromUid(chatUserInfo.user.uid)
                if ("liveRoom" != pageFrom || key.exists()) {
                    MessageListData.instance.insertMessage(LocalMessage(key, content, 0L), true)
                }
            }
        }
        binding.imgGiftButton.setVisible(chatUserInfo.giftInfo.show)
        // A dot and a tip are each offered at depth level 2 with status 0 or 1 while the matching
        // stored flag is false. The dot also needs the gift button to be visible. Example: level
        // 2, status 0, no stored flags and gifts shown make the tip visible for 9 s, and with
        // showTipLevel 1 the flag is stored so it does not show again.
        val shownGiftGuide = MMKV.defaultMMKV().getBoolean("key_show_guide_send_gift", false)
        val shownGiftGuideDot = MMKV.defaultMMKV().getBoolean("key_show_guide_send_gift_dot", false)
        val shownGiftGuide2 = MMKV.defaultMMKV().getBoolean("key_show_guide_send_gift_2", false)
        val shownGiftGuideDot2 = MMKV.defaultMMKV().getBoolean("key_show_guide_send_gift_dot_2", false)
        val showDot = !shownGiftGuideDot && chatUserInfo.depthInfo.level == 2 && chatUserInfo.depthInfo.depthStatus == 0
        val showDot2 = !shownGiftGuideDot2 && chatUserInfo.depthInfo.level == 2 && chatUserInfo.depthInfo.depthStatus == 1
        val showTip = !shownGiftGuide && chatUserInfo.depthInfo.level == 2 && chatUserInfo.depthInfo.depthStatus == 0
        val showTip2 = !shownGiftGuide2 && chatUserInfo.depthInfo.level == 2 && chatUserInfo.depthInfo.depthStatus == 1
        binding.imgGiftTipDot.setVisible((showDot || showDot2) && binding.imgGiftButton.visibility == View.VISIBLE)
        binding.tvGiftTip.text = if (chatUserInfo.giftInfo.showTipLevel == 1) {
            ResUtils.getString(R.string.gift_function_is_on_giving_gifts_can_deepen_your_relationship)
        } else {
            ResUtils.getString(R.string.new_gift_unlocked)
        }
        if (chatUserInfo.giftInfo.show && (showTip || showTip2)) {
            binding.tvGiftTip.visible()
            giftTipDisposable?.dispose()
            giftTipDisposable = Observable.just(1).delay(9000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding.tvGiftTip.gone() }
            if (chatUserInfo.giftInfo.showTipLevel == 1) {
                MMKV.defaultMMKV().putBoolean("key_show_guide_send_gift", true)
                val bundle = Bundle()
                bundle.putString("level", "1")
                EventTracker.getInstance().logEvent("enter_gift_popup", bundle)
            } else if (chatUserInfo.giftInfo.showTipLevel == 2) {
                MMKV.defaultMMKV().putBoolean("key_show_guide_send_gift_2", true)
                val bundle = Bundle()
                bundle.putString("level", "2")
                EventTracker.getInstance().logEvent("enter_gift_popup", bundle)
            }
        } else {
            binding.tvGiftTip.gone()
        }
        // Every update with the guide flag set schedules another guide 200 ms later.
        if (chatUserInfo.privatePhotoEnable) {
            binding.selroViaEntryButton.visibility = View.VISIBLE
            if (chatUserInfo.privatePhotoRedDot) {
                binding.vSelroViaDot.visibility = View.VISIBLE
            }
            if (chatUserInfo.privatePhotoGuide) {
                binding.selroViaEntryButton.postDelayed({ showSelroViaGuide(binding) }, 200L)
            }
        } else {
            binding.selroViaEntryButton.visibility = View.GONE
            binding.vSelroViaDot.visibility = View.GONE
        }
        if (isFirstUserInfo) {
            isFirstUserInfo = false
            // The preload runs on the IO dispatcher within the activity's lifecycle scope.
            activity.lifecycleScope.launchCatching {
                withContext(Dispatchers.IO) {
                    AnimRemoteData.preload()
                }
            }
        }
        if (!hasRequestedQuickSayHi && isSayHiEntry) {
            IMData.quickSayHi()
            hasRequestedQuickSayHi = true
        }
        activity.lifecycleScope.launchCatching { withContext(Dispatchers.IO) { updateChatUserInfoTask() } }
    }

    /**
     * Ignored during onboarding. The reason is stored for onAmoQuickStatements, and
     * "set_recommend_refresh" shows the loading dialog. Nothing is requested without a peer uid.
     * Receptionists request through ChatInfoData until the rounds run out. Others ignore the
     * receptionist refresh reason and send an event request for the statements of the other user.
     * That request is set to post its event even when it fails, and the event handler hides the
     * loading dialog.
     */
    override fun refreshQuickStatements(reason: String?) {
        if (needAlvoRixGuide()) {
            return
        }
        refreshReason = reason
        if (reason == "set_recommend_refresh") {
            activity.setLoadingDialogVisibility()
        }
        val uid = chatPageInfo?.user?.uid ?: return
        val isReceptionist = MMKV.defaultMMKV().getBoolean(ChatConstants.Receptionist.KEY_ENABLED, false)
        Logger.i("ChatDebug", ">>>> \u63a5\u5f85\u5458? $isReceptionist")
        if (isReceptionist) {
            if (roundCount >= maxRounds) {
                return
            }
            if (reason == "refresh_receptionist_quick_reply" && needAlvoRixGuide()) {
                return
            }
            ChatInfoData.requestQuickStatements(uid, presenter.requestTag, true)
        } else {
            if (reason == "refresh_receptionist_quick_reply") {
                return
            }
            val request = JsonEventRequest(presenter.requestTag, AmoQuickStatementsEvent::class.java)
            val requestData = request.requestData
            requestData.setRequestUrl(ApiUrls.AMO_QUICK_STATEMENTS)
            requestData.addQueryData("otherUid", uid)
            request.setPostEventWhenFail(true)
            request.setPostEventWhenFail(true)
            request.enqueue()
        }
    }

    /** The stickers found for the typed text, shown above the input while there are any. */
    override fun showStickerSearch(event: ChatSearchStickerEvent) {
        stickerAdapter.keyword = event.keyword
        stickerAdapter.extraData = event.mRequestTag
        stickerAdapter.items = event.mStickerItemList
        stickerAdapter.notifyDataSetChanged()
        // An empty search result hides the strip, so old stickers do not stay visible.
        binding.chatSearchStickerRecyclerView.setVisible(event.mStickerItemList.isNotEmpty())
    }

    override fun insertText(key: String) {
        // The key is inserted at the selection start, so selected text is kept and the key goes in
        // before it.
        val selectionStart = binding.editText.selectionStart
        binding.editText.text?.insert(selectionStart, key)
    }

    /**
     * Needs both the stored depth info and the cached intimacy event, and only depth group 2
     * counts. The dialog opens at level 1 with status 2 or 4 when the event reports a gift and a
     * peer uid exists, at most once per controller.
     */
    override fun showIntimacyInfoDialogIfNeed() {
        val info = depthInfo
        val event = IntimacyCache.latestEvent
        if (info != null && event != null) {
            if (event.getDepthGroup() != 2) {
                return
            }
            val uid = chatPageInfo?.user?.uid
            val inGiftStatus = info.depthStatus == 2 || info.depthStatus == 4
            val needShow = info.level == 1 && inGiftStatus && event.giveGift()
            if (!uid.isNullOrBlank() && needShow && canShowIntimacyDialog) {
                canShowIntimacyDialog = false
                ChatIntimacyInfoDialog.show(uid, event, "message_list")
            }
        }
    }

    override fun finishPage(from: String) {
        // Leaving goes through the activity's back handling, and the request source is logged
        // afterwards.
        activity.onBackPressed()
        Logger.i("app-chat", "request page finish: $from")
    }

    override fun showLoading() {
        // Skipped while the activity is finishing or destroyed. The spinner dialog is built on the
        // first call only.
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog(activity).also { it.setMessage("Loading") }
                progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            }
            progressDialog?.show()
        }
    }

    private fun clearGiftAnimation() {
        // Queued gifts are dropped as well, both animation views are hidden and the VAP source is
        // cleared, so the next gift plays at once.
        giftQueue.clear()
        binding.svgaAnimationView.visibility = View.GONE
        binding.svgaAnimationView.f()
        binding.vapAnimationView.visibility = View.GONE
        binding.vapAnimationView.d()
        ViewUtils.setSource(binding.vapAnimationView, null)
        isPlayingGift = false
    }

    /**
     * Showing hides the keyboard first and does nothing more if the panel is already visible.
     * Hiding always sets GONE and plays the slide-out animation.
     */
    private fun toggleQuickStatementPanel(show: Boolean) {
        val animation = AnimationUtils.loadAnimation(
            activity,
            if (show) R.anim.slide_bottom_in else R.anim.slide_bottom_out
        )
        if (show) {
            KeyboardUtils.hideSoftInput(binding.editText)
        }
        if (show) {
            if (binding.quickStatement.root.visibility == View.VISIBLE) {
                return
            }
        }
        binding.quickStatement.root.setVisible(show)
        binding.quickStatement.root.startAnimation(animation)
    }

    private fun updateQuickReplyButton(expand: Boolean) {
        val drawable = ResUtils.getDrawable(
            if (expand) R.drawable.quick_reply_message_col_ic else R.drawable.quick_reply_message_ic
        )
        // setCompoundDrawables draws only drawables whose bounds are set, so the bounds are set to
        // the drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.tvQuickReply.setCompoundDrawables(drawable, null, null, null)
        binding.tvQuickReply.setBackgroundResource(
            if (expand) R.drawable.quick_reply_message_col_bg else R.drawable.quick_reply_bt_bg
        )
        // Expanded shows "Close list" in the main color; collapsed shows "Quick Reply" in white.
        binding.tvQuickReply.text = if (expand) "Close list" else "Quick Reply"
        binding.tvQuickReply.setTextColor(ResUtils.getColor(if (expand) R.color.main_color else R.color.colorWhite))
        toggleQuickStatementPanel(expand)
    }

    private fun isFindingDeepRelationshipView(): AtomicBoolean = findingDeepRelationshipView

    /**
     * True during onboarding or when the page came from "conversion_onboarding". Many quick-reply
     * and gift paths stop early while it holds.
     */
    private fun needAlvoRixGuide(): Boolean {
        return OnboardingManager.isOnboarding() || "conversion_onboarding" == chatPageInfo?.from
    }

    /**
     * During that guide, gifts in the AlvoRix guide list are skipped and the queue moves on. A
     * single chat gift addressed to the current user is marked as played by its bill id. A false
     * result from the player clears isPlayingGift, so the next received gift plays at once instead
     * of waiting in the queue.
     */
    fun playGiftAnimation(gift: NormalGift) {
        if (GiftManager.Guide.AlvoRix.giftKeys.contains(gift.giftKey) && needAlvoRixGuide()) {
            Logger.w(
                "user-new-girl",
                "playGiftAnimation: giftKey = ${gift.giftKey} is a gift for new girl, so ignore it"
            )
            ToastHelper.getInstance().showDebugToast(
                "\u5ffd\u7565\u64ad\u653e\u793c\u7269\u52a8\u753b" + gift.giftKey +
                    "\uff0c\u5f53\u524d\u7528\u6237\u5904\u4e8e\u65b0\u624b\u5f15\u5bfc\u9636\u6bb5"
            )
            playNextGift()
            return
        }
        val info = presenter.chatPageInfo
        if (info != null && TextUtils.equals(info.chatType, "SINGLE") && AccountManager.instance.isCurrentUid(gift.toUid)) {
            GiftManager.instance.markGiftPlayed(gift.billId)
        }
        isPlayingGift = true
        AnimRemoteData.playGiftAnim(binding.vapAnimationView, binding.svgaAnimationView, gift, activity.lifecycle) { success ->
            if (!success) {
                isPlayingGift = false
            }
        }
    }

    /**
     * Ignored during onboarding. Only the first statement goes into the adapter, and isAIRecommend
     * comes from that item. For a receptionist with an AI item, the strip shows with the
     * refresh-all button in the AiRecommend state and the plain refresh button otherwise. An empty
     * list leaves the index at -1 and empties the adapter.
     */
    private fun updateAutoFillItems(items: List<ChatAutoFillItem>) {
        if (needAlvoRixGuide()) {
            return
        }
        autoFillItems.clear()
        autoFillItems.addAll(items)
        autoFillIndex = -1
        if (items.isNotEmpty()) {
            autoFillAdapter.items = mutableListOf(items.first())
            autoFillIndex = 0
            isAIRecommend = items.first().isAIRecommend
            val isReceptionist = MMKV.defaultMMKV().getBoolean(ChatConstants.Receptionist.KEY_ENABLED, false)
            if (!needAlvoRixGuide() && isAIRecommend && isReceptionist) {
                binding.clQuickStatements.visible()
                if (quickReplyState == QuickReplyState.AiRecommend) {
                    binding.ivQuickReplyRefreshTypeAll.visible()
                    binding.imgRefreshQuickStatements.gone()
                } else {
                    binding.ivQuickReplyRefreshTypeAll.gone()
                    binding.imgRefreshQuickStatements.visible()
                }
            }
        } else {
            autoFillAdapter.items = items
        }
        autoFillAdapter.notifyDataSetChanged()
    }

    /**
     * Both menu choices start a call with the same source label and log "click_call_btn" with the
     * call type and the dialog-button location. The menu opens only when call permission allows it
     * and the top activity is alive. It uses that top activity's fragment manager, which need not
     * be this page's activity.
     */
    private fun showCallMenuDialog() {
        val listener = object : ChatCallMenuDialog.OnCallTypeSelectListener {
            override fun onVoiceCall() {
                startCall("\u901a\u7528\u6309\u94ae", "voiceCall")
                val event = trackEvent("click_call_btn")
                event.putParam("type", "voiceCall")
                event.putParam("location", "dialogBtn")
                event.send()
            }

            override fun onVideoCall() {
                startCall("\u901a\u7528\u6309\u94ae", "videoCall")
                val event = trackEvent("click_call_btn")
                event.putParam("type", "videoCall")
                event.putParam("location", "dialogBtn")
                event.send()
            }
        }
        if (CallPermission.instance.isAllowed()) {
            val topActivity = ActivityStack.getInstance().getTopActivity()
            if (topActivity != null && !topActivity.isFinishing && !topActivity.isDestroyed) {
                val bundle = Bundle()
                val dialog = ChatCallMenuDialog(listener)
                dialog.arguments = bundle
                dialog.show(topActivity.supportFragmentManager, ChatCallMenuDialog.Companion::class.java.simpleName)
            }
        }
    }

    /**
     * The expand flag is saved in the conversation's ext JSON only when that ext exists; an empty
     * ext starts a fresh map. onQuickStatements reads a "quickStatementExpand" flag back from the
     * conversation's extraData.
     */
    private fun setQuickStatementExpand(expand: Boolean) {
        val info = chatPageInfo
        if (info != null) {
            val chatId = info.conversationKey().chatId
            val manager = ConversationManager.instance
            val extra = manager.getConversation(chatId)?.ext
            if (extra != null) {
                val data = if (extra.isNotEmpty()) JsonData.create(extra) else JsonData.newMap()
                data.put("quickStatementExpand", expand)
                manager.updateExtra(chatId, data)
            }
        }
        // In the AiRecommend state the button shows only while expanded; in the other states it
        // always shows.
        if (quickReplyState == QuickReplyState.AiRecommend) {
            if (expand) {
                binding.tvQuickReply.visible()
            } else {
                binding.tvQuickReply.gone()
            }
            updateQuickReplyButton(expand)
            toggleQuickStatementPanel(expand)
        } else {
            updateQuickReplyButton(expand)
            binding.tvQuickReply.visible()
        }
        // The onboarding guide always keeps the button visible, and once the rounds run out it is
        // hidden.
        if (needAlvoRixGuide()) {
            binding.tvQuickReply.visible()
        } else if (roundCount >= maxRounds) {
            binding.tvQuickReply.gone()
        }
    }

    /**
     * Stops the refresh spinner, then applies the list in one of three ways. If the user has
     * scrolled up and the first new item is not a pending message, the scroll request is dropped.
     * In locate mode the list scrolls to the last row whose id matches messageId, or to the top
     * when no row matches. Example: ids a, b, c with "b" scroll to index 1. Otherwise it scrolls
     * to the bottom 50 ms after the diff commits when asked, and does not move when not.
     */
    override fun updateMessageList(
        list: List<ChatMessageItem>,
        scrollToBottom: Boolean,
        locateMessage: Boolean,
        position: Int,
        messageId: String
    ) {
        binding.swipeRefreshLayout.isRefreshing = false
        var shouldScroll = scrollToBottom
        if (messageAdapter.itemCount > 0 && binding.messageRecyclerView.canScrollVertically(1) &&
            list.isNotEmpty() && list[0] !is PendingMessageItem
        ) {
            shouldScroll = false
        }
        if (locateMessage) {
            if (position >= 0) {
                var targetIndex = 0
                for (index in list.indices) {
                    if (list[index].message.id == messageId) {
                        targetIndex = index
                    }
                }
                messageAdapter.setData(list, object : DiffAdapter.OnCommitListener {
                    override fun onCommit() {
                        binding.messageRecyclerView.scrollToPosition(targetIndex)
                    }
                })
            }
        } else if (shouldScroll) {
            messageAdapter.setData(list, object : DiffAdapter.OnCommitListener {
                override fun onCommit() {
                    binding.messageRecyclerView.postDelayed({ scrollToBottom() }, 50L)
                }
            })
        } else {
            messageAdapter.setData(list, null)
        }
    }

    /**
     * Hides all four tip views first, so a repeated call never stacks tips, and stops there when
     * notifications are on. With three rows or fewer the small tip stays. With more, the big tip
     * shows and hides itself after 10 s.
     */
    private fun showNotificationTipIfNeed() {
        val enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
        Logger.d("chat-notifications", "areNotificationsEnabled: $enabled")
        binding.imgBigTip.gone()
        binding.groupBigTip.gone()
        binding.imgSmallTip.gone()
        binding.groupSmallTip.gone()
        if (enabled) {
            return
        }
        if (messageAdapter.itemCount <= 3) {
            binding.imgSmallTip.visible()
            binding.groupSmallTip.visible()
        } else {
            binding.groupBigTip.visible()
            binding.imgBigTip.visible()
            notificationTipDisposable?.dispose()
            notificationTipDisposable = Observable.just(1).delay(10000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.groupBigTip.gone()
                    binding.imgBigTip.gone()
                }
        }
    }

    /**
     * Every row whose extra messageId matches is marked, duplicates included, and the whole list
     * is rebound.
     */
    override fun markMessageViewed(messageId: String) {
        for (item in messageAdapter.items) {
            if (item.extra.optString("messageId") == messageId) {
                item.extra.put("viewed", true)
            }
        }
        messageAdapter.notifyDataSetChanged()
    }

    /**
     * Hides the loading dialog. A failure shows a toast. A success refreshes with
     * "set_recommend_refresh", which shows the loading dialog again until the new statements
     * arrive.
     */
    override fun onSetRecommendResult(event: SetRecommendJsonEvent) {
        activity.setLoadingDialogVisibility(false)
        if (event.isFailed()) {
            ToastHelper.getInstance().showToast(
                activity.getString(R.string.chat_page_quick_reply_failed_set_toast_text), true
            )
            return
        }
        refreshQuickStatements("set_recommend_refresh")
    }

    override fun dismissLoading() {
        if (!activity.isDestroyed) {
            progressDialog?.dismiss()
        }
    }

    /**
     * The line counts as busy while an audio call is active, or when the head of the audio state
     * queue is a voice room or family source with a non-blank channelId. Example: a "voice_room"
     * head with an empty channelId is not busy. peek leaves the queue unchanged. The call
     * parameters are fetched for the page user and given to the presenter with the page info read
     * here.
     */
    override fun startCall(from: String?, callType: String) {
        val inCall = AudioStateManager.hasActiveAudioCall()
        var busy = true
        if (!inCall) {
            val state = AudioStateManager.queue.peek()
            val channelId = if (state != null && (state.source == "voice_room" || state.source == "voice_family")) {
                state.payload.optString("channelId")
            } else {
                ""
            }
            if (channelId.isBlank()) {
                busy = false
            }
        }
        if (busy) {
            ToastHelper.getInstance().showToast(R.string.call_is_calling_toast)
            return
        }
        val info = chatPageInfo ?: return
        val user = info.user ?: return
        if (callType == "voiceCall") {
            VoiceCallData.getCallParams(from, user.uid) { params ->
                presenter.onVoiceCallParams(info, params)
            }
        } else {
            VideoCallData.getCallParams(user.uid) { params ->
                presenter.onVideoCallParams(info, params)
            }
        }
    }

    override fun insertMention(text: String) {
        val selectionStart = binding.editText.selectionStart
        // The mention is followed by a space, so typing continues as a new word.
        binding.editText.text?.insert(selectionStart, "$text ")
    }

    /**
     * Plays at once when idle; otherwise the gift waits in the queue until playNextGift reaches
     * it.
     */
    override fun onReceiveGift(gift: NormalGift) {
        if (isPlayingGift) {
            giftQueue.offer(gift)
        } else {
            playGiftAnimation(gift)
        }
    }

    /**
     * Ignored during onboarding. The loading dialog is hidden first. Items are built from the keys
     * of the statements map in its iteration order and numbered from 0; the values are not read,
     * and a null map gives an empty list. A non-empty list logs "show_quick_reply" with the peer
     * uid. Both refresh buttons show only for a non-empty list on a receptionist account. A null
     * event hides the strip for non-receptionists.
     */
    override fun onAmoQuickStatements(event: AmoQuickStatementsEvent?) {
        if (needAlvoRixGuide()) {
            return
        }
        activity.setLoadingDialogVisibility(false)
        val isReceptionist = MMKV.defaultMMKV().getBoolean(ChatConstants.Receptionist.KEY_ENABLED, false)
        if (event != null) {
            val list = ArrayList<ChatAutoFillItem>()
            val keyIterator = (event.statementsMap ?: JsonData.newMap()).keys()
            var index = 0
            while (keyIterator.hasNext()) {
                val statement = keyIterator.next()
                list.add(ChatAutoFillItem(index, statement, event.type))
                index++
            }
            if (list.size > 0) {
                val bundle = Bundle()
                val uid = chatPageInfo?.user?.uid
                if (uid != null) {
                    bundle.putString("to_user_id", uid)
                }
                EventTracker.getInstance().logEvent("show_quick_reply", bundle)
            }
            binding.imgRefreshQuickStatements.setVisible(list.size != 0 && isReceptionist)
            binding.ivQuickReplyRefreshTypeAll.setVisible(list.size != 0 && isReceptionist)
            updateAutoFillItems(list)
            // A refresh caused by a new message push resets the index to 0.
            if (refreshReason == "new_message_push") {
                autoFillIndex = 0
            }
            return
        }
        if (!isReceptionist) {
            binding.rvQuickStatements.invisible()
            binding.clQuickStatements.gone()
        }
    }

    /**
     * Starts the retrying search only when the onboarding guide applies, this account has not
     * finished the guide and no search is running. Otherwise it logs the three deciding values.
     */
    override fun findDeepRelationshipViewForAlvoRixGuideIfNeed() {
        val needGuide = needAlvoRixGuide()
        val guideComplete = MMKV.defaultMMKV()
            .getBoolean("new_girl_guide_deep_relationship" + AccountManager.instance.uid, false)
        val finding = isFindingDeepRelationshipView().get()
        if (needGuide && !guideComplete && !finding) {
            isFindingDeepRelationshipView().set(true)
            findDeepRelationshipView(binding, 0)
            Logger.i("user-new-girl", "process findDeepRelationshipViewForAlvoRixGuideIfNeed().")
            return
        }
        Logger.i(
            "user-new-girl",
            "return from findDeepRelationshipViewForAlvoRixGuideIfNeed(),needGuide= $needGuide,guideComplete= $guideComplete,finding= $finding"
        )
    }

    /**
     * Normal statements go to the auto-fill strip and custom ones to the panel. During onboarding
     * the panel gets the normal ones instead. Outside onboarding, nothing more happens when the
     * presenter does not show quick statements. Expansion is decided in order: a saved expand
     * flag, then conversation tab 1, then arriving from the next-message entry. The
     * CHAT_FIRST_REPLY phase always collapses the panel.
     */
    override fun onQuickStatements(event: QuickStatementsEventNew) {
        activity.setLoadingDialogVisibility(false)
        val quickStatementsBinding = binding.quickStatement
        val normalStatements = event.list.filter { it.isNotCustomChat }
        val customStatements = event.list.filter { it.isCustomChat }
        customStatementCount = customStatements.size
        val autoFillList = ArrayList<ChatAutoFillItem>()
        normalStatements.forEachIndexed { index, statement ->
            autoFillList.add(ChatAutoFillItem(index, statement.statement, statement.type, null))
        }
        updateAutoFillItems(autoFillList)
        if (needAlvoRixGuide()) {
            quickStatementAdapter.setData(event.list.filter { it.isNotCustomChat }.toMutableList())
        } else {
            quickStatementAdapter.setData(customStatements.toMutableList())
        }
        quickStatementsBinding.topAddSentence.setVisible(!event.isCustomReplyButtonAtBottom())
        quickStatementsBinding.bottomAddSentence.setVisible(event.isCustomReplyButtonAtBottom())
        if (!needAlvoRixGuide() && !presenter.showQuickStatements) {
            return
        }
        quickStatementsBinding.root.setVisible(event.list.isNotEmpty())
        val chatId = chatPageInfo?.conversationKey()?.chatId
        val data = ConversationManager.instance.getConversation(chatId)?.extraData
        val expanded = data != null && data.optBoolean("quickStatementExpand")
        val fromNextMessage = ChatActivity.isFromNextMessage
        // The next-message marker is cleared before any branch runs, so it applies to this one
        // event only, even when an earlier branch decides.
        ChatActivity.isFromNextMessage = false
        if (expanded && event.list.isNotEmpty()) {
            setQuickStatementExpand(!OnboardingManager.instance.isInPhase(OnboardingPhase.CHAT_FIRST_REPLY))
            return
        }
        if (AmoConversationListFragment.currentTab == 1 && event.list.isNotEmpty()) {
            setQuickStatementExpand(!OnboardingManager.instance.isInPhase(OnboardingPhase.CHAT_FIRST_REPLY))
            return
        }
        val expand = fromNextMessage && event.list.isNotEmpty()
        setQuickStatementExpand(if (!OnboardingManager.instance.isInPhase(OnboardingPhase.CHAT_FIRST_REPLY)) expand else false)
    }

    override fun updatePanelItems(items: List<PanelItem>) {
        // The whole list is replaced and rebound without diffing.
        panelAdapter.items = items
        panelAdapter.notifyDataSetChanged()
    }

    override fun showOpenVipDialog(vipType: String) {
        // Needs a peer uid. The depth relationship type opens the tip dialog at the stored level
        // and does nothing without depth info. Any other type opens the privilege dialog with
        // source "chat".
        val uid = chatPageInfo?.user?.uid ?: return
        if (vipType == "vip_depth_relationship") {
            depthInfo?.let {
                DeepRelationshipTipDialog.show(uid, it.level)
            }
        } else {
            AmoPrivilegeOpenVipDialog.show(vipType, "chat", uid)
        }
    }

    /**
     * During onboarding the rounds banner shows from a current value of 6, and the intimacy tip
     * only at 6, 7 or 11. A value of -1 counts as maxRounds. Any count of maxRounds or more sets
     * the quick-reply state to None, so a value of 15 hides them. From 6 on during onboarding,
     * quick statements are requested under the "user-onboarding" tag.
     */
    override fun onIntimacyInfo(event: IntimacyInfoJsonEvent) {
        val roundsBinding = binding.includeChatOnboardingRounds
        roundsBinding.root.setVisible(needAlvoRixGuide() && event.getCurValue() >= 6)
        val showIntimacyTip = event.getCurValue() == 6 || event.getCurValue() == 7 || event.getCurValue() == 11
        binding.layoutIntimacyTip.root.setVisible(needAlvoRixGuide() && showIntimacyTip)
        roundsBinding.tvRounds.text = activity.getString(R.string.rounds, event.getCurValue().toString())
        val rounds = if (event.getCurValue() == -1) maxRounds else event.getCurValue()
        roundCount = rounds
        if (rounds >= maxRounds) {
            updateQuickReplyState(QuickReplyState.None)
        }
        if (needAlvoRixGuide()) {
            binding.linQuickAndNextMessage.gone()
            if (event.getCurValue() >= 6) {
                val uid = chatPageInfo?.user?.uid
                if (uid != null) {
                    ChatInfoData.requestQuickStatements(uid, "user-onboarding", true)
                }
            }
        }
    }

    /**
     * Removes the watcher and disposes the timers so nothing touches the views afterwards. It
     * clears the static current chat uid and cancels the new-message lookup job. It also drops the
     * cached intimacy event, so the next chat cannot read this one's event, then posts an event
     * asking for the interests list to be refreshed.
     */
    override fun onDestroy() {
        binding.editText.removeTextChangedListener(textWatcher)
        textChangeDisposable?.dispose()
        giftTipDisposable?.dispose()
        notificationTipDisposable?.dispose()
        countDownDisposable?.dispose()
        disposable?.dispose()
        RallaTroBottomSheetDialog.currentChatUid = ""
        notificationJob?.cancel(null)
        IntimacyCache.latestEvent = null
        RefreshInterestsListEvent().post()
    }

    /**
     * The keyboard state is recorded before the keyboard is hidden. Only when the activity is
     * finishing does it leave the conversation, clear the static chatting markers and remove the
     * layout listener.
     */
    override fun onPause() {
        binding.chatBottomEmojiLayout.recordKeyboardStatus(activity.window)
        KeyboardHelper.hideKeyboard(binding.editText)
        if (activity.isFinishing) {
            presenter.chatPageInfo?.let {
                ConversationManager.instance.leaveConversation(it.conversationKey())
            }
            ChatPresenter.isChatting = false
            ChatPresenter.chattingUid = ""
            ChatPresenter.chattingConversationId = ""
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    /**
     * Asks for fresh intimacy info on every resume when a peer uid is known. The request is set to
     * post its event even on failure.
     */
    override fun onResume() {
        val uid = chatPageInfo?.user?.uid
        if (!uid.isNullOrEmpty()) {
            val request = JsonEventRequest(Any(), IntimacyInfoJsonEvent::class.java)
            val requestData = request.requestData
            requestData.addQueryData("toUid", uid)
            request.setPostEventWhenFail(true)
            requestData.setRequestUrl(ApiUrls.INTIMACY_INFO)
            request.enqueue()
        }
    }

    /**
     * Stops voice playback, drops queued and running gift animations and marks the presenter
     * inactive; setChatPageInfo marks it active again.
     */
    override fun onStop() {
        VoicePlayer.INSTANCE.stop()
        clearGiftAnimation()
        presenter.setPageActive(false)
    }

    /**
     * The list is not read: once loaded, the recommendation layout is hidden, unless the activity
     * is destroyed.
     */
    override fun onRecommendListLoaded(list: List<*>?) {
        if (activity.isDestroyed) {
            return
        }
        binding.layoutRecommend.visibility = View.GONE
    }

    /**
     * The new-message entry waits 200 ms before reading the chat id, then returns without doing
     * anything if there is no chat page info or conversation yet.
     */
    override fun notificationNewMessage() {
        if (needAlvoRixGuide()) {
            return
        }
        // For receptionists the quick statements are refreshed with reason "new_message_push" on
        // the main dispatcher.
        if (MMKV.defaultMMKV().getBoolean(ChatConstants.Receptionist.KEY_ENABLED, false) && !needAlvoRixGuide()) {
            activity.lifecycle.launchWithLife(Dispatchers.Main) {
                refreshQuickStatements("new_message_push")
            }
        }
        activity.lifecycleScope.launch {
            delay(200L)
            val normalizedChatId = presenter.chatPageInfo?.conversationKey()?.chatId ?: return@launch

            withContext(Dispatchers.IO) {
                ConversationManager.instance.queueConversationLoad(normalizedChatId)
            }

            // GlobalScope is not cancelled together with lifecycleScope, so the lookup can still
            // finish after the screen is gone. The job is kept in notificationJob.
            notificationJob = GlobalScope.launch(Dispatchers.IO) {
                showNewMessage(normalizedChatId)
            }
        }
    }

    /**
     * Database errors count as "no conversation". The button is updated only while the activity is
     * alive: it is shown with a click handler when the conversation row exists and hidden
     * otherwise.
     */
    private suspend fun showNewMessage(chatId: String) {
        val chatInfo = try {
            AppDatabase.getInstance().conversationDao().findByChatId(chatId)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }

        withContext(Dispatchers.Main) {
            if (!activity.isDestroyed && !activity.isFinishing) {
                val entryButton = binding.tvNewMessageDisplay
                if (chatInfo != null) {
                    entryButton.visible()
                    entryButton.setOnClickListener(ClickHelper.SafeClickListener {
                        onNewMessageClicked(chatInfo)
                    })
                } else {
                    entryButton.gone()
                }
            }
        }
    }

    private fun onNewMessageClicked(chatInfo: ChatInfo) {
        // This has the same effect as showPrivacyEntry.
        showPrivacyEntry()
    }

    /**
     * Dismisses the voice tip overlay.
     */
    private fun dismissVoiceTip() {
        binding.imgVoiceTip.gone()
        voiceTipDisposable?.dispose()
    }

    /**
     * Called every second to update the countdown display. Each tick takes 1000 ms off. Starting
     * at 3000, the ticks show 2, 1 and 0, and the subscription is disposed on the tick that
     * reaches 0. That last value is still drawn.
     */
    private fun countDown(currentTime: Ref.LongRef, tvCountDown: TextView) {
        currentTime.element -= 1000L
        if (currentTime.element <= 0L) {
            countDownDisposable?.dispose()
        }
        // The seconds are truncated: 2500 ms left shows as 2.
        SpanUtils.with(tvCountDown).append(ResUtils.getString(R.string.expire))
            .append(Assertions.formatDuration((currentTime.element / 1000).toInt())).create()
    }

    /**
     * Clicks the privacy media entry button.
     */
    private fun showPrivacyEntry() {
        // Runs the entry's own click listener, which hides the red dot and opens the private media
        // page.
        binding.selroViaEntryButton.performClick()
    }

    /**
     * Works out the last reward time of the current chat from the stored messages.
     *
     * 1. Look up my latest message in this chat.
     * 2. If there is none, take the time of the other user's latest message with
     *    reward info, or the current time if there is no such message.
     * 3. Otherwise take the time of my latest message and read the reward info of
     *    the other user's next message after it.
     */
    private suspend fun updateChatUserInfoTask() {
        // Nothing is computed without page info, a non-empty chat id and a peer uid.
        val info = presenter.chatPageInfo ?: return
        val chatId = info.conversationKey().chatId
        val uid = info.user?.uid
        if (chatId.isNotEmpty() && uid != null && uid.isNotEmpty()) {
            // Step 1: Get my uid
            val myUid = UserData.instance.uid

            // Step 2: Find last message from me in this chat
            val ownMessage = AppDatabase.getInstance().messageDao()
                as MessageDaoImpl
            // Hand-written Room queries: each statement is bound, run, mapped and then released
            // together with its cursor in a finally block.
            val room = RoomSQLiteQuery.acquire(
                "select * from message where chatId = ? and senderUid = ? order by time desc limit 1", 2
            )
            room.bindString(1, chatId)
            if (myUid == null) {
                room.bindNull(2)
            } else {
                room.bindString(2, myUid)
            }
            // Room's check that the query is not run inside a suspending transaction.
            ownMessage.database.assertNotSuspendingTransaction()
            val ownCursor = ownMessage.database.query(room)
            val latestOwnMsg = try {
                if (ownCursor.moveToFirst()) ownMessage.mapMessage(ownCursor) else null
            } finally {
                ownCursor.close()
                room.release()
            }

            if (latestOwnMsg == null) {
                // Step 2a: No own message — look for rewardInfo message
                val rewardDao = AppDatabase.getInstance().messageDao()
                    as MessageDaoImpl
                val room2 = RoomSQLiteQuery.acquire(
                    "select * from message where chatId = ? and senderUid = ? and content like '%rewardInfo%' order by time desc limit 1", 2
                )
                room2.bindString(1, chatId)
                if (uid == null) {
                    room2.bindNull(2)
                } else {
                    room2.bindString(2, uid)
                }
                rewardDao.database.assertNotSuspendingTransaction()
                val rewardCursor = rewardDao.database.query(room2)
                val rewardMsg = try {
                    if (rewardCursor.moveToFirst()) rewardDao.mapMessage(rewardCursor) else null
                } finally {
                    rewardCursor.close()
                    room2.release()
                }
                // The other user's newest reward message gives the time; with none, the device
                // clock's current time is used.
                if (rewardMsg != null) {
                    val jd = JsonData.create(rewardMsg.content)
                    val rewardInfo = jd.optJson("attrs").optJson("rewardInfo")
                    val hasReceived = if (rewardInfo.has("hasReceived")) {
                        rewardInfo.optBoolean("hasReceived")
                    } else {
                        false
                    }
                    presenter.lastRewardTime = rewardMsg.time
                } else {
                    presenter.lastRewardTime = System.currentTimeMillis()
                }
            } else {
                // Step 3: Find the next message from the other user after our last msg
                val msgTime = latestOwnMsg.time
                val nextMsgDao = AppDatabase.getInstance().messageDao()
                    as MessageDaoImpl
                // Takes one message from the other user that is newer than the own latest message.
                val room3 = RoomSQLiteQuery.acquire(
                    "select * from message where chatId = ? and senderUid = ? and time > ? limit ?", 4
                )
                room3.bindString(1, chatId)
                if (uid == null) {
                    room3.bindNull(2)
                } else {
                    room3.bindString(2, uid)
                }
                room3.bindLong(3, msgTime)
                room3.bindLong(4, 1)
                nextMsgDao.database.assertNotSuspendingTransaction()
                val nextCursor = nextMsgDao.database.query(room3)
                val nextMsg = try {
                    val result = ArrayList<Message2>(nextCursor.count)
                    while (nextCursor.moveToNext()) {
                        result.add(nextMsgDao.mapMessage(nextCursor))
                    }
                    result
                } finally {
                    nextCursor.close()
                    room3.release()
                }.firstOrNull()

                // Set lastRewardTime to our own message time
                presenter.lastRewardTime = latestOwnMsg.time

                if (nextMsg != null) {
                    val jd = JsonData.create(nextMsg.content)
                    val rewardInfo = jd.optJson("attrs").optJson("rewardInfo")
                    val hasReceived = if (rewardInfo.has("hasReceived")) {
                        rewardInfo.optBoolean("hasReceived")
                    } else {
                        false
                    }
                }
            }
        }
    }

    /**
     * Leaves the old conversation, hides the page's overlays, empties the list, clears gifts and
     * resets the user-card flag. Then it handles activity.intent, so the activity must already
     * hold the new intent when this runs.
     */
    override fun onNewIntent(intent: Intent) {
        presenter.chatPageInfo?.let {
            ConversationManager.instance.leaveConversation(it.conversationKey())
        }
        binding.tvNewMessageDisplay.gone()
        binding.clMatch.gone()
        binding.animaLoading.gone()
        binding.clReceiveGift.gone()
        binding.imgGiftButton.gone()
        binding.imgGiftTipDot.gone()
        binding.recordView.gone()
        binding.imgVoiceTip.gone()
        binding.tvGiftTip.gone()
        binding.includeChatOnboardingRounds.root.gone()
        VoicePlayer.INSTANCE.stop()
        updateMessageList(ArrayList(), false, false, -1, "")
        clearGiftAnimation()
        hidePanel()
        hasInsertedUserCard = false
        presenter.handleIntent(activity.intent)
    }

    /**
     * Stores the info and publishes the peer uid for the bottom sheet dialog. The "helper" page
     * hides the camera; other pages load a draft saved under the own uid and the peer uid. Match
     * pages show the match card dated today plus the notification tip. Feedback pages set up the
     * customer service view. It then enters the conversation and refreshes quick statements unless
     * the chat is with the user's own account.
     */
    override fun setChatPageInfo(info: ChatPageInfo) {
        this.chatPageInfo = info
        RallaTroBottomSheetDialog.currentChatUid = info.user?.uid ?: ""
        if (presenter.chatPageInfo?.from == "helper") {
            binding.cameraButton.visibility = View.GONE
            binding.toolbar.toolbarTitle.setTextColor(ResUtils.getColor(R.color.colorOnPrimary))
        } else {
            binding.toolbar.root.setBackgroundResource(R.color.colorTransparent)
            binding.toolbar.toolbarTitle.setTextColor(ResUtils.getColor(R.color.color_333333))
            val user = info.user
            if (user != null) {
                val draftKey = "chat_draft_${AccountManager.instance.uid}_${user.uid}"
                val draft = if (MMKV.defaultMMKV().containsKey(draftKey)) {
                    MMKV.defaultMMKV().decodeString(draftKey) ?: ""
                } else {
                    ""
                }
                binding.editText.setText(draft)
            }
        }
        info.user?.let {
            AvatarLoader.load(binding.toolbar.imgAvatar, it, 26, borderWidth = 0)
        }
        if (chatPageInfo?.from == "match") {
            binding.clMatch.visible()
            AvatarLoader.load(binding.matchAvatar, chatPageInfo?.user, 132, borderWidth = 0)
            binding.tvMatchTime.text = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
            binding.tvMatch.text = ResUtils.getString(R.string.match_with) + " " + chatPageInfo?.user?.name
            showNotificationTipIfNeed()
        } else if (chatPageInfo?.from == "feedback") {
            binding.toolbar.tvOnline.gone()
            binding.toolbar.ivVoice.invisible()
            binding.toolbar.toolbarMore.invisible()
            val title = ResUtils.getString(R.string.customer_service)
            MainThread.post { showTitle(title, false) }
            val request = JsonEventRequest(presenter.requestTag, EnterCustomerChatEvent::class.java)
            request.requestData.setRequestUrl(ApiUrls.ENTER_CUSTOMER_CHAT)
            request.enqueue()
        }
        ConversationManager.instance.enterConversation(info.conversationKey())
        val targetUid = chatPageInfo?.user?.uid
        if (targetUid != null && !AccountManager.instance.isSelf(targetUid)) {
            refreshQuickStatements("first_join")
        }
        isSayHiEntry = chatPageInfo?.from == "sayHi" ||
            chatPageInfo?.from == "chat_information" ||
            chatPageInfo?.from == "chat_card" ||
            chatPageInfo?.from == "chat_who_like_me" ||
            chatPageInfo?.from == "sayHi_heyo"

        val chatId = presenter.chatPageInfo?.conversationKey()?.chatId ?: return
        val currentInfo = presenter.chatPageInfo ?: return
        val lastMessageId = currentInfo.lastMessageId
        // The id is used once. Example: "m42" loads the messages around m42 and leaves "" behind,
        // so a later call loads the newest page instead. A null id ends the method here, before
        // paging, the gift request and the chat data request.
        currentInfo.lastMessageId = ""
        if (lastMessageId == null) {
            return
        }
        if (!TextCheck.isAnyEmpty(chatId, lastMessageId)) {
            val messageListData = MessageListData.instance
            // Creates the chat's paging state when it is missing and resets it before the load
            // runs on the paging executor.
            messageListData.pagingMap[chatId] = messageListData.pagingMap[chatId] ?: PagingState(messageListData.pageSize)
            messageListData.resetPaging(chatId)
            messageListData.executor.execute { messageListData.loadAroundMessage(chatId, lastMessageId) }
            ExecutorNamer.setThreadName(messageListData.executor, "cp-paging-executor-pool-")
        } else if (!TextUtils.isEmpty(chatId)) {
            val messageListData = MessageListData.instance
            messageListData.pagingMap[chatId] = messageListData.pagingMap[chatId] ?: PagingState(messageListData.pageSize)
            messageListData.resetPaging(chatId)
            messageListData.executor.execute { messageListData.loadLatest(chatId, true) }
            ExecutorNamer.setThreadName(messageListData.executor, "cp-paging-executor-pool-")
        } else {
            MessageListUpdateEvent(presenter.chatPageInfo?.conversationKey(), emptyList(), true, false, -1).post()
        }
        val latestInfo = presenter.chatPageInfo
        var isSingleChatWithOther = false
        if (latestInfo != null && TextUtils.equals(latestInfo.chatType, "SINGLE") &&
            !AccountManager.instance.isSelf(latestInfo.user?.uid)
        ) {
            isSingleChatWithOther = true
        }
        // Gifts are requested for a single chat with another user or an UNKNOWN chat type, keyed
        // by the peer id.
        if (isSingleChatWithOther || presenter.chatPageInfo?.chatType == "UNKNOWN") {
            presenter.chatPageInfo?.let {
                GiftManager.instance.requestChatGifts(presenter.requestTag, it.conversationKey().peerId)
            }
        }
        presenter.setPageActive(true)
        presenter.requestChatData()
    }

    /**
     * True means the press was handled here. An open panel is closed, and a fragment back stack is
     * popped. With neither, the result is true only during the onboarding guide, which keeps the
     * page open.
     */
    override fun onBackPressed(): Boolean {
        if (binding.chatBottomEmojiLayout.visibility == View.VISIBLE) {
            hidePanel()
        } else {
            if (activity.supportFragmentManager.backStackEntryCount <= 0) {
                return needAlvoRixGuide()
            }
            activity.supportFragmentManager.popBackStack()
        }
        return true
    }

    /**
     * The loading dialog is hidden. The strip and refresh button are hidden for an empty list, and
     * the adapter keeps at most the first statement.
     */
    override fun onRecommendStatements(event: QuickStatementsEventNew) {
        activity.setLoadingDialogVisibility(false)
        val list = ArrayList<ChatAutoFillItem>()
        event.list.forEachIndexed { index, statement ->
            list.add(ChatAutoFillItem(index, statement.statement, statement.type, null))
        }
        binding.clQuickStatements.setGone(list.isEmpty())
        binding.imgRefreshQuickStatements.setGone(list.isEmpty())
        autoFillAdapter.items.clear()
        if (list.isNotEmpty()) {
            autoFillAdapter.items.add(list.first())
        }
        autoFillAdapter.notifyDataSetChanged()
    }

    override fun clearInput() {
        // Also hides the sticker search strip and the keyboard, so a sent message leaves no search
        // results behind.
        binding.editText.setText("")
        binding.chatSearchStickerRecyclerView.gone()
        KeyboardHelper.hideKeyboard(binding.editText)
    }

    override fun markMessageDestroyed(messageId: String) {
        // Every row whose extra messageId matches is flagged, and the whole list is rebound.
        for (item in messageAdapter.items) {
            if (item.extra.optString("messageId") == messageId) {
                item.extra.put("isDestroyed", true)
            }
        }
        messageAdapter.notifyDataSetChanged()
    }

    override fun onGirlGiftGuide(event: GirlGiftGuideEvent) {
    }

    override fun scrollToBottomDelayed() {
        // Waits 100 ms on the main thread before scrolling to the last row.
        MainThread.postDelayed({ scrollToBottom() }, 100L)
    }

    override fun onInputFocused() {
    }

    override fun hideMatchView() {
        binding.clMatch.gone()
    }

    /**
     * Counts every adapter row, time and tip rows included.
     */
    override fun getMessageCount(): Int {
        return messageAdapter.itemCount
    }

    override fun onHistoryLoaded() {
    }

    override fun checkNotificationTip() {
        showNotificationTipIfNeed()
    }

    override fun onSessionEnd() {
    }
}
