/*
 * Drives a ByteRTC room for WelvoTix sessions on top of the room and engine objects held by
 * BytedanceAbstractProxy. joinRoom turns on audio property reports and puts the user in the
 * audience. setPosition then maps a role to room visibility, which starts or stops local audio
 * capture and tells the listener about the role switch. Two handlers receive the engine's room and
 * video callbacks and pass them to WelvoTixManager or its listener, mostly posted to the main
 * thread through executeMain. Leaving the room, incoming binary messages and connection state
 * changes are also logged as analytics events through AVLogClient.
 */
package com.obvovik.lib_av.proxy.bytedance

import com.srain.cube.request.JsonData
import com.ss.bytertc.engine.UserInfo
import com.ss.bytertc.engine.data.AudioPropertiesConfig
import com.ss.bytertc.engine.data.AudioRoute
import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo
import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo
import com.ss.bytertc.engine.data.RemoteAudioState
import com.ss.bytertc.engine.data.RemoteAudioStateChangeReason
import com.ss.bytertc.engine.data.RemoteStreamKey
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler
import com.ss.bytertc.engine.type.NetworkQualityStats
import com.ss.bytertc.engine.type.RTCRoomStats
import com.obvovik.lib_av.log.AVLogClient
import rtcevent.RoomEventHandler
import userdata.UserData
import camera.Logger2 as Logger
import java.nio.ByteBuffer
import java.nio.charset.Charset
import thread.pool.executeMain
import app.welvotix.WelvoTixManager
import app.welvotix.WelvoTixMessage
import analytics.AnalyticsEvent

class BytedanceRoomProxy : BytedanceAbstractProxy() {
    val TAG = "==>BytedanceWelvoTixProxy"

    /**
     * Only setPosition changes this, and it keeps whatever string it is given, even one the when
     * below does not handle.
     */
    var position: String = "audience"
        private set

    fun joinRoom(uid: String) {
        rtcVideo?.apply {
            enableAudioPropertiesReport(
                    AudioPropertiesConfig(300, true, true)
            )
        }
        // If joined is already false, this only records "audience", because the guard in
        // setRtcUserVisibility skips the capture change and the onSwitchRole callback.
        setPosition("audience")
    }

    fun release(residual: Boolean) {
        // The manager's reference is cleared before the room is left and destroyed; rtcVideo is
        // not touched here, and a null rtcRoom makes the rest do nothing.
        BytedanceManager.instance.roomProxy = null
        rtcRoom?.apply {
            leaveRoom()
            destroy()
            rtcRoom = null
        }
    }

    fun renewToken(newToken: String) {
        Logger.infof(TAG, "renewToken() newToken=%s", newToken)
        // Nothing happens when there is no room yet.
        rtcRoom?.updateToken(newToken)
    }

    fun setPosition(position: String) {
        Logger.info(TAG, "room setPosition() oldPosition=${this.position}, position=$position")
        this.position = position
        // announcer and admin both make the user visible and audience hides them; any other value
        // changes position without touching visibility.
        when (position) {
            "announcer" -> setRtcUserVisibility(true)
            "admin" -> setRtcUserVisibility(true)
            "audience" -> setRtcUserVisibility(false)
        }
    }

    /**
     * 设置 "可见用户" 如果可见就意味着上麦
     */
    private fun setRtcUserVisibility(enable: Boolean) {
        // The guard makes repeated calls with the same value do nothing: going from announcer to
        // admin keeps joined true, so capture is not restarted and no second onSwitchRole is sent.
        if (joined != enable) {
            joined = enable
            if (enable) {
                rtcRoom?.setUserVisibility(true)
                rtcVideo?.startAudioCapture()
            } else {
                rtcRoom?.setUserVisibility(false)
                rtcVideo?.stopAudioCapture()
            }
            // The manager is taken on the calling thread, while its listener is read later on the
            // main thread.
            val callManager = WelvoTixManager.instance
            executeMain {
                // onSwitchRole gets the inverse of enable, so it receives true when the user
                // becomes hidden and false when they become visible.
                callManager.listener?.onSwitchRole(!enable)
            }
            Logger.info(TAG, "rtc room setRtcUserVisibility(), enable: $enable")
        }
    }

