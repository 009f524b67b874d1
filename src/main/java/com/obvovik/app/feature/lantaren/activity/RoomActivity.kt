/*
 * Hosts a voice room: the companion's joinRoom checks that the IM client is logged in and closes
 * any other open room before entering, and onCreate builds the screen, reads the room's extras,
 * joins the channel and attaches the notice presenters. Most UI updates come from RoomViewModel
 * LiveData observers registered in initEvent, while gift animations are serialized through a queue
 * and a busy flag. Leaving (leaveRoom) sets finishing before finish(), which onStop uses to choose
 * between showing the floating room window on minimize and posting a game-close event on exit.
 * currentRoomId, shared through the companion, is how a later join detects that a different room
 * is already open.
 */
package com.obvovik.app.feature.lantaren.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.media.AudioManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.tencent.mmkv.MMKV
import com.lxj.xpopup.core.PopupInfo
import com.obvovik.amo.R
import com.obvovik.app.data.AnimRemoteData
import com.obvovik.app.feature.gift.model.NormalGift
import com.obvovik.app.feature.gift.LantaRenGiftDialog
import com.obvovik.app.feature.main.activity.MainActivity
import com.obvovik.app.feature.lantaren.RoomFloatWindowManager
import com.obvovik.app.feature.lantaren.dialog.BaiShunGameDialog
import com.obvovik.app.feature.lantaren.dialog.GameMenuBottomSheetDialog
import com.obvovik.app.feature.lantaren.dialog.RoomInvitationToMicReqDialog
import com.obvovik.app.feature.lantaren.popup.LantaRenBasicToolsPopup
import com.obvovik.app.feature.lantaren.popup.LantaRenMicQueuePopup
import com.obvovik.app.feature.lantaren.entity.Room
import com.obvovik.app.feature.lantaren.popup.RoomRechargeAndExchangePopup
import com.obvovik.app.feature.lantaren.entity.game.GameConfig
import com.obvovik.app.feature.lantaren.entity.game.RequestGamePageCloseEvent
import com.obvovik.app.feature.lantaren.entity.game.SingleGameJsonEvent
import com.obvovik.app.feature.lantaren.entity.queue.RoomQueue
import com.obvovik.app.feature.lantaren.viewholder.LantaRenGoldCoinBoxViewHolder
import com.obvovik.app.feature.lantaren.viewmodel.RoomViewModel
import com.obvovik.app.util.extension.isActivityFinished
import com.obvovik.app.util.extension.launchCollect
import com.obvovik.app.util.extension.launchInLifecycle
import com.obvovik.app.view.widget.CountDownDialog
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.net.request.JsonEventRequest
import com.obvovik.lib_av.ExitLantaRenScreen2AudioSingleEvent

import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.LinkedBlockingQueue

import kotlinx.coroutines.delay

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import adapter.BaseListAdapter
import analytics.AnalyticsTracker
import apiurls.ApiUrls
import common.ActivityStack
import appengine.AppResources
import common.ToastHelper
import app.ui.BaseActivity
import app.chat.message.ChatMessageBuilder
import chatitem.EnterItem
import chatitem.GiftItem
import chatitem.ImageItem
import chatitem.NoticeItem
import chatitem.SystemItem
import chatitem.TextItem
import app.binding.NoticeViewBinding
import ext.putParam
import app.util3.setVisibleIf
import app.util3.AppUtils.showToast
import ext.trackEvent
import filter.MessageFilterHelper
import app.lantaren.notice.BaseLantaRenNoticePresenter
import app.lantaren.notice.LantaRenNoticePresenter
import imclient.ImClient
import image.ImageLoader
import image.BubbleLayout as ImageOptions
import keyboard.PanelSwitchHelper
import keyboard.KeyboardHelper
import listener.RoomAnimListener
import listener.RoomCallback
import app.room.dispatch.RoomChatInputWatcher
import listener.RoomClickListener
import app.room.dispatch.RoomSeatCallback as RoomDialogCallback
import listener.RoomFocusListener
import log.Logger
import message.RoomMessage
import pushmodel.GiftPushable
import androidx.lifecycle.lifecycleScope
import app.util4.ShareHelper
import ui.onClick
import unnamed.RoomWindowHelper
import userdata.UserData
import androidx.core.view.children

/**
 * 语音房页面
 */
class RoomActivity : BaseActivity() {

