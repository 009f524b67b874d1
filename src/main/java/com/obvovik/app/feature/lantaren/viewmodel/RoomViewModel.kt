package com.obvovik.app.feature.lantaren.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import app.lantaren.RoomSeatsData
import androidx.lifecycle.MutableLiveData
import apiurls.ApiUrls
import app.request.OriginDataCallback
import app.welvotix.WelvoTixMessage
import camera.Logger2
import chatroom.data.ChatroomData
import com.obvovik.app.base.mvvm.BaseViewModel
import com.obvovik.app.feature.gift.model.NormalGift
import com.obvovik.app.feature.lantaren.entity.ExitRoomAndEnterOtherEvent
import com.obvovik.app.feature.lantaren.entity.MuteSelfVoiceEvent
import com.obvovik.app.feature.lantaren.entity.Room
import com.obvovik.app.feature.lantaren.entity.RoomEvent
import com.obvovik.app.feature.lantaren.entity.RoomAdminListEvent
import app.lantaren.RoomUserPopupData
import com.obvovik.app.feature.lantaren.entity.RoomRole
import com.obvovik.app.feature.lantaren.entity.RoomWelcomeMsgEvent
import com.obvovik.app.feature.lantaren.entity.RoomInfo
import com.obvovik.app.feature.lantaren.service.RoomService
import com.obvovik.app.feature.lantaren.entity.chatroom.ChatroomEnterEvent
import com.obvovik.app.feature.lantaren.entity.game.GameConfig
import com.obvovik.app.feature.lantaren.entity.game.RequestGamePageCloseEvent
import com.obvovik.app.feature.lantaren.entity.message.NimLantaRenMessageReceiveEvent
import com.obvovik.app.feature.lantaren.entity.message.NimLantaRenMessageSendEvent
import com.obvovik.app.feature.lantaren.entity.queue.RoomQueue
import com.obvovik.app.util.extension.launchSafely
import com.obvovik.base.event.BaseJsonEvent
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.model.User
import com.obvovik.base.net.request.JsonEventRequest
import com.obvovik.lib_av.proxy.bytedance.BytedanceManager
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.ss.bytertc.engine.RTCRoom
import com.ss.bytertc.engine.RTCRoomConfig
import com.ss.bytertc.engine.UserInfo
import com.ss.bytertc.engine.type.ChannelProfile
import com.ss.bytertc.engine.type.MediaStreamType
import kotlinx.coroutines.suspendCancellableCoroutine
import message.RoomMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pushmodel.GiftPushable
import session.NimSessionTag
import userdata.UserData
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * State of the open voice room: the RTC channel the user joined (and whether the own microphone
 * publishes into it), the room and its mic queue as the server reports them, the room chat's
 * messages, and the one-off signals (gifts, toasts, games, exit) the room page reacts to.
 */
class RoomViewModel : BaseViewModel() {

    /** The room chat a message is sent to: the chat room of this voice room. */
    class ChatSession(private val chatRoomId: String) {
        val type: String = FROM_TYPE

        fun sessionId(): NimSessionTag = NimSessionTag.fromChatId(chatRoomId)
    }

    var roomId: String? = null
        private set

    /** When the channel was joined (ms since the epoch), for the time spent on the mic. */
    var joinTime: Long = 0L
        private set

    var chatSession: ChatSession? = null
        private set

    /** Uid of the user whose microphone this page controls: the signed-in user. */
    var micUserId: String? = null
        private set

    /** Whether the own microphone publishes into the channel. */
    var micEnabled = false

    /** Whether the message list should follow new messages to the bottom. */
    var autoScroll = true

    /** Whether the signed-in user is the room's owner or one of its administrators. */
    var isAdmin = false
        private set

    /** Whether the signed-in user is the room's owner. */
    var isOwner = false
        private set

    /** Whether the signed-in user hosts the room (its owner): the tools panel shows the host tools. */
    val isHost: Boolean get() = isOwner

    /** Whether the room's voices play (the tools panel's sound switch, RoomAudioEngine). */
    var soundEnabled = true

    /** The room's last answer from the server (its room, rule text, data page). */
    var roomEvent: RoomEvent? = null
        private set

    /** Whether a refresh of the room (refreshRoom) is under way. */
    var isRefreshing = false
        private set

    /** A fresh sequence id of the signed-in user for each message sent. */
    val senderId: String
        get() = "${UserData.instance.uid}_${System.nanoTime()}"

    /** The room's messages, oldest first; at most [MAX_MESSAGES] are kept. */
    val messages = ArrayList<RoomMessage>()

