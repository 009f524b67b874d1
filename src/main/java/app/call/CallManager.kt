/*
 * Routes call setup, responses and RTC events between one BytedanceCallProxy and two listeners.
 * createProxy must run first: it sets mProxy from bytedanceCallProxy, starts the video call and
 * stores the per-call listener, and reset undoes that. Outgoing invites go through call2, and
 * incoming answers go through respondCall, which sends acceptCall or refuseCall messages outside
 * the room. Proxy events arrive through the CallEventListener overrides and are forwarded to
 * callListener, to applicationCallLifecycleListener or to both, depending on the event. The
 * remaining methods pass audio route, mute, capture and video canvases straight to the proxy's
 * RTCVideo.
 */
package app.call

import analytics.AnalyticsEvent
import android.text.TextUtils
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import appengine.AppResources
import callback.CallCallback
import com.srain.cube.request.JsonData
import com.ss.bytertc.engine.RTCVideo
import com.ss.bytertc.engine.VideoCanvas
import com.ss.bytertc.engine.data.AudioRoute
import com.ss.bytertc.engine.data.RemoteStreamKey
import com.ss.bytertc.engine.data.StreamIndex
import com.ss.bytertc.engine.type.MessageConfig
import com.obvovik.lib_av.AudioStateManager
import com.obvovik.lib_av.datamodel.CallParams
import com.obvovik.lib_av.log.AVLogClient
import com.obvovik.lib_av.proxy.bytedance.BytedanceCallProxy
import com.obvovik.lib_av.proxy.bytedance.BytedanceManager
import listener.CallEventListener
import listener.CallLifecycleListener
import loader.NativeLoader
import logging.Logger
import message.CallMessage
import rts.BytedanceRtsManager
import rts.PendingCall
import thread.pool.ThreadPools
import java.io.File

/**
 * Implements CallEventListener so the proxy's events can be fanned out to the listeners, and
 * callers share the single instance below.
 */
class CallManager : CallEventListener {

    companion object {
        private const val TAG = "call ==>CallManager"

        /**
         * Built when the companion is initialized, which also runs the init block and so sets up
         * NativeLoader before any call method runs.
         */
        @JvmField
        val instance = CallManager()

        /**
         * Ends a call for fromUid. A server hangup or an active audio call leads to disconnect
         * with the hangup type, and anything else leads to cancelCall, which takes no hangup type.
         * For example, hangupType "user" with no active audio call cancels.
         */
        @JvmStatic
        fun sendMessage(callManager: CallManager, fromUid: String, hangupType: String) {
            if ("server" == hangupType) {
                callManager.mProxy.disconnect(fromUid, hangupType)
            } else if (AudioStateManager.hasActiveAudioCall()) {
                callManager.mProxy.disconnect(fromUid, hangupType)
            } else {
                callManager.mProxy.cancelCall(fromUid)
            }
        }
    }

    /**
     * Set by createProxy and cleared by reset. Every forward to it is null-safe, so events after
     * reset are dropped unless they also go to the application listener.
     */
    @JvmField
    var callListener: CallLifecycleListener? = null

    /** Whether a call page is open; the call page clears it when it is destroyed. */
    @Volatile
    var inCall = false
        private set
    /**
     * Assigned only in createProxy, so any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mProxy: BytedanceCallProxy
    /**
     * Tracks whether createProxy has run since the last reset, and respondCall reads it to build
     * the proxy on demand.
     */
    private var isInitialized = false

    /************************** 生命周期管理 **************************/

    fun createProxy(rtcProvider: Int?, listener: CallLifecycleListener?, from: String) {
        val event = AnalyticsEvent("callManagerCreate")
        event.put("from", from)
        AVLogClient.instance.log(event)

        when (rtcProvider) {
            3 -> {
                Logger.log(TAG, "create bytedance RTC proxy, from: $from")
                mProxy = bytedanceCallProxy
            }
            else -> {
                Logger.log(TAG, "create agora RTC proxy, from: $from")
                mProxy = bytedanceCallProxy
            }
        }

        mProxy.startVideoCall(from)
        callListener = listener
        isInitialized = true
    }

