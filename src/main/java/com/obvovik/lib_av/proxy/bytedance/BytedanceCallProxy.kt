package com.obvovik.lib_av.proxy.bytedance

import analytics.AnalyticsEvent
import app.beauty3.BeautyHandle
import app.beauty3.RecyclableFrameHolder
import app.call.CallManager
import callback.CallCallback
import com.srain.cube.request.JsonData
import com.srain.cube.util.internal.CodeException
import com.ss.bytertc.engine.RTCRoomConfig
import com.ss.bytertc.engine.UserInfo
import com.ss.bytertc.engine.data.AudioMixingError
import com.ss.bytertc.engine.data.AudioMixingState
import com.ss.bytertc.engine.data.AudioRoute
import com.ss.bytertc.engine.data.CameraId
import com.ss.bytertc.engine.data.RecordingInfo
import com.ss.bytertc.engine.data.RemoteAudioState
import com.ss.bytertc.engine.data.RemoteAudioStateChangeReason
import com.ss.bytertc.engine.data.RemoteStreamKey
import com.ss.bytertc.engine.data.StreamIndex
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler
import com.ss.bytertc.engine.type.ChannelProfile
import com.ss.bytertc.engine.type.ConnectionState
import com.ss.bytertc.engine.type.LocalVideoStreamError
import com.ss.bytertc.engine.type.LocalVideoStreamState
import com.ss.bytertc.engine.type.MessageConfig
import com.ss.bytertc.engine.type.NetworkQualityStats
import com.ss.bytertc.engine.type.RTCRoomStats
import com.ss.bytertc.engine.type.RecordingErrorCode
import com.ss.bytertc.engine.type.RecordingState
import com.ss.bytertc.engine.type.RemoteVideoState
import com.ss.bytertc.engine.type.RemoteVideoStateChangeReason
import com.obvovik.lib_av.AudioLocalInvitationFailureEvent
import com.obvovik.lib_av.AudioStateManager
import com.obvovik.lib_av.datamodel.CallParams
import com.obvovik.lib_av.log.AVLogClient
import io.reactivex.internal.observers.LambdaObserver
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import camera.Logger2
import message.CallMessage
import qx.i_2
import rtc.CallRtcUtils
import rtcevent.RoomEventHandler
import rts.BytedanceRtsManager
import rts.PendingCall
import thread.pool.MainHandler
import thread.pool.ThreadPools
import userdata.UserData

/**
 * 字节RTCRoom回调
 */
class BytedanceCallProxy : BytedanceAbstractProxy(), BeautyHandle {
    var dispatcher: RecyclableFrameHolder? = null
    var roomId: String? = null
    val logTag = "==>BytedanceCallProxy"
    /**
     * Keyed by peer uid. Caller-side invitations acknowledged by the peer are stored here and
     * removed on refuse, accept, cancel or failure.
     */
    private val outgoingCalls = ConcurrentHashMap<String, CallParams>()
    /**
     * Keyed by caller uid. Receiver-side invitations are stored here and removed on cancel,
     * refuse, accept or an invitation failure notice.
     */
    val incomingCalls = ConcurrentHashMap<String, CallParams>()
    /**
     * Keyed by out-of-room message id. Entries are removed once the send result for that id
     * arrives.
     */
    val outsideRoomMessageCallbacks = HashMap<Long, PendingCall>()
    /**
     * Retry budget for invitations that fail with error code 3. It is reset to 30 by
     * startVideoCall and destroy, and retryCall decrements it. Starting at 30, a call is retried
     * 30 times; the 31st code-3 failure goes to onCallFailed.
     */
    var retryCount = 30

    /**
     * Property initializers and init blocks run in the order they appear, so roomListener and
     * videoEventHandler are still unassigned here. This block must not use them. It registers this
     * instance as the manager's videoProxy and shares the manager's rtcVideo.
     */
    init {
        val manager = BytedanceManager.instance
        manager.videoProxy = this
        rtcVideo = manager.rtcVideo
    }