    val roomLive = MutableLiveData<Room?>()
    val micQueueLive = MutableLiveData<RoomQueue>()
    val micQueue: LiveData<RoomQueue> get() = micQueueLive
    val room: LiveData<Room?> get() = roomLive
    /** The room's mic mode (RoomInfo.MIC_MODE_QUEUE: a seat goes through the owner's queue). */
    val micMode = MutableLiveData<String>()
    /** Who is in the room without a seat, whom the owner may invite to the mic. */
    val benchMembers = MutableLiveData<RoomSeatsData>()
    /** The room whose owner invites the signed-in user to the mic. */
    val inviteEvents = MutableLiveData<String>()
    val ruleLive = MutableLiveData<String>()
    val mutedLive = MutableLiveData<Boolean>()
    val messageLive = MutableLiveData<List<RoomMessage>>()
    val seatAnimLive = MutableLiveData<Room>()
    val noticeEvents = MutableLiveData<String>()
    val joinLive = MutableLiveData<String>()
    val toastEvents = MutableLiveData<String>()
    val seatEvents = MutableLiveData<String?>()
    val giftEvents = MutableLiveData<NormalGift>()
    val giftLive = MutableLiveData<NormalGift>()
    val pushQueueLive = MutableLiveData<GiftPushable>()
    val showGameLive = MutableLiveData<GameConfig>()
    val gameEvents = MutableLiveData<RequestGamePageCloseEvent>()
    val exitEvents = MutableLiveData<String>()
    val closeLive = MutableLiveData<Boolean>()

    private var rtcRoom: RTCRoom? = null
    private var chatRoomId: String? = null