    /**
     * Goes only to the per-call listener, so nothing happens when none is set.
     */
    override fun logout() {
        callListener?.logout()
    }

    /**
     * Clears the listener before destroying the proxy, so anything raised during destroy no longer
     * reaches it. Requires createProxy to have run once, because mProxy is lateinit.
     */
    fun reset(isLogout: Boolean) {
        callListener = null
        mProxy.destroy(isLogout)
        isInitialized = false
    }

    /************************** 通话操作 **************************/

    fun call2(callParams: CallParams, callback: CallCallback<Boolean?>) {
        // Sends the invite first, because its returned msgId is the key under which the
        // PendingCall is stored for the reply. The caller then joins the channel with its own
        // token and uid. Without an RTCVideo nothing is sent, and the callback is neither stored
        // nor invoked.
        Logger.info(TAG, "call() CallParams=%s", callParams)
        val rtcVideo = mProxy.rtcVideo
        if (rtcVideo != null) {
            val msgId = BytedanceRtsManager.inviteCall(rtcVideo, callParams)
            mProxy.joinRoom(callParams.channelId, callParams.fromUser.token, callParams.fromUser.uid)
            mProxy.outsideRoomMessageCallbacks[msgId] = PendingCall(callback, mProxy, callParams)
        }
    }

    /**
     * Builds the proxy with no per-call listener when none exists, so a response can be sent
     * before any call page has registered one.
     */
    fun respondCall(rtcProvider: Int?, fuid: String, responseType: String?) {
        if (!isInitialized) {
            createProxy(rtcProvider, null, "CallManager")
        }
        mProxy.prepare()

        val callParams = mProxy.incomingCalls[fuid]
        val event = AnalyticsEvent("callResponse")
        event.put("rtcType", "bytedance")
        event.put("fuid", fuid)
        event.put("responseType", responseType)
        AVLogClient.instance.log(event)

        Logger.info("call", mProxy.logTag, "response, fuid: $fuid, responseType: $responseType")

        // Any responseType other than accept, null included, sends refuseCall, and a fuid with no
        // entry in incomingCalls sends nothing. For example, accept for a known fuid sends
        // acceptCall carrying that call's params.
        if (TextUtils.equals(responseType, "accept")) {
            mProxy.incomingCalls[fuid]?.let {
                sendOutsideRoomMessage(mProxy.rtcVideo, it, "acceptCall")
            }
        } else {
            mProxy.incomingCalls[fuid]?.let {
                when (responseType) {
                    "busy_line", "refuse" -> sendOutsideRoomMessage(mProxy.rtcVideo, it, "refuseCall")
                    else -> sendOutsideRoomMessage(mProxy.rtcVideo, it, "refuseCall")
                }
            }
        }
    }

    /**
     * Tells the caller about the response through a message sent outside the RTC room.
     */
    private fun sendOutsideRoomMessage(rtcVideo: RTCVideo?, callParams: CallParams, msgType: String) {
        // Without an engine the response is dropped with no log or error.
        if (rtcVideo == null) {
            return
        }
        val channelId = callParams.channelId
        val callerUid = callParams.fromUser.uid
        val receiverUid = callParams.toUser.uid
        Logger.log(
            "call BytedanceRtsManager",
            "\u5b57\u8282 RTS: $msgType, channelId: $channelId, callerUid: $callerUid, receiverUid: $receiverUid"
        )
        val roomId = callParams.channelId
        val fromUid = callParams.fromUser.uid
        val toUid = callParams.toUser.uid
        // The whole CallParams JSON travels as a string inside the outer map, so the receiver
        // parses content a second time.
        val content = callParams.toJson().toString()
        val data = JsonData.newMap()
        data.put("roomId", roomId)
        data.put("callerUid", fromUid)
        data.put("receiverUid", toUid)
        data.put("msgType", msgType)
        data.put("content", content)
        val bytes = data.toString().toByteArray(Charsets.UTF_8)
        // Addressed to fromUid, the caller, with the unreliable unordered config. The returned
        // msgId is only logged and is not tracked the way call2's invite is.
        val msgId = rtcVideo.sendUserBinaryMessageOutsideRoom(
            fromUid,
            bytes,
            MessageConfig.MessageConfigUnreliableUnordered
        )
        Logger.log("call BytedanceRtsManager", "sendOutsideRoomMessage(), msgId: $msgId, fuid: $fromUid")
    }