    /**
     * currentRoomId keeps the room id most recently read in initData and is compared by joinRoom
     * against the requested id.
     */
    companion object {
        @JvmField
        var currentRoomId: String? = null

        /**
         * Finishes every RoomActivity instance on the activity stack, not only the top one.
         */
        fun finishAll() = ActivityUtils.finishActivity(RoomActivity::class.java)

        fun joinRoom(
            context: FragmentActivity,
            roomId: String?,
            from: String?,
            success: (() -> Unit)? = null,
            error: ((String) -> Unit)? = null,
        ) {
            // A null or empty id returns without a toast or a log entry.
            if (roomId.isNullOrEmpty()) return
            val proxy = ImClient.INSTANCE.proxy
            // Only the exact status string "logined" counts as online; any other value shows a
            // retry toast and stops.
            val isOnline = TextUtils.equals(proxy.currentStatus(), "logined")
            Logger.errorFormat("==>lib-im", "%s isOnline %s", proxy.vendorType, isOnline)
            if (!isOnline) {
                showToast(context.getString(R.string.please_try_again_later))
                Logger.error("RoomActivity", "IMClient not online")
                return
            }
            // Example: with room "A" open, joining "B" finishes all room screens first, while
            // joining "A" again skips finishAll and goes straight to toRoom.
            if (currentRoomId != null && currentRoomId != roomId) finishAll()
            toRoom(context, roomId, from, success, error)
        }

        fun toRoom(
            lifecycleOwner: FragmentActivity,
            roomId: String?,
            from: String?,
            successAction: (() -> Unit)?,
            errorAction: ((String) -> Unit)?,
        ) {
            // The server checks the join first; a permitted one opens the room with its channel.
            lifecycleOwner.lifecycleScope.launchInLifecycle {
                // roomId!! throws on null, so direct callers of toRoom must pass a non-null id
                // that joinRoom would otherwise have filtered, and a null from is sent as "".
                checkAndEnterRoom(roomId!!, from.orEmpty(), errorAction, lifecycleOwner, successAction)
            }
        }
    }

    /**
     * Set to true by micSwitch whenever it turns the microphone on from off.
     */
    var floatEnabled = false

    /**
     * Inflated on first access, which is setContentView in onCreate, so every later use sees the
     * same view tree.
     */
    val mBinding by lazy { NoticeViewBinding.inflate(layoutInflater) }
    /**
     * Null until onCreate assigns it, which is why most callers go through viewModel?.
     */
    var viewModel: RoomViewModel? = null
    /**
     * roomId, currentChannelId, currentToken and chatRoomId are all filled from intent extras in
     * initData.
     */
    var roomId: String? = null
    var currentChannelId: String? = null
    var currentToken: String? = null
    var chatRoomId: String? = null
    /**
     * Becomes true in leaveRoom; the roomLive observer then stops calling leaveRoom again, and
     * onStop posts a game-close event instead of showing the floating window.
     */
    var finishing = false

    // ==================== 消息列表 ====================
    var messageAdapter: BaseListAdapter<RoomMessage>? = BaseListAdapter()

    // ==================== 动画队列 ====================
    var isAnimPlaying = false
    /**
     * Gifts that arrive while isAnimPlaying is true wait here and are played one at a time, in
     * arrival order, by playGiftAnimation.
     */
    val animQueue = LinkedBlockingQueue<NormalGift>()

    /**
     * When present, its action runs right after finish() in leaveRoom.
     */
    var exitEvent: ExitLantaRenScreen2AudioSingleEvent? = null
    /**
     * Holds the latest SingleGameJsonEvent answer to the request made in onResume.
     */
    var configEvent: SingleGameJsonEvent? = null

    val mGameMenuBottomSheetDialog by lazy { GameMenuBottomSheetDialog() }
    /**
     * Both dialogs are single lazy instances; callers check isAdded or isShowing before showing
     * them again.
     */
    val mBaiShunGameWebViewDialog by lazy { BaiShunGameDialog() }

    // ==================== ViewHolder 体系 ====================
    val lantaRenNoticeViewHolder by lazy { LantaRenNoticePresenter() }

    // 所有 ViewHolder 列表，方便批量管理生命周期
    val lantaRenViewHolders: Array<BaseLantaRenNoticePresenter> by lazy {
        // Two presenters share one lifecycle: attached with roomId at the end of onCreate and
        // detached after super.onDestroy.
        arrayOf(
            // 金币宝箱
            LantaRenGoldCoinBoxViewHolder(),
            lantaRenNoticeViewHolder,
        )
    }