    private val roomEventHandler = object : RoomEventHandler() {

        override fun onUserJoined(userInfo: UserInfo, elapsed: Int) {
            executeMain {
                WelvoTixManager.instance.listener?.onUserJoined(userInfo.uid, elapsed)
            }
        }

        override fun onUserLeave(uid: String, reason: Int) {
            executeMain {
                WelvoTixManager.instance.listener?.onUserLeave(uid, reason)
            }
        }

        override fun onRoomStats(stats: RTCRoomStats?) {
            executeMain {
                WelvoTixManager.instance.listener?.onRoomStats(stats)
            }
        }

        override fun onNetworkQuality(localQuality: NetworkQualityStats, remoteQualities: Array<out NetworkQualityStats>) {
            super.onNetworkQuality(localQuality, remoteQualities)
            executeMain {
                WelvoTixManager.instance.listener?.onNetworkQuality(localQuality)
            }
        }

        override fun onLeaveRoom(stats: RTCRoomStats?) {
            // Unlike most callbacks here, this one calls onRtcLeave and stops audio capture
            // directly, without executeMain.
            Logger.infof(TAG, "rtc room onLeaveRoom(), stats: %s", stats?.totalDuration)
            WelvoTixManager.instance.onRtcLeave()
            rtcVideo?.apply {
                stopAudioCapture()
            }
            // prepare() runs before each AnalyticsEvent built in this class, and the leave is
            // logged with the room's totalDuration, or null when stats is null.
            prepare()
            val state = AnalyticsEvent("onLeaveChannel")
            state.put("rtcType", "bytedance")
            state.put("stats", stats?.totalDuration)
            AVLogClient.instance.log(state)
        }

        override fun onRoomStateChanged(roomId: String, uid: String, state: Int, extraInfo: String?) {
            executeMain {
                WelvoTixManager.instance.listener?.onRoomStateChanged(roomId, uid, state, extraInfo)
            }
        }

        override fun onTokenWillExpire() {
            Logger.error(TAG, "WelvoTix rtc onTokenWillExpire")
            // Token expiry reaches the listener directly, without executeMain.
            WelvoTixManager.instance.listener?.onTokenExpire()
        }

        override fun onRoomBinaryMessageReceived(uid: String?, buffer: ByteBuffer?) {
            // A message without a sender or body is dropped without logging.
            if (uid == null || buffer == null) {
                return
            }
            // The buffer is decoded as UTF-8 text and parsed as JSON, and decoding uses up the
            // buffer's remaining bytes.
            val data = JsonData.create(Charset.forName("utf-8").decode(buffer).toString())
            val message = WelvoTixMessage(data)
            prepare()
            val event = AnalyticsEvent("onMessageReceived")
            event.put("rtcType", "bytedance")
            event.put("messageBody", data)
            AVLogClient.instance.log(event)
            Logger.infof(TAG, "rtm room onRoomBinaryMessageReceived(), message=%s", message)
            val callManager = WelvoTixManager.instance
            // Parsing and logging happen on the calling thread, and only the manager's onMessage
            // call is posted to the main thread.
            executeMain {
                callManager.onMessage(message)
            }
        }
    }