    override fun onCallCanceled2(callParams: CallParams) {
        Logger.info(TAG, "onCallCanceled() params=%s", callParams)
        // Notifies the application listener first, then the per-call one if set.
        // applicationCallLifecycleListener must already be assigned, or this throws.
        applicationCallLifecycleListener.onCallCanceled2(callParams)
        callListener?.onCallCanceled2(callParams)
    }

    override fun onReceiveCall2(fromUserId: String, params: CallParams, callback: Runnable?) {
        Logger.info(TAG, "onReceiveCall() fromUserId=%s,params=%s", fromUserId, params)
        // The proxy's callback runs before the application is told. Only the application listener
        // hears of incoming calls, and it receives a null callback.
        callback?.run()
        applicationCallLifecycleListener.onReceiveCall2(fromUserId, params, null)
    }

    override fun onRespondCall2(params: CallParams, responseType: String?, responseCode: Int) {
        Logger.info(TAG, "onRespondCall() responseType=%s", responseType)
        // The per-call listener hears the response before the application listener does.
        callListener?.onRespondCall2(params, responseType, responseCode)
        applicationCallLifecycleListener.onRespondCall2(params, responseType, responseCode)
    }

    override fun onCallConnecting2(fuid: String?) {
        Logger.info(TAG, "onCallConnecting() fuid=%s", fuid)
        callListener?.onCallConnecting2(fuid)
    }

    override fun onCallConnected2(fuid: String?) {
        Logger.info(TAG, "onCallConnected() fuid=%s", fuid)
        callListener?.onCallConnected2(fuid)
    }

    override fun onCallDisconnected2(fuid: String?, hangupType: String?) {
        Logger.info(TAG, "onCallDisconnected() fuid=%s, hangupType=%s", fuid, hangupType)
        callListener?.onCallDisconnected2(fuid, hangupType)
    }

    override fun onReconnected() {
        // Reconnects go only to the application listener, not to the per-call one.
        applicationCallLifecycleListener.onReconnected()
    }

    override fun onCallFailed2(fuid: String, errorType: String?) {
        Logger.error(TAG, "onCallFailed() errorType=%s", errorType)
        // The application listener is a fallback: it hears of a failure only when no per-call
        // listener is set, because a call on a set listener yields Unit and skips the run block.
        callListener?.onCallFailed2(fuid, errorType) ?: run {
            applicationCallLifecycleListener.onCallFailed2(fuid, errorType)
        }
    }

    override fun onTimeout() {
        callListener?.onTimeout()
    }

    /************************** RTS相关 **************************/

    override fun onRemoteVideoReceived2(fuid: String) {
        // Forwarded only when the per-call listener also implements CallEventListener, so a plain
        // CallLifecycleListener never sees remote video, user mute, message or local video failure
        // events.
        Logger.info(TAG, "onRemoteVideoReceived() fuid=%s", fuid)
        (callListener as? CallEventListener)?.onRemoteVideoReceived2(fuid)
    }

    override fun onUserMuted(fuid: String, muted: Boolean) {
        (callListener as? CallEventListener)?.onUserMuted(fuid, muted)
    }

    override fun onDuration(duration: Long) {
        callListener?.onDuration(duration)
    }

    override fun onStateChanged(state: Boolean, fullState: String?) {
        callListener?.onStateChanged(state, fullState)
    }

    override fun onStreamMuted(fuid: String?, muted: Boolean) {
        callListener?.onStreamMuted(fuid, muted)
    }

    override fun onMessageReceive2(message: CallMessage?) {
        Logger.info(TAG, "onMessageReceive() message=%s", message)
        // Dispatched to the main thread. callListener is read when the task runs, so a reset in
        // between drops the message.
        ThreadPools.executeMain {
            (callListener as? CallEventListener)?.onMessageReceive2(message)
        }
    }