    val mCountDownDialog by lazy {
        CountDownDialog().apply {
            // Accepting the countdown toggles the microphone through micSwitch with no reason.
            onAcceptListener = {
                viewModel?.let { micSwitch(it, null) }
            }
        }
    }

    // ==================== Activity 生命周期 ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar()
        // 透明状态栏，内容延伸到状态栏下方
        val window = window
        // Clearing translucent status and laying out fullscreen and stable lets the content draw
        // under the status bar; the transparent color needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set
        // to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        setContentView(mBinding.root)
        // Scoped to this activity, so the same RoomViewModel survives configuration changes.
        viewModel = ViewModelProvider(this)[RoomViewModel::class.java]

        // Both keyboard helpers are attached before initView registers the input listeners that
        // rely on them.
        KeyboardHelper.attach(this, mBinding.inputPanel)
        PanelSwitchHelper.attach(mBinding.inputPanel, mBinding.chatInput.emoji, mBinding.chatInput.editText)

        // 刘海屏适配
        val statusBarId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        // A missing system status_bar_height resource gives 0; a value saved under
        // key_notch_height overrides the system height, e.g. nothing saved and 72 px from the
        // system gives a top margin of 72.
        val defaultStatusBarHeight = if (statusBarId > 0) Resources.getSystem().getDimensionPixelSize(statusBarId) else 0
        val savedStatusBarHeight = MMKV.defaultMMKV().getInt("key_notch_height", defaultStatusBarHeight)
        val topBarParams = mBinding.topBar.layoutParams as ViewGroup.MarginLayoutParams
        topBarParams.topMargin = savedStatusBarHeight
        // Reassigning layoutParams makes the new top margin take effect.
        mBinding.topBar.layoutParams = topBarParams

        // 初始化各 UI 子模块
        initView()
        initEvent()
        // initData must run before the presenters attach, because it is what sets roomId from the
        // intent.
        initData()