    private val roomListener = object : RoomEventHandler() {
        override fun onLeaveRoom(stats: RTCRoomStats?) {
            Logger2.infof(
                "call",
                logTag,
                "onLeaveRoom, stats: " + stats
            )
            prepare()

            val duration = stats?.totalDuration
            val event = AnalyticsEvent("onLeaveChannel")
            event.put("rtcType", "bytedance")
            event.put("stats", duration)
            AVLogClient.instance.log(event)

            rtcVideo?.stopAudioCapture()
            rtcVideo?.stopFileRecording(StreamIndex.STREAM_INDEX_MAIN)
            CallManager.instance.callListener?.onLeaveChannel()
        }

        override fun onNetworkQuality(
            localQuality: NetworkQualityStats,
            remoteQualities: Array<out NetworkQualityStats>
        ) {
            super.onNetworkQuality(localQuality, remoteQualities)
            // Listener calls are posted to the main thread. onTokenWillExpire and the
            // binary-message handlers instead call CallManager directly on the callback thread.
            ThreadPools.executeMain {
                CallManager.instance.callListener?.onNetworkQuality(localQuality)
            }
        }

        override fun onTokenWillExpire() {
            CallManager.instance.applicationCallLifecycleListener.onTokenWillExpire()
            val event = AnalyticsEvent("onTokenWillExpire")
            AVLogClient.instance.log(event)
            Logger2.errorf("call", logTag, "onTokenWillExpire")
        }

        override fun onUserBinaryMessageReceived(fromUid: String?, buffer: ByteBuffer?) {
            if (buffer == null) {
                return
            }
            val charset = Charset.forName("utf-8")
            val charBuffer = charset.decode(buffer)
            val messageJson = charBuffer.toString()
            val callMessage = CallMessage(JsonData.create(messageJson))
            val event = AnalyticsEvent("onMessageReceived")
            event.put("message", callMessage)
            AVLogClient.instance.log(event)
            Logger2.infof(
                "call $logTag",
                "onUserBinaryMessageReceived() message=%s", callMessage
            )
            CallManager.instance.onMessageReceive2(callMessage)
        }

        override fun onRoomStateChanged(roomId: String, uid: String, roomState: Int, extraInfo: String) {
            ThreadPools.executeMain {
                Logger2.infof(
                    "call",
                    logTag,
                    "onRoomStateChanged, roomId: $roomId, uid: $uid, state: $roomState, extraInfo: $extraInfo"
                )
            }
        }

        override fun onRoomStats(stats: RTCRoomStats?) {
            ThreadPools.executeMain {
                CallManager.instance.callListener?.onRoomStats(stats)
            }
        }

        override fun onUserJoined(userInfo: UserInfo, elapsed: Int) {
            ThreadPools.executeMain {
                Logger2.infof("call", logTag, "onUserJoined, uid: ${userInfo.uid}, elapsed: $elapsed")
                CallManager.instance.callListener?.onUserJoined(userInfo.uid)
            }
        }

        override fun onUserLeave(uid: String, reason: Int) {
            ThreadPools.executeMain {
                Logger2.infof("call", logTag, "onUserLeave, uid: $uid, reason: $reason")
                CallManager.instance.callListener?.onUserLeave(uid, reason)
            }
        }
    }