    private val videoEventHandler = object : IRTCVideoEventHandler() {
        override fun onError(err: Int) {
            Logger.errorf(TAG, "WelvoTix rtc error: code=%s", err)
            // Every engine error is shown as a toast and handed to the manager on the calling
            // thread.
            showToast("WelvoTix rtc error: code=$err")
            WelvoTixManager.instance.onError(err)
        }

        override fun onAudioRouteChanged(device: AudioRoute) {
            executeMain {
                WelvoTixManager.instance.listener?.onAudioRouteChanged(device)
            }
        }

        override fun onRemoteAudioStateChanged(streamKey: RemoteStreamKey, state: RemoteAudioState, reason: RemoteAudioStateChangeReason) {
            executeMain {
                WelvoTixManager.instance.listener?.onRemoteAudioStateChanged(streamKey, state, reason)
            }
        }

        override fun onLocalAudioPropertiesReport(audioPropertiesInfos: Array<out LocalAudioPropertiesInfo>?) {
            if (audioPropertiesInfos == null) {
                return
            }
            // Every entry adds the same signed-in uid, so the set holds at most one element: with
            // volumes 0 and 12 it is {uid}, and with all volumes 0 it is empty and is still passed
            // on.
            val indicatorSet = mutableSetOf<String>()
            audioPropertiesInfos.forEach {
                val uid = UserData.instance.uid
                val linearVolume = it.audioPropertiesInfo.linearVolume
                if (linearVolume > 0) {
                    indicatorSet.add(uid!!)
                }
            }
            // Local speaking goes through WelvoTixManager itself, while remote speaking goes straight
            // to the listener.
            WelvoTixManager.instance.onLocalIndicator(indicatorSet)
            Logger.infof(TAG, "rtc room onLocalAudioPropertiesReport(), indicatorSet: %s", indicatorSet)
        }

        override fun onRemoteAudioPropertiesReport(audioPropertiesInfos: Array<out RemoteAudioPropertiesInfo>?, totalRemoteVolume: Int) {
            if (audioPropertiesInfos == null) {
                return
            }
            val indicatorSet = mutableSetOf<String>()
            // Each remote stream with a volume above zero adds its user id, and several streams
            // from one user become one entry.
            audioPropertiesInfos.forEach {
                val uid = it.streamKey.userId
                val linearVolume = it.audioPropertiesInfo.linearVolume
                if (linearVolume > 0) {
                    indicatorSet.add(uid!!)
                }
            }
            WelvoTixManager.instance.listener?.onRemoteIndicator(indicatorSet)
            Logger.infof(TAG, "rtc room onLocalAudioPropertiesReport(), indicatorSet: %s", indicatorSet)
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            Logger.infof(TAG, "rtc room onConnectionStateChanged(), state=%s, reason=%s", state, reason)
            prepare()
            val event = AnalyticsEvent("onConnectionStateChanged")
            event.put("rtcType", "bytedance")
            event.put("state", state)
            event.put("reason", reason)
            AVLogClient.instance.log(event)
            // Reasons 3 and 9 call the manager directly on the calling thread; every other reason
            // is posted to the main thread with both state and reason.
            when (reason) {
                3 -> {
                    WelvoTixManager.instance.onConnectionLost()
                }
                9 -> {
                    WelvoTixManager.instance.onRtcLeave()
                }
                else -> {
                    val callManager = WelvoTixManager.instance
                    executeMain {
                        callManager.onConnectionStateChanged(state, reason)
                    }
                }
            }
        }

        override fun onActiveSpeaker(roomId: String?, uid: String?) {
        }
    }

    /**
     * Mute changes go to the listener directly, without executeMain.
     */
    override fun onMuteChanged(mute: Boolean) {
        Logger.infof(TAG, "onLocalAudioMuteStatusChanged() mute=%s", mute)
        WelvoTixManager.instance.listener?.onLocalMuteChanged(mute)
    }

    /**
     * Both getters return the same handler objects, created with this proxy.
     */
    override fun getRoomEventHandler(): RoomEventHandler = roomEventHandler

    override fun getVideoEventHandler(): IRTCVideoEventHandler = videoEventHandler

    override fun startVideoCall(name: String?) {
        // The given name is ignored, and the base call always receives "WelvoTixManager".
        super.startVideoCall("WelvoTixManager")
    }
}