        // 各 ViewHolder 挂载到视图
        lantaRenViewHolders.forEach { it.attach(this, mBinding, roomId) }
    }

    override fun onResume() {
        // Hides the floating window that onStop shows when the room is minimized.
        RoomFloatWindowManager.instance.dismiss()
        viewModel?.onPageResume()
        super.onResume()
        // The reply is delivered through the event bus to the SingleGameJsonEvent handler in
        // initEvent, which stores it in configEvent.
        val request = JsonEventRequest("RoomActivity", SingleGameJsonEvent::class.java)
        request.requestData.setRequestUrl(ApiUrls.SINGLE_GAME_URL)
        request.enqueue()
    }

    override fun onDestroy() {
        // Animations are cleared before release so no queued gift outlives the room.
        resetState()
        viewModel?.let { viewModel ->
            RoomFloatWindowManager.instance.dismiss()
            val room = viewModel.roomLive.value as Room?
            if (room != null && room.seatList.orEmpty().any { it.user.uid == UserData.instance.uid }) {
                // 在麦上退出时上报在麦时长
                val roomId = viewModel.roomId!!
                // joinTime is in milliseconds and total_time is whole seconds, e.g. joined 90,500
                // ms ago gives "90".
                val totalTime = ((System.currentTimeMillis() - viewModel.joinTime) / 1000).toString()
                AnalyticsTracker.getInstance().track("voice_room_microphone_exit", Bundle().also {
                    it.putString("room_id", roomId)
                    it.putString("total_time", totalTime)
                })
            }
            viewModel.release()
        }
        super.onDestroy()
        // Presenters detach after super.onDestroy has run.
        lantaRenViewHolders.forEach { it.detach() }
    }

    // ==================== 初始化 ====================

    private fun initView() {
        // Each message type code maps to one item class: 1 text, 200 image, 300 system, 400
        // notice, 500 gift, 700 enter; every type passes the same third argument of 20.
        messageAdapter?.registerHolder(1, TextItem::class.java, 20)
        messageAdapter?.registerHolder(500, GiftItem::class.java, 20)
        messageAdapter?.registerHolder(700, EnterItem::class.java, 20)
        messageAdapter?.registerHolder(300, SystemItem::class.java, 20)
        messageAdapter?.registerHolder(200, ImageItem::class.java, 20)
        messageAdapter?.registerHolder(400, NoticeItem::class.java, 20)

        mBinding.run {
            messageList.layoutManager = LinearLayoutManager(this@RoomActivity)
            // With a cache size of 0, every row scrolled back into view is bound again instead of
            // reused as it was.
            messageList.setItemViewCacheSize(0)
            messageList.adapter = messageAdapter

            ivPhoto.onClick { }

            // Posted so the extra layout pass runs after the first one has finished.
            roomLayout.post { roomLayout.requestLayout() }

            inputBar.ivMicButton.onClick { viewModel?.let { micSwitch(it, null) } }
            inputBar.ivActionGift.onClick {
                // The receivers are the users on the room's seats, the owner's seat first.
                val room = viewModel?.roomLive?.value ?: return@onClick
                // Users with an empty uid are dropped and distinctBy keeps the first entry per
                // uid, so an owner who also sits on a seat appears once, in the owner position.
                val users = (listOf(room.ownerInfo) + room.seatList.orEmpty()).map { it.user }.filter { it.uid.isNotEmpty() }
                LantaRenGiftDialog.newInstance(ArrayList(users.distinctBy { it.uid }), "voice_room").show(supportFragmentManager, "LantaRenGiftDialog")
            }
            inputBar.ivActionOption.onClick { viewModel?.let { LantaRenBasicToolsPopup(this@RoomActivity, it).apply { popupInfo = PopupInfo().apply { l = true } }.show() } }
            // Close, like the mini-window button and back, minimizes the room rather than leaving
            // it.
            ivClose.onClick { minimizeRoom() }
            ivMicQueue.onClick { LantaRenMicQueuePopup.create(this@RoomActivity, viewModel, 0, "mic_queue") }

            // Only the IME send action sends and consumes the event; other actions return false
            // and get default handling.
            inputBar.editTextview.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMessage()
                    true
                } else {
                    false
                }
            }

            // Tapping the input bar field reveals the full chat input row.
            inputBar.editTextview.onClick { chatInput.root.visibility = View.VISIBLE }
            chatInput.editText.onFocusChangeListener = RoomFocusListener(this@RoomActivity)
            chatInput.editText.setOnClickListener(RoomClickListener(this@RoomActivity))

            val helper = RoomWindowHelper(this@RoomActivity)
            // The helper is shown only when not already showing, and the post defers show until
            // the decor view has been attached.
            if (!helper.isShowing) {
                val decorView = helper.activity.window.decorView
                decorView.post { helper.show(decorView) }
            }
            // The listener is assigned before the posted show runs, since the post executes later
            // on the main thread.
            helper.listener = RoomDialogCallback(this@RoomActivity)

            // The emoji button toggles: a visible panel is hidden together with the keyboard,
            // otherwise the panel is made visible.
            chatInput.emoji.onClick {
                if (inputPanel.visibility == View.VISIBLE) {
                    PanelSwitchHelper.hidePanelAndKeyboard(inputPanel)
                } else {
                    inputPanel.visibility = View.VISIBLE
                }
            }

            chatInput.editText.addTextChangedListener(RoomChatInputWatcher(this@RoomActivity))

            chatInput.sendButton.onClick { sendMessage() }

            ivAudiences.onClick { }
            ivFollow.onClick { }
            // A missing roomId is passed to the recharge popup as "".
            inputBar.ivActionCoins.onClick { RoomRechargeAndExchangePopup.show(this@RoomActivity, roomId.orEmpty(), "voice_room") }
            ivMiniwindow.onClick { minimizeRoom() }
            tvRoomRule.onClick { }

            inputBar.ivActionGame.onClick { showRoulettePop() }
            inputBar.ivActionSlots.onClick {
                // The slots button only shows a "not yet available" toast.
                ToastHelper.getInstance().showToast("暂未开通！", true)
            }
            giftCarousel.setOnPlayStart { }
            pushLayout.setOnPlayStart { }
        }
    }

    private fun initEvent() {
        viewModel?.apply {
            // A null room means the room is gone; the finishing check keeps an exit that is
            // already in progress from calling leaveRoom twice.
            roomLive.observe(this@RoomActivity) { room ->
                if (room == null && !finishing) leaveRoom()
            }
            gameEvents.observe(this@RoomActivity) {
                // dismissAllowingStateLoss lets the dialog close even after the activity state has
                // been saved.
                if (mBaiShunGameWebViewDialog.isAdded) mBaiShunGameWebViewDialog.dismissAllowingStateLoss()
            }
            pushQueueLive.observe(this@RoomActivity) { item -> enqueuePush(item) }
            // Gift events are handled by a NormalGiftListener bound to this activity.
            giftEvents.observe(this@RoomActivity, NormalGiftListener(this@RoomActivity)::invoke)
            toastEvents.observe(this@RoomActivity) { msg -> ToastHelper.getInstance().showToast(msg, true) }
            micQueueLive.observe(this@RoomActivity) { queue -> updateMicQueue(queue) }
            exitEvents.observe(this@RoomActivity) { leaveRoom() }
            // ========= 麦位事件 ==========
            seatEvents.observe(this@RoomActivity) { reason -> micSwitch(this, reason) }
            noticeEvents.observe(this@RoomActivity) { text -> appendMessage(text) }
            // Any message or seat animation change redraws the whole list.
            messageLive.observe(this@RoomActivity) { messageAdapter?.notifyDataSetChanged() }
            seatAnimLive.observe(this@RoomActivity) { messageAdapter?.notifyDataSetChanged() }
            showGameLive.observe(this@RoomActivity) { config -> showGameDialog(config) { } }
            // A null mute value counts as not muted, so the field stays enabled.
            mutedLive.observe(this@RoomActivity) { muted ->
                mBinding.inputBar.editTextview.isEnabled = muted != true
            }
            ruleLive.observe(this@RoomActivity) { rule -> mBinding.tvRoomRule.text = rule }
            joinLive.observe(this@RoomActivity) { text -> appendMessage(text) }
            giftLive.observe(this@RoomActivity) { gift -> playGiftAnimation(gift) }
            closeLive.observe(this@RoomActivity) { leaveRoom() }
            // A second roomLive observer; both run on each change, and this one handles only
            // non-null rooms.
            roomLive.observe(this@RoomActivity) { room -> room?.let(RoomInfoListener(this@RoomActivity, this)) }
            inviteEvents.observe(this@RoomActivity) {
                RoomInvitationToMicReqDialog(this).show(supportFragmentManager, "RoomInvitationToMicReqDialog")
            }
        }

        // Both handlers run on the main thread, so configEvent and exitEvent are only touched
        // there.
        AppEventBus.bindContainerAndHandler(this, object : SimpleEventHandler() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: SingleGameJsonEvent) {
                configEvent = event
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: ExitLantaRenScreen2AudioSingleEvent) {
                exitEvent = event
                // The event is stored first so leaveRoom can run its action after finishing.
                leaveRoom()
            }
        })
    }

    private fun initData() {
        val audioManager = AppResources.getContext().getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // Requests transient voice-call audio focus with no focus-change listener.
        audioManager?.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        roomId = intent.getStringExtra("key_room_id")
        // Published to the companion so a later joinRoom can tell whether a different room is
        // open.
        currentRoomId = roomId
        currentToken = intent.getStringExtra("key_room_token")
        chatRoomId = intent.getStringExtra("key_chatroom_id")
        val channelId = intent.getStringExtra("key_room_channel_Id")
        this.currentChannelId = channelId

        // 日志中不输出 token 原文
        val maskedToken = if (currentToken.isNullOrEmpty()) currentToken else "***"
        // A missing channel id or token leaves the room at once; the animation callbacks below are
        // still set.
        if (channelId.isNullOrEmpty() || currentToken.isNullOrEmpty()) {
            Logger.error("RoomActivity", "加入语音房异常： channelId:$currentChannelId ,token:$maskedToken, roomId:$roomId")
            leaveRoom()
        } else {
            // The "from" extra is read straight from the intent here.
            viewModel?.joinChannel(intent.getStringExtra("from"), roomId, currentChannelId, currentToken, chatRoomId)
            // Room info and mic queue are loaded in two separate coroutines, so neither waits on
            // the other.
            lifecycleScope.launchCollect {
                viewModel?.fetchRoomInfo()
            }
            // The token is never logged as is: an empty or null token prints unchanged and any
            // other value prints as ***.
            Logger.error("RoomActivity", "Common print : channelId: $currentChannelId ,token: $maskedToken, roomId: $roomId, chatroomId: $chatRoomId")
            lifecycleScope.launchCollect {
                viewModel?.fetchMicQueue()
            }
            Logger.error("RoomActivity", "Common print : channelId: $currentChannelId ,token: $maskedToken, roomId: $roomId, chatroomId: $chatRoomId")
            // Schedules the owner's welcome 20,000 ms after a successful join.
            sendWelcomeFromRoomOwner()
        }

        // Both animation views report back to this activity, which drives the gift queue in
        // playGiftAnimation.
        mBinding.svgaAnimationView.callback = RoomCallback(this)
        mBinding.vapAnimationView.setAnimListener(RoomAnimListener(this))
    }

    private fun sendWelcomeFromRoomOwner() {
        startCountDownTime(20000L) {
            viewModel?.sendWelcomeFromRoomOwner()
        }
    }

    private fun startCountDownTime(millis: Long, onFinish: () -> Unit) {
        lifecycleScope.launchCollect {
            // onFinish runs only if the coroutine is still active once the delay ends.
            delay(millis)
            onFinish()
        }
    }

    // ==================== 麦克风控制 ====================

    /** 切换当前用户麦克风开关 */
    fun micSwitch(viewModel: RoomViewModel, reason: String?) {
        // Flips the flag and sends the new state, e.g. off leads to floatEnabled = true,
        // micEnabled = true and updateMic(micUserId, true, reason); micUserId!! throws when no mic
        // user is set.
        val micEnabled = viewModel.micEnabled
        if (!micEnabled) {
            floatEnabled = true
        }
        viewModel.micEnabled = !micEnabled
        viewModel.updateMic(viewModel.micUserId!!, viewModel.micEnabled, reason)
    }

    // ==================== 消息 ====================

    fun appendMessage(text: String) {
        val viewModel = viewModel
        if (viewModel != null) {
            // autoScroll is set before the message is added so the view model sees it when it
            // handles the new entry.
            viewModel.autoScroll = true
        }
        viewModel?.addMessage(text)
        // Posted so the scroll runs after the pending list update, e.g. 12 items scroll to
        // position 11.
        mBinding.messageList.post {
            mBinding.messageList.scrollToPosition((messageAdapter?.itemCount ?: 0) - 1)
        }
    }

    /**
     * While a push is showing, new ones join the layout's pushQueue; otherwise the item is shown
     * at once.
     */
    fun enqueuePush(item: GiftPushable) {
        val pushLayout = mBinding.pushLayout
        if (pushLayout.isShowing) {
            pushLayout.pushQueue.add(item)
        } else {
            pushLayout.showPush(item)
        }
    }

    /** Opens the room's game menu, once. */
    fun showRoulettePop() {
        // Showing a DialogFragment that is already added would throw, so the reused instance is
        // shown only when not added.
        if (!mGameMenuBottomSheetDialog.isAdded) {
            mGameMenuBottomSheetDialog.show(supportFragmentManager, "GameMenuBottomSheetDialog")
        }
    }

    fun setChatInputBottomMargin(margin: Int) {
        val params = mBinding.chatInput.root.layoutParams as ConstraintLayout.LayoutParams
        // Left, top and right margins are reset to 0 and only the bottom takes the given value;
        // reassigning the params applies them.
        params.setMargins(0, 0, 0, margin)
        mBinding.chatInput.root.layoutParams = params
    }

    /** 更新排麦入口：有人排队时显示队首头像 */
    fun updateMicQueue(queue: RoomQueue?) {
        val waitList = queue?.waitList
        if (!waitList.isNullOrEmpty()) {
            // queue cannot be null here because waitList came from it and is non-empty; the first
            // waiter's avatar is loaded as a 40-size circle.
            val builder = ImageOptions.Builder().setUrl(queue!!.waitList.first().user.avatar)
            builder.setSize(40)
            builder.circle = true
            ImageLoader.load(mBinding.ivMicQueue, builder.build())
            mBinding.ivApplying.setVisibleIf(true)
        } else {
            // An empty or missing queue restores the default icon and hides the applying marker.
            mBinding.ivMicQueue.setImageResource(R.drawable.voice_room_queue_for_mic)
            mBinding.ivApplying.setVisibleIf(false)
        }
    }

    /** 只显示指定的子面板 */
    fun showOnly(view: View) {
        for (child in mBinding.panelContainer.root.children) {
            // Every child of the panel container must be a RelativeLayout, or the cast throws.
            val layout = child as RelativeLayout
            layout.visibility = if (view == layout) View.VISIBLE else View.GONE
        }
    }

    // ==================== Activity 导航 ====================

    fun minimizeRoom() {
        // The minimize event is tracked only when the view model has a room id.
        viewModel?.roomId?.let { roomId ->
            val event = trackEvent("voice_room_minimize")
            event.putParam("room_id", roomId)
            event.send()
        }
        val activity: Activity? = ActivityStack.getInstance().topActivity
        val intent = activity?.intent
        // If another screen besides MainActivity or a room is on top, its own intent is relaunched
        // with CLEAR_TOP and SINGLE_TOP to bring it forward; if that throws, MainActivity opens
        // instead.
        if (activity != null && activity !is MainActivity && activity !is RoomActivity) {
            // With a top screen but no intent, no activity is started.
            if (intent != null) {
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    startActivity(Intent(this, MainActivity::class.java))
                }
            }
        } else {
            // With no top screen, or with MainActivity or a room on top, MainActivity is opened;
            // this activity is not finished, so onStop later shows the floating window.
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    fun leaveRoom() {
        viewModel?.release()
        // finishing is set before finish() so that onStop and the roomLive observer treat this as
        // an exit.
        finishing = true
        finish()
        exitEvent?.action?.run()
    }

    /** 发送消息 */
    fun sendMessage() {
        // The public-message event is tracked on every call, before the mute and empty-text
        // checks.
        viewModel?.roomId?.let { roomId ->
            AnalyticsTracker.getInstance().track("voice_room_public_message", Bundle().also {
                it.putString("room_id", roomId)
            })
        }

        // Only an explicit true mute blocks; a muted user keeps their typed text because this
        // return skips the clearing below.
        val muted = viewModel?.mutedLive?.value == true
        if (muted) {
            ToastHelper.getInstance().showToast(getString(R.string.voice_room_ban_speaking), true)
            return
        }
        val text = mBinding.chatInput.editText.text.toString()
        // Text that is empty or only whitespace sends nothing but is still cleared below.
        if (text.isNotEmpty() && !text.isBlank()) {
            viewModel?.let {
                // 限制同一内容的发送频率
                val messageMap = MessageFilterHelper.messageMap
                // The map is shared through MessageFilterHelper and keyed by exact text; at 30
                // keys, the first entry whose value is non-null is removed before checking.
                if (messageMap.size >= 30) {
                    messageMap.firstNotNullOf { entry -> messageMap.remove(entry.key) }
                }
                val currentTimeMillis = System.currentTimeMillis()
                var canSend = false
                if (messageMap.keys.contains(text)) {
                    val records = messageMap[text]
                    if (records != null) {
                        // Records run oldest first and elapsed is measured from the oldest one.
                        // Example: "hi" at 0 ms, 3000 sends, 4000 is blocked, 7000 sends, 9000 is
                        // blocked, 12000 sends.
                        val leftTime = currentTimeMillis - records.first.time
                        Log.d("MessageFilterHelper", "messageMap $messageMap leftTime ($leftTime)")
                        val elapsed = currentTimeMillis - records.first.time
                        // A block shows a toast and records nothing, so blocked attempts do not
                        // extend the window.
                        if (elapsed <= 5000L && records.size > 1) {
                            ToastHelper.getInstance().showToast("发送频繁", true)
                        } else if (elapsed <= 10000L && records.size > 2) {
                            ToastHelper.getInstance().showToast("发送频繁", true)
                        } else {
                            if (elapsed in 5000L..10000L && records.size > 2) {
                                records.removeFirst()
                            }
                            // Past 10 s with more than three records, the oldest is dropped before
                            // the new one is added, so the window moves forward.
                            if (elapsed > 10000L && records.size > 3) {
                                records.removeFirst()
                            }
                            records.add(MessageFilterHelper.SendRecord(System.currentTimeMillis()))
                            canSend = true
                        }
                    } else {
                        // A key present with a null list is allowed through without recording.
                        canSend = true
                    }
                } else {
                    val records = LinkedList<MessageFilterHelper.SendRecord>()
                    records.add(MessageFilterHelper.SendRecord(System.currentTimeMillis()))
                    // First use of a text starts its history with one record and always sends.
                    messageMap[text] = records
                    canSend = true
                }

                if (canSend) {
                    // Without a chat session no IM message is sent, but the room-message report
                    // below still runs.
                    it.chatSession?.let { session ->
                        val builder = ChatMessageBuilder().apply {
                            category = "text"
                            this.text = text
                            // Admins send with role "administrator"; everyone else sends as
                            // "member".
                            role = if (it.isAdmin) "administrator" else "member"
                        }
                        builder.sendMessage(it.senderId, session.sessionId(), session.type)
                    }
                    it.roomId?.let { roomId ->
                        ShareHelper.sendRoomMessageDefault(roomId, UserData.instance.uid, "send")
                    }
                }
            }
        }

        // Hiding the keyboards and clearing both fields happens after sends, blocks and empty
        // input alike.
        KeyboardHelper.hide(mBinding.inputBar.editTextview)
        KeyboardHelper.hide(mBinding.chatInput.editText)

        mBinding.inputBar.editTextview.text.clear()
        mBinding.inputBar.editTextview.clearFocus()
        mBinding.chatInput.editText.text?.clear()
        mBinding.chatInput.editText.clearFocus()
    }

    // ==================== 礼物动画 ====================

    fun playGiftAnimation(gift: NormalGift) {
        // Gifts that arrive after the activity is finished are dropped.
        if (isActivityFinished(this)) return
        // While an animation plays, new gifts are queued rather than started; e.g. three gifts
        // during one playback play afterwards in order.
        if (isAnimPlaying) {
            animQueue.add(gift)
            return
        }
        isAnimPlaying = true
        AnimRemoteData.playGift(mBinding.vapAnimationView, mBinding.svgaAnimationView, gift, lifecycle) {
            isAnimPlaying = false
            // The completion callback clears the flag and starts the next queued gift, so the
            // queue drains one gift per playback.
            animQueue.poll()?.let { playGiftAnimation(it) }
        }
    }

    /** 渲染游戏 */
    fun showGameDialog(gameConfig: GameConfig, onDoubleClick: () -> Unit) {
        // A dialog that has never been shown counts as not showing.
        val isShowing = mBaiShunGameWebViewDialog.dialog?.isShowing ?: false
        if (!isShowing) {
            // Each new show replaces the dialog's arguments with the latest config.
            mBaiShunGameWebViewDialog.arguments = Bundle().apply { putSerializable("config", gameConfig) }
            mBaiShunGameWebViewDialog.show(supportFragmentManager, "RoomActivity")
            onDoubleClick()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_BACK &&
            mBinding.inputPanel.visibility == View.VISIBLE
        ) {
            // Only the key-up of back is consumed while the input panel is open; it hides the
            // panel and keyboard.
            PanelSwitchHelper.hidePanelAndKeyboard(mBinding.inputPanel)
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    // *******
    // * 生命周期方法
    // *********

    override fun onPause() {
        super.onPause()
        // The keyboard state is recorded before the keyboards are hidden so it reflects what was
        // on screen.
        mBinding.inputPanel.recordKeyboardStatus(window)
        KeyboardHelper.hide(mBinding.inputBar.editTextview)
        KeyboardHelper.hide(mBinding.chatInput.editText)
    }

    override fun onStop() {
        super.onStop()
        if (!finishing) {
            // Without a loaded room or roomInfo, no floating window is shown.
            val room = viewModel?.roomLive?.value as Room? ?: return
            val roomInfo = room.roomInfo ?: return
            RoomFloatWindowManager.instance.show(this, roomInfo.icon)
        } else {
            // On an exit, a RequestGamePageCloseEvent is posted instead of showing the window.
            RequestGamePageCloseEvent().post()
        }
    }

    override fun onBackPressed() {
        // Back first closes the input panel, then the chat input row, and only then minimizes;
        // this path never finishes the activity.
        if (mBinding.inputPanel.getVisibility() == View.VISIBLE) {
            try {
                PanelSwitchHelper.hidePanelAndKeyboard(mBinding.inputPanel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            if (mBinding.chatInput.root.getVisibility() == View.VISIBLE) {
                mBinding.chatInput.root.setVisibility(View.GONE)
            } else {
                minimizeRoom()
            }
        }
    }

    /**
     * 重置所有动画状态，防止旧数据发下一个房间
     */
    fun resetState() {
        // 1. 清空动画队列
        animQueue.clear()
        // Clearing the queue and the flag keeps a pending completion callback from starting gifts
        // left over from this room.
        isAnimPlaying = false

        // 2. 停止并清理 SVGA 动画
        mBinding.svgaAnimationView.visibility = View.GONE
        // The SVGA view is hidden and both of its methods are called.
        mBinding.svgaAnimationView.f()
        mBinding.svgaAnimationView.d()

        // 3. 停止并清理 VAP 大礼物动画
        mBinding.vapAnimationView.visibility = View.GONE
        // The VAP view is hidden and its playback stopped.
        mBinding.vapAnimationView.stopPlay()
    }
}