    private val videoEventHandler = object : IRTCVideoEventHandler() {
        override fun onAudioMixingStateChanged(
            mixId: Int,
            state: AudioMixingState?,
            error: AudioMixingError?
        ) {
            super.onAudioMixingStateChanged(mixId, state, error)
            ThreadPools.executeMain {
                CallManager.instance.callListener?.onAudioMixingStateChanged(mixId)
            }
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
            val event = AnalyticsEvent("onConnectionStateChanged")
            event.put("state", state)
            event.put("reason", reason)
            AVLogClient.instance.log(event)
            Logger2.infof(
                "call",
                logTag,
                "onRemoteVideoStateChanged, state: $state, reason: $reason"
            )
            // Only CONNECTION_STATE_FAILED triggers this. The message goes to the user's own uid
            // with "server".
            if (state == ConnectionState.CONNECTION_STATE_FAILED.value) {
                CallManager.sendMessage(CallManager.instance, UserData.instance.uid, "server")
            }
        }

        override fun onError(err: Int) {
            val event = AnalyticsEvent("error")
            event.put("type", "rtc")
            event.put("code", err)
            AVLogClient.instance.log(event)
            showToast("Call rtc error: code=$err")
            Logger2.errorf("call", logTag, "TRC onError, code: $err")
            // rtc errors fail the call with an empty peer uid, because no particular peer is known
            // here.
            CallManager.instance.onCallFailed2("", "rtc_error")
        }

        override fun onLocalVideoStateChanged(
            streamIndex: StreamIndex?,
            state: LocalVideoStreamState?,
            error: LocalVideoStreamError?
        ) {
            super.onLocalVideoStateChanged(streamIndex, state, error)
            val event = AnalyticsEvent("onLocalVideoStateChanged")
            event.put("state", state)
            event.put("error", error)
            AVLogClient.instance.log(event)
            if (state == LocalVideoStreamState.LOCAL_VIDEO_STREAM_STATE_FAILED) {
                CallManager.instance.onLocalVideoFailure2()
            }
        }

        override fun onRecordingStateUpdate(
            streamIndex: StreamIndex?,
            state: RecordingState?,
            errorCode: RecordingErrorCode?,
            recordInfo: RecordingInfo?
        ) {
            Logger2.infof(
                "call",
                "==>BytedanceAbstractProxy",
                "recordingStateUpdate " + "state:" + state + ",errorCode:" + errorCode
            )
            if (state == RecordingState.RECORDING_STATE_SUCCESS) {
                errorCode == RecordingErrorCode.RECORDING_ERROR_CODE_OK
            } else if (state == RecordingState.RECORDING_STATE_ERROE) {
                Logger2.errorf(
                    "call",
                    "==>BytedanceAbstractProxy",
                    "recordingStateUpdate Error, errorCode: $errorCode"
                )
            }
        }

        override fun onRemoteVideoStateChanged(
            streamKey: RemoteStreamKey,
            state: RemoteVideoState,
            reason: RemoteVideoStateChangeReason
        ) {
            super.onRemoteVideoStateChanged(streamKey, state, reason)
            ThreadPools.executeMain {
                Logger2.infof("call", logTag, "onRemoteVideoStateChanged, key: $streamKey, state: $state, reason: $reason")
                CallManager.instance.callListener?.onRemoteVideoStateChanged(streamKey, state)
            }
        }

        // Handles the out-of-room signalling envelope. It is JSON with roomId, callerUid,
        // receiverUid, msgType and content, where content is itself a CallParams JSON string.
        // Replies built below put parsedParams.channelId into the envelope's roomId.
        override fun onUserBinaryMessageReceivedOutsideRoom(
            fuid: String?,
            buffer: ByteBuffer?
        ) {
            super.onUserBinaryMessageReceivedOutsideRoom(fuid, buffer)
            // A message without a sender or payload is dropped silently, because every branch keys
            // its state on the sender uid.
            if (fuid == null || buffer == null) {
                return
            }
            val charset = Charset.forName("utf-8")
            // Charset.decode reads from the buffer's position to its limit and advances the
            // position, so the buffer cannot be decoded a second time.
            val charBuffer = charset.decode(buffer)
            val callParams = charBuffer.toString()
            Logger2.debugf("call111", logTag, "callParams: $callParams")
            val params = JsonData.create(callParams)

            val roomId = params.optString("roomId")
            val callerUid = params.optString("callerUid")
            val receiverUid = params.optString("receiverUid")
            val msgType = params.optString("msgType")
            val content = params.optString("content")
            // content is parsed before the msgType switch, so every branch gets a parsedParams,
            // including branches that only use fuid.
            val parsedParams = CallParams.parse(JsonData.create(content))
            when (msgType) {
                "tryCall" -> {
                    // 被叫收到呼叫邀请
                    Logger2.infof(
                        "call",
                        logTag,
                        "收到一个呼叫邀请, uid: $fuid"
                    )
                    // The receiver records the invitation under the caller's uid. Later
                    // cancelCall, responseRefuseCall and responseAcceptCall messages from that uid
                    // remove it.
                    incomingCalls[fuid] = parsedParams

                    val event = AnalyticsEvent("onRemoteInvitationReceived")
                    event.put("message", callParams)
                    event.put("fromUid", fuid)
                    AVLogClient.instance.log(event)

                    rtcVideo?.apply {
                        val channelId = parsedParams.channelId
                        val fromUid = parsedParams.fromUser.uid
                        val toUid = parsedParams.toUser.uid
                        Logger2.info(
                            "call BytedanceRtsManager",
                            "字节 RTS: responseTryCall, channelId: $channelId, callerUid: $fromUid, receiverUid: $toUid"
                        )
                        val message = JsonData.newMap()
                        message.put("roomId", channelId)
                        message.put("callerUid", fromUid)
                        message.put("receiverUid", toUid)
                        message.put("msgType", "responseTryCall")
                        message.put("content", parsedParams.toJson().toString())
                        // The reply goes to the caller (fromUser.uid) so that the caller learns
                        // the invitation arrived. The unreliable, unordered config guarantees
                        // neither delivery nor order.
                        val messageId = sendUserBinaryMessageOutsideRoom(
                            fromUid,
                            message.toString().toByteArray(Charsets.UTF_8),
                            MessageConfig.MessageConfigUnreliableUnordered
                        )
                        Logger2.info(
                            "call BytedanceRtsManager",
                            "sendOutsideRoomMessage(), msgId: $messageId, fuid: $fromUid"
                        )
                    }

                    CallManager.instance
                        .onReceiveCall2(fuid, parsedParams) {}
                }
                "responseTryCall" -> {
                    // 主叫收到被叫已经收到呼叫邀请
                    Logger2.infof(
                        "call",
                        logTag,
                        "被叫已收到呼叫邀请 uid: $fuid"
                    )
                    // Caller side: the peer's acknowledgement fills outgoingCalls. cancelCall only
                    // sends a cancel when an entry exists here.
                    outgoingCalls[fuid] = parsedParams

                    val event = AnalyticsEvent("onLocalInvitationReceivedByPeer")
                    event.put("params", parsedParams)
                    AVLogClient.instance.log(event)
                    // Non-accept responses report -1 as the code. Only the acceptCall branch
                    // reports 0.
                    CallManager.instance
                        .onCallResponded2(
                            fuid,
                            "local_received",
                            -1
                        )
                }
                "tryNoticeFailCall" -> {
                    Logger2.errorf(
                        "call",
                        logTag,
                        "来自主叫的呼叫邀请进程失败, uid: $fuid"
                    )
                    incomingCalls.remove(fuid)

                    val event = AnalyticsEvent("onRemoteInvitationFailure")
                    event.put("message", callParams)
                    event.put("fromUid", fuid)
                    AVLogClient.instance.log(event)
                    CallManager.instance
                        .onCallFailed2(fuid, "rtc_error")
                }
                "cancelCall" -> {
                    // 被叫收到主叫取消呼叫邀请
                    Logger2.infof(
                        "call",
                        logTag,
                        "主叫已取消呼叫邀请。"
                    )
                    incomingCalls.remove(fuid)

                    val event = AnalyticsEvent("onRemoteInvitationCanceled")
                    event.put("params", parsedParams)
                    AVLogClient.instance.log(event)
                    CallManager.instance.onCallCanceled2(parsedParams)
                }
                "responseRefuseCall" -> {
                    Logger2.infof(
                        "call",
                        logTag,
                        "拒绝呼叫邀请成功。"
                    )
                    incomingCalls.remove(fuid)

                    val event = AnalyticsEvent("onRemoteInvitationRefused")
                    event.put("params", parsedParams)
                    AVLogClient.instance.log(event)

                    val refuseReason = "normal"
                    when (refuseReason) {
                        "normal" -> CallManager.instance.onRespondCall2(
                            parsedParams,
                            "refuse",
                            -1
                        )
                        "busy_line" -> CallManager.instance.onRespondCall2(
                            parsedParams, "busy_line", -1
                        )
                        else -> CallManager.instance.onRespondCall2(
                            parsedParams,
                            "refuse",
                            -1
                        )
                    }
                }
                // 收到一个接通通知
                "responseAcceptCall" -> {
                    Logger2.infof(
                        "call",
                        logTag,
                        "接受呼叫邀请成功。"
                    )
                    // The pending invitation is removed before joining. A duplicate
                    // responseAcceptCall then finds no entry and returns without joining the room
                    // a second time.
                    if (incomingCalls.remove(fuid) == null) {
                        Logger2.errorf(
                            "call",
                            logTag,
                            "未找到对应的呼叫邀请, uid: $fuid"
                        )
                        return
                    }
                    val event = AnalyticsEvent("onRemoteInvitationAccepted")
                    event.put("params", parsedParams)
                    AVLogClient.instance.log(event)
                    // Joins with the envelope's top-level roomId and the receiver's own token and
                    // uid. The join result is passed on as the response code.
                    val resultCode = joinRoom(
                        roomId,
                        parsedParams.toUser.token,
                        parsedParams.toUser.uid
                    )
                    CallManager.instance
                        .onRespondCall2(parsedParams, "accept", resultCode)
                }
                "refuseCall" -> {
                    // Cancels the deferred cancelCall set up by startExpireCallDisposable, so no
                    // cancel is sent after the peer has answered.
                    expireCallDisposable?.dispose()
                    Logger2.infof(
                        "call",
                        logTag,
                        "被叫已拒绝呼叫邀请。"
                    )
                    outgoingCalls.remove(fuid)

                    val event = AnalyticsEvent("onLocalInvitationRefused")
                    event.put("params", parsedParams)
                    event.put("refuseType", "normal")
                    AVLogClient.instance.log(event)

                    // 发送响应
                    rtcVideo?.apply {
                        val channelId = parsedParams.channelId
                        val fromUid = parsedParams.fromUser.uid
                        val toUid = parsedParams.toUser.uid
                        Logger2.info(
                            "call BytedanceRtsManager",
                            "字节 RTS: responseAcceptCall, channelId: $channelId, callerUid: $fromUid, receiverUid: $toUid"
                        )
                        val message = JsonData.newMap()
                        message.put("roomId", channelId)
                        message.put("callerUid", fromUid)
                        message.put("receiverUid", toUid)
                        message.put("msgType", "responseRefuseCall")
                        message.put("content", parsedParams.toJson().toString())
                        // The refusal is acknowledged to the receiver (toUid) with
                        // responseRefuseCall, which clears that side's incomingCalls entry.
                        val messageId = sendUserBinaryMessageOutsideRoom(
                            toUid,
                            message.toString().toByteArray(Charsets.UTF_8),
                            MessageConfig.MessageConfigUnreliableUnordered
                        )
                        Logger2.info(
                            "call BytedanceRtsManager",
                            "sendOutsideRoomMessage(), msgId: $messageId, fuid: $toUid"
                        )
                    }
                    val refuseReason = "normal"
                    when (refuseReason) {
                        "busy_line" -> CallManager.instance
                            .onCallResponded2(
                                fuid,
                                "busy_line",
                                -1
                            )
                        "normal" -> CallManager.instance
                            .onCallResponded2(
                                fuid,
                                "refuse",
                                -1
                            )
                    }
                }
                "acceptCall" -> {
                    // 主叫收到被叫接受呼叫邀请
                    expireCallDisposable?.dispose()
                    Logger2.infof(
                        "call",
                        logTag,
                        "被叫已接受呼叫邀请。"
                    )
                    // Removing the entry makes any later cancelCall for this peer a no-op.
                    outgoingCalls.remove(fuid)

                    val event = AnalyticsEvent("onLocalInvitationAccepted")
                    event.put("params", parsedParams)
                    AVLogClient.instance.log(event)
                    rtcVideo?.apply {
                        val channelId = parsedParams.channelId
                        val fromUid = parsedParams.fromUser.uid
                        val toUid = parsedParams.toUser.uid
                        Logger2.info(
                            "call BytedanceRtsManager",
                            "字节 RTS: responseAcceptCall, channelId: $channelId, callerUid: $fromUid, receiverUid: $toUid"
                        )
                        val message = JsonData.newMap()
                        message.put("roomId", channelId)
                        message.put("callerUid", fromUid)
                        message.put("receiverUid", toUid)
                        message.put("msgType", "responseAcceptCall")
                        message.put("content", parsedParams.toJson().toString())
                        // Sending responseAcceptCall to the receiver is what makes the receiver
                        // join the room. Without it only the caller side proceeds.
                        val messageId = sendUserBinaryMessageOutsideRoom(
                            toUid,
                            message.toString().toByteArray(Charsets.UTF_8),
                            MessageConfig.MessageConfigUnreliableUnordered
                        )
                        Logger2.info(
                            "call BytedanceRtsManager",
                            "sendOutsideRoomMessage(), msgId: $messageId, fuid: $toUid"
                        )
                    }
                    CallManager.instance
                        .onCallResponded2(fuid, "accept", 0)
                }
                else ->
                    Logger2.infof(
                        "call",
                        logTag,
                        "收到一个未知消息，奇奇怪怪。message: $buffer"
                    )
            }
        }

        override fun onUserMessageSendResultOutsideRoom(msgid: Long, error: Int) {
            super.onUserMessageSendResultOutsideRoom(msgid, error)
            // An error of 0 means success. Each registered callback fires once and is then
            // removed.
            if (error == 0) {
                // 房间外消息发送成功
                if (outsideRoomMessageCallbacks.containsKey(msgid)) {
                    outsideRoomMessageCallbacks.get(msgid)?.onSuccess()
                    outsideRoomMessageCallbacks.remove(msgid)
                }
            } else {
                // 房间外消息发送失败
                if (outsideRoomMessageCallbacks.containsKey(msgid)) {
                    outsideRoomMessageCallbacks.get(msgid)?.onError(error)
                    outsideRoomMessageCallbacks.remove(msgid)
                } else {
                    // A send failure with no registered callback ends the current call. Signalling
                    // sent without registering a callback is therefore treated as fatal when it
                    // fails.
                    Logger2.errorf(
                        "call",
                        logTag,
                        "发送房间外点对点消息失败，通话挂断。 error: $error"
                    )
                    CallManager.instance.onCallFailed2("", "rtc_error")
                }
            }
        }

        override fun onAudioRouteChanged(route: AudioRoute) {
            ThreadPools.executeMain {
                CallManager.instance.callListener?.onAudioRouteChanged(route)
            }
        }

        override fun onRemoteAudioStateChanged(
            key: RemoteStreamKey,
            state: RemoteAudioState,
            reason: RemoteAudioStateChangeReason
        ) {
            ThreadPools.executeMain {
                Logger2.infof("call", logTag, "onRemoteAudioStateChanged, key: $key, state: $state, reason: $reason")
                CallManager.instance.callListener?.onRemoteAudioStateChanged(key, state)
            }
        }
    }