    private val eventHandler = object : SimpleEventHandler() {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: NimLantaRenMessageReceiveEvent) {
            if (isThisRoom(event.mRequestTag)) onChatMessage(event.attachment, event.user)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: NimLantaRenMessageSendEvent) {
            if (isThisRoom(event.mRequestTag)) onChatMessage(event.attachment, event.user)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: ChatroomEnterEvent) {
            joinLive.value = "${displayName(event.enterData.u)} joined the room"
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: MuteSelfVoiceEvent) {
            // The server asks for the own voice to stop: an open microphone is switched off.
            if (micEnabled) seatEvents.value = "server_mute"
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: GameConfig) {
            event.roomId = roomId
            showGameLive.value = event
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: RequestGamePageCloseEvent) {
            gameEvents.value = event
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: ExitRoomAndEnterOtherEvent) {
            exitEvents.value = event.roomId
        }
    }

    init {
        eventHandler.tryToRegisterIfNot()
    }

    /**
     * Joins the RTC channel [channelId] of room [roomId] with [token] as the signed-in user, only
     * listening (the microphone starts closed), and binds the room chat [chatRoomId].
     */
    fun joinChannel(from: String?, roomId: String?, channelId: String?, token: String?, chatRoomId: String?) {
        this.roomId = roomId
        this.chatRoomId = chatRoomId
        chatSession = chatRoomId?.takeIf { it.isNotEmpty() }?.let { ChatSession(it) }
        val uid = UserData.instance.uid ?: ""
        micUserId = uid
        joinTime = System.currentTimeMillis()
        Logger2.infof(TAG, "join room %s channel %s from %s", roomId, channelId, from)
        val rtcVideo = BytedanceManager.instance.rtcVideo
        if (rtcVideo == null || channelId.isNullOrEmpty()) {
            toastEvents.value = "Voice is not available"
            return
        }
        rtcRoom?.run {
            leaveRoom()
            destroy()
        }
        rtcRoom = rtcVideo.createRTCRoom(channelId).also { room ->
            val config = RTCRoomConfig(ChannelProfile.CHANNEL_PROFILE_COMMUNICATION, false, true, false)
            room.joinRoom(token, UserInfo(uid, ""), config)
        }
        micEnabled = false
    }

    /** Loads the room from the server: its seats, rule text, and the user's role and speaking ban. */
    suspend fun fetchRoomInfo() {
        val id = roomId ?: return
        val event = try {
            request(ROOM_INFO_URL, "roomId" to id) { RoomEvent(requestTag(), it) }
        } catch (e: Exception) {
            toastEvents.postValue(e.message ?: "Loading the room failed")
            return
        }
        val room = event.room
        if (room.roomInfo.roomId.isEmpty()) {
            // The server no longer knows the room: it was closed.
            closeLive.postValue(true)
            return
        }
        val role = RoomRole.of(room.selfInfo.role)
        isAdmin = role == RoomRole.OWNER || role == RoomRole.ADMINISTRATOR
        isOwner = role == RoomRole.OWNER
        roomEvent = event
        micMode.postValue(room.roomInfo.micMode)
        benchMembers.postValue(room.downSeatInfo)
        roomLive.postValue(room)
        seatAnimLive.postValue(room)
        ruleLive.postValue(event.ruleText)
        mutedLive.postValue(room.selfInfo.banVoiceStatus)
    }

    /** Loads who waits in the room's mic queue. */
    suspend fun fetchMicQueue() {
        val id = roomId ?: return
        try {
            micQueueLive.postValue(request(MIC_QUEUE_URL, "roomId" to id) { RoomQueue(it) })
        } catch (e: Exception) {
            Logger2.warnf(TAG, "mic queue of %s failed: %s", id, e)
        }
    }

    /** Asks the server for the room owner's welcome to the signed-in user; it arrives as a notice line. */
    fun sendWelcomeFromRoomOwner() {
        val id = roomId ?: return
        launchSafely({ Logger2.warnf(TAG, "welcome of %s failed: %s", id, it) }) {
            val event = request(WELCOME_URL, "roomId" to id) { RoomWelcomeMsgEvent(requestTag(), it) }
            if (event.message.isNotEmpty()) noticeEvents.postValue(event.message)
        }
    }

    /**
     * Opens ([enabled]) or closes the microphone of [uid]: for the signed-in user the audio is
     * captured and published into the channel, or stopped; [reason] is logged. Opening it first
     * takes the mic at the server (apply-mic): a user without a seat gets one, or in a queue-mode
     * room waits in the mic queue, with the microphone left closed.
     */
    fun updateMic(uid: String, enabled: Boolean, reason: String?) {
        Logger2.infof(TAG, "mic of %s -> %s (%s)", uid, enabled.toString(), reason)
        if (uid != UserData.instance.uid) return
        if (enabled) {
            launchSafely({ micEnabled = false; toastEvents.postValue(it.message) }) {
                val onSeat = request(APPLY_MIC_URL, "roomId" to roomId) { it.optBoolean("onSeat") }
                if (onSeat) publishMic(true) else micEnabled = false
                fetchRoomInfo()
                fetchMicQueue()
            }
        } else {
            publishMic(false)
        }
    }

    private fun publishMic(enabled: Boolean) {
        val rtcVideo = BytedanceManager.instance.rtcVideo
        if (enabled) {
            rtcVideo?.startAudioCapture()
            rtcRoom?.publishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
        } else {
            rtcRoom?.unpublishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
            rtcVideo?.stopAudioCapture()
        }
    }

    /** Loads the mic queue again. */
    fun loadMicQueue() {
        launchSafely { fetchMicQueue() }
    }

    suspend fun fetchRoom(roomId: String) = fetchRoomInfo()

    fun refreshRoom(roomId: String) {
        isRefreshing = true
        launchSafely { fetchRoom(roomId); isRefreshing = false }
    }

    /** The owner switches the room between queue mode ([queue]) and free seats, through the room's profile. */
    fun setMicQueueMode(queue: Boolean) {
        val mode = if (queue) RoomInfo.MIC_MODE_QUEUE else RoomInfo.MIC_MODE_FREE
        launchSafely({ toastEvents.postValue(it.message) }) {
            RoomService.editRoomProfile(roomId, null, null, null, mode)
            micMode.value = mode
        }
    }

    /** The owner lets ("enable") the queued user [uid] on a seat, or refuses ("disable") them. */
    fun miMicQueue(action: String, uid: String) = roomCall(MIC_QUEUE_OP_URL, "uid" to uid, "action" to action)

    /** The owner invites [uid] to the mic; the answer says whether the invitation went out. */
    fun inviteToMic(roomId: String, uid: String): LiveData<Boolean> {
        val sent = MutableLiveData<Boolean>()
        launchSafely({ sent.postValue(false); toastEvents.postValue(it.message) }) {
            sent.value = request(INVITE_MIC_URL, "roomId" to roomId, "uid" to uid) { true }
        }
        return sent
    }

    /** The room's administrators, as the server keeps them. */
    fun fetchAdmins(): LiveData<List<RoomUserPopupData>> {
        val admins = MutableLiveData<List<RoomUserPopupData>>()
        launchSafely({ toastEvents.postValue(it.message) }) {
            admins.value = request(ApiUrls.ROOM_ADMIN_LIST, "roomId" to roomId) { RoomAdminListEvent(requestTag(), it) }.administrators
        }
        return admins
    }

    /** Takes the seat that the owner offered; the microphone opens on it. */
    fun acceptInvite(roomId: String) = roomCall(INVITE_REPLY_URL, "accept" to true) { if (!micEnabled) seatEvents.value = "invite" }

    fun refuseInvite(roomId: String) = roomCall(INVITE_REPLY_URL, "accept" to false)

    private fun roomCall(url: String, vararg query: Pair<String, Any?>, then: () -> Unit = {}) {
        launchSafely({ toastEvents.postValue(it.message) }) {
            request(url, "roomId" to roomId, *query) { it }
            fetchRoomInfo()
            fetchMicQueue()
            then()
        }
    }

    /** Adds a system line with [text] to the room's messages. */
    fun addMessage(text: String) {
        append(RoomMessage(RoomMessage.TYPE_SYSTEM, "", text))
    }

    /** Back on the room page: the room is loaded again, in case it changed meanwhile. */
    fun onPageResume() {
        if (roomId == null) return
        launchSafely { fetchRoomInfo() }
    }

    /** Leaves the channel and stops listening to room events; the model is not used afterwards. */
    fun release() {
        eventHandler.tryToUnregister()
        if (micEnabled) updateMic(micUserId ?: "", false, "release")
        micEnabled = false
        rtcRoom?.run {
            leaveRoom()
            destroy()
        }
        rtcRoom = null
    }

    override fun onCleared() {
        release()
        super.onCleared()
    }

    private fun isThisRoom(tag: Any?): Boolean {
        val id = chatRoomId ?: return false
        return tag is NimSessionTag && tag.chatId == id
    }

    /** Turns a room chat message into a line of the list; gift messages also queue the gift's animation. */
    private fun onChatMessage(message: WelvoTixMessage, sender: User?) {
        val name = displayName(sender)
        val attrs = message.attrs ?: JsonData.newMap()
        val line = when (message.type) {
            "text" -> RoomMessage(RoomMessage.TYPE_TEXT, name, message.text)
            "image" -> RoomMessage(RoomMessage.TYPE_IMAGE, name, "", attrs.optString("url"))
            "warning" -> RoomMessage(RoomMessage.TYPE_SYSTEM, "", message.text)
            "system" -> when (message.subtype) {
                "welcome" -> RoomMessage(RoomMessage.TYPE_ENTER, name, message.text.ifEmpty { "joined the room" })
                "roomAnnouncement" -> RoomMessage(RoomMessage.TYPE_NOTICE, "", message.text)
                // the server tells the room that its seats or mic queue changed, or invites this user
                "seatChange" -> null.also { launchSafely { fetchRoomInfo(); fetchMicQueue() } }
                "inviteSetSeat" -> null.also { inviteEvents.value = roomId }
                "gift" -> {
                    if (attrs.has("gift")) giftEvents.value = NormalGift(null, attrs.optJson("gift"))
                    RoomMessage(RoomMessage.TYPE_GIFT, name, message.text)
                }
                else -> RoomMessage(RoomMessage.TYPE_SYSTEM, "", message.text)
            }
            else -> null
        }
        line?.let { append(it) }
    }

    private fun append(message: RoomMessage) {
        synchronized(messages) {
            messages.add(message)
            while (messages.size > MAX_MESSAGES) messages.removeAt(0)
        }
        publish(messageLive, messages)
    }

    private fun <T> publish(data: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }

    private fun displayName(user: User?): String = user?.name ?: ""

    /** Requests [url] with [query]; the reply's "data" object is turned into a result by [parse]. */
    private suspend fun <T> request(url: String, vararg query: Pair<String, Any?>, parse: (JsonData) -> T): T =
        suspendCancellableCoroutine { cont ->
            JsonEventRequest(requestTag(), BaseJsonEvent::class.java).apply {
                query.forEach { (key, value) -> requestData.addQueryData(key, value) }
                requestData.setRequestUrl(url)
                setRequestHandler(object : OriginDataCallback<Any, Any> {
                    override fun processOriginData(originData: Any): Any =
                        parse((originData as JsonData).optJson("data")) as Any

                    @Suppress("UNCHECKED_CAST")
                    override fun onRequestFinish(data: Any?) {
                        if (cont.isActive) cont.resume(data as T)
                    }

                    override fun onRequestFail(failData: FailData) {
                        if (cont.isActive) cont.resumeWithException(failData.exception)
                    }
                })
                enqueue()
            }
        }

    companion object {
        private const val TAG = "RoomViewModel"
        private const val MAX_MESSAGES = 200
        private const val FROM_TYPE = "voice_room"

        private val baseUrl: String get() = ApiUrls.host + "/api/polaris/voice-room"
        private val ROOM_INFO_URL get() = "$baseUrl/room-info"
        private val MIC_QUEUE_URL get() = "$baseUrl/mic-queue"
        private val WELCOME_URL get() = "$baseUrl/welcome-msg"
        private val APPLY_MIC_URL get() = "$baseUrl/apply-mic"
        private val MIC_QUEUE_OP_URL get() = "$baseUrl/mic-queue-op"
        private val INVITE_MIC_URL get() = "$baseUrl/invite-mic"
        private val INVITE_REPLY_URL get() = "$baseUrl/invite-reply"
    }
}