    override fun onAudioEnabled(enabled: Boolean) {
        callListener?.onAudioEnabled(enabled)
    }

    override fun onLocalVideoFailure2() {
        Logger.debug(TAG, "onLocalVideoFailure()")
        (callListener as? CallEventListener)?.onLocalVideoFailure2()
    }

    override fun onNetworkQuality(networkQuality: Int) {
        callListener?.onNetworkQuality(networkQuality)
    }

    override fun onVideoEnabled(enabled: Boolean) {
        callListener?.onVideoEnabled(enabled)
    }

    /************************** 应用级监听 **************************/

    lateinit var applicationCallLifecycleListener: CallLifecycleListener

    override fun onCallResponded2(fuid: String, responseType: String?, responseCode: Int) {
        Logger.info(TAG, "onCallResponded() responseType=%s", responseType)
        callListener?.onCallResponded2(fuid, responseType, responseCode)
    }

    /************************** 工具方法 **************************/

    fun setCalling(calling: Boolean) {
        // The only way outside code can change inCall, because its setter is private.
        inCall = calling
    }

    fun setSpeakerphone(enable: Boolean?) {
        // Null and false both select the earpiece, and only true routes audio to the speakerphone.
        val finalEnable = enable == true
        mProxy.rtcVideo?.setDefaultAudioRoute(
            if (finalEnable) AudioRoute.AUDIO_ROUTE_SPEAKERPHONE
            else AudioRoute.AUDIO_ROUTE_EARPIECE
        )
    }

    fun enableLocalAudio(enable: Boolean) {
        // Inverts the flag, so enabling local audio unmutes the proxy.
        mProxy.setMute(!enable)
    }

    fun setupLocalVideo(container: ViewGroup) {
        Logger.info("call", mProxy.logTag, "setupLocalVideoForCustomSource")
        val canvas = VideoCanvas().apply {
            val textureView = TextureView(container.context)
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // Removes any previous view so the container holds only the new TextureView, which
            // fills it.
            container.removeAllViews()
            container.addView(textureView, params)
            renderView = textureView
            renderMode = 1
        }
        // Without an engine the view is still added, but nothing is bound to it.
        mProxy.rtcVideo?.setLocalVideoCanvas(StreamIndex.STREAM_INDEX_MAIN, canvas)
    }

    fun enableLocalVideo(enable: Boolean) {
        Logger.info("call", "==>BytedanceAbstractProxy", "enableLocalVideo enable: $enable")
        if (!enable) {
            mProxy.rtcVideo?.stopVideoCapture()
        } else {
            mProxy.rtcVideo?.startVideoCapture()
        }
        // Called after the capture change in both branches.
        BytedanceManager.instance.refreshVideoState()
    }

    fun setupRemoteVideo(container: ViewGroup, fuid: String) {
        Logger.info("call", mProxy.logTag, "setupRemoteVideoPreview, fuid: $fuid")
        val textureView = TextureView(container.context)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        if (container.childCount > 0) {
            container.removeAllViews()
        }
        container.addView(textureView, params)
        val canvas = VideoCanvas().apply {
            renderView = textureView
        }
        // The key uses the proxy's current roomId, so the canvas binds to fuid's main stream in
        // that room only.
        val key = RemoteStreamKey(mProxy.roomId, fuid, StreamIndex.STREAM_INDEX_MAIN)
        canvas.renderMode = 1
        mProxy.rtcVideo?.setRemoteVideoCanvas(key, canvas)
    }

    /************************** 初始化 **************************/

    init {
        // Runs once when instance is created and registers the native store with the application
        // context. 1 shl 20 is 1,048,576 bytes.
        val cacheDir = AppResources.getContext().cacheDir.path
        val separator = File.separator
        // 1 MB store named "call-cache"
        NativeLoader.setup(
            AppResources.getContext(),
            "call-cache",
            (1 shl 20).toLong()
        )
    }

    /**
     * Must be assigned before createProxy, which copies it into mProxy for every provider value.
     */
    lateinit var bytedanceCallProxy: BytedanceCallProxy
}