    /**
     * Each video call gets a fresh frame holder bound to this handle, and the retry budget is
     * restored.
     */
    override fun startVideoCall(fuid: String?) {
        super.startVideoCall(fuid)

        BytedanceManager.instance.roomProxy = this

        dispatcher = RecyclableFrameHolder()
        (dispatcher)!!.handle = this

        retryCount = 30
    }

    override fun onMuteChanged(mute: Boolean) {
        Logger2.infof("call", logTag, "onLocalAudioMuteStatusChanged(), mute$mute")
        CallManager.instance.callListener?.onLocalAudioMuteChanged(mute)
    }

    /**
     * 取消呼叫
     */
    fun cancelCall(fuid: String) {
        // This does nothing unless the peer has acknowledged the invitation (responseTryCall), so
        // repeated calls after removal are harmless.
        val params = outgoingCalls[fuid]
        if (params == null) {
            return
        }
        Logger2.infof(
            "call",
            logTag,
            "cancelCall, fuid: $fuid"
        )
        rtcVideo?.apply {
            val callerUid = UserData.instance.uid
            val receiverUid = fuid
            val params = JsonData.newMap()
            // roomId and content are left empty. The receiver identifies the invitation by the
            // sender uid.
            params.put("roomId", "")
            params.put("callerUid", callerUid)
            params.put("receiverUid", receiverUid)
            params.put("msgType", "cancelCall")
            params.put("content", "")
            val messageJson = params.toString()
            Logger2.info(
                "call BytedanceRtsManager",
                "字节 RTS: cancelCall, receiverUid: $receiverUid"
            )
            val messageId = sendUserBinaryMessageOutsideRoom(
                fuid,
                messageJson.toByteArray(Charsets.UTF_8),
                MessageConfig.MessageConfigUnreliableUnordered
            )
            Logger2.info(
                "call BytedanceRtsManager",
                "sendOutsideRoomMessage(), msgId: " + messageId + ", fuid: " + fuid
            )
        }

        // This has the same effect as outgoingCalls.remove(fuid). ConcurrentHashMap iterators
        // support remove and never throw ConcurrentModificationException.
        val iterator = outgoingCalls.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val key = entry.key
            if (key == fuid) {
                iterator.remove()
            }
        }
    }

    var retryCallDisposable: LambdaObserver<Long>? = null

    /**
     * 挂断
     */
    fun disconnect(fuid: String?, hangUpType: String?) {
        // This does nothing when no room exists. rtcRoom is not cleared here; destroy clears it.
        if (rtcRoom != null) {
            rtcRoom?.leaveRoom()
            prepare()
            val event = AnalyticsEvent("disconnect")
            event.put("rtcType", "bytedance")
            event.put("resultCode", 0)
            event.put("fuid", fuid)
            event.put("hangupType", hangUpType)
            AVLogClient.instance.log(event)
            Logger2.infof(
                "call",
                logTag,
                "disconnect, fuid: $fuid, hangUpType: $hangUpType"
            )
            ThreadPools.executeMain {
                CallManager.instance.callListener?.onDisconnect(fuid, hangUpType)
            }
        }
    }

    /**
     * 加入房间
     */
    fun joinRoom(roomId: String?, token: String?, optionalUid: String?): Int {
        // The room is created and made visible before the join. mJoined is set before the join
        // result is known. If the room could not be created, the method returns -1.
        createRtcRoom(roomId, token)
        rtcRoom?.setUserVisibility(true)
        val config = RTCRoomConfig(
            ChannelProfile.CHANNEL_PROFILE_COMMUNICATION,
            true,
            true,
            true
        )
        rtcVideo?.setBusinessId(BytedanceManager.videoChatScene)
        joined = true
        val joinRoomResult = rtcRoom?.joinRoom(token, UserInfo.create(optionalUid, ""), config) ?: -1

        val event = AnalyticsEvent("rtcJoinChannel")
        event.put("result", joinRoomResult)
        event.put("roomId", roomId)
        event.put("optionalUid", optionalUid)
        AVLogClient.instance.log(event)

        Logger2.infof(
            "call",
            logTag,
            "joinRoom, roomId: $roomId, optionalUid: $optionalUid"
        )
        return joinRoomResult
    }

    /**
     * 销毁
     */
    fun destroy(exitCall: Boolean) {
        Logger2.infof(
            "call",
            logTag,
            "onDestroy()"
        )
        // Pending expiry and retry tasks are disposed first, so that no cancelCall or startCall
        // fires during teardown.
        retryCount = 30

        expireCallDisposable?.dispose()
        retryCallDisposable?.dispose()
        retryCallDisposable = null
        // 停止 dispatcher，并在其所属线程上回收
        dispatcher?.let { holder ->
            holder.running = false
            holder.handle = null
            val index = holder.poolIndex
            val pool = holder.poolProvider.pool
            // ensure(index) runs before handlers[index] is read.
            pool.ensure(index)
            val pooled = pool.handlers[index]
            pooled.reset()
            pooled.handler.post { pooled.release(holder) }
        }
        Logger2.infof("call", "==>BytedanceAbstractProxy", "resetCamera")
        // Resets to the front camera before the manager stops capture.
        rtcVideo?.switchCamera(CameraId.CAMERA_ID_FRONT)
        rtcVideo?.startVideoCapture()

        val manager = BytedanceManager.instance
        manager.clearVideoProcessor()
        manager.rtcVideo?.stopVideoCapture()
        manager.roomProxy = null

        // A reset that keeps the call screen is delayed by 2000 ms. Exiting the call resets the
        // audio state at once.
        if (!exitCall) {
            MainHandler.postDelayed({ AudioStateManager.updateCurrentAudioState(null) }, 2000L)
        } else {
            AudioStateManager.updateCurrentAudioState(null)
        }

        // Every invitation the peer acknowledged gets a cancel message. cancelCall removes entries
        // while this loop runs, which ConcurrentHashMap's weakly consistent iteration allows.
        outgoingCalls.forEach { entry ->
            val params = entry.value
            cancelCall(params.getFuid())
        }

        // Leave, then destroy, then clear. disconnect may already have left the room, and rtcRoom
        // is null afterwards.
        rtcRoom?.leaveRoom()
        rtcRoom?.destroy()
        rtcRoom = null
    }

    var expireCallDisposable: LambdaObserver<Long>? = null

    /**
     * Any previous expiry task is disposed first, so one proxy holds at most one pending cancel.
     */
    fun startExpireCallDisposable(proxy: BytedanceCallProxy, params: CallParams) {
        proxy.expireCallDisposable?.dispose()
        proxy.expireCallDisposable = i_2.p(60L).m {
            proxy.cancelCall(params.getFuid())
        } as LambdaObserver<Long>
    }

    private fun onCallFailed(params: CallParams, errorCode: Int, callback: CallCallback<Boolean>?) {
        // The entry is removed first, so a later expiry-driven cancelCall for this peer returns
        // early.
        outgoingCalls.remove(params.getFuid())

        rtcVideo?.apply {
            CallRtcUtils.stopCall(this, params)
        }
        callback?.onError(CodeException("呼叫邀请失败"))

        // Maps invitation error codes to failure types. For example, 1122 maps to "no_response",
        // 101 to "not_login" and 7 to "unknown".
        val errorType = when (errorCode) {
            1, 2, 3, 4, 1122 -> "no_response"
            101 -> "not_login"
            100, 102, 103, 104, 105, 106 -> "no_response"
            else -> "unknown"
        }
        CallManager.instance.onCallFailed2(params.getFuid(), errorType)
        // The failure is reported three ways: CallManager, a posted event and an analytics log,
        // followed by a toast.
        AudioLocalInvitationFailureEvent(params, errorCode).post()
        Logger2.errorf(
            "call",
            logTag,
            "呼叫邀请失败"
        )
        val event = AnalyticsEvent("onLocalInvitationFailure")
        event.put("params", params)
        event.put("errorCode", errorCode)
        AVLogClient.instance.log(event)
        showToast("呼叫邀请失败, code=$errorCode")
    }

    /** Sends the invitation again; its send result goes to callback through a new PendingCall. */
    fun startCall(params: CallParams, callback: CallCallback<Boolean>?) {
        val video = rtcVideo ?: return
        val msgId = BytedanceRtsManager.inviteCall(video, params)
        outsideRoomMessageCallbacks[msgId] = PendingCall(callback, this, params)
    }

    override fun getRoomEventHandler(): RoomEventHandler {
        return roomListener
    }

    override fun getVideoEventHandler(): IRTCVideoEventHandler {
        return videoEventHandler
    }

    /**
     * Only error code 3 is retried, while the budget in retryCount lasts. Every other code fails
     * the call immediately.
     */
    fun retryCall(proxy: BytedanceCallProxy, params: CallParams, errorCode: Int, callback: CallCallback<Boolean>?) {
        when (errorCode) {
            3 -> {
                Logger2.errorf(
                    "call",
                    proxy.logTag,
                    "呼叫邀请失败，尝试重新呼叫"
                )
                if (proxy.retryCount <= 0) {
                    proxy.onCallFailed(params, errorCode, callback)
                    return
                }
                proxy.retryCount--
                proxy.retryCallDisposable?.dispose()
                proxy.retryCallDisposable =
                    i_2.p(1L).m { proxy.startCall(params, callback) } as LambdaObserver<Long>
            }
            else -> proxy.onCallFailed(params, errorCode, callback)
        }
    }
}
