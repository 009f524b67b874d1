/*
 * Owns the process-wide ByteDance RTC state: the engine, the current room, an optional beauty
 * preprocessor and the proxies that receive callbacks. Two relay handlers carry the callbacks:
 * rtcEventHandler for the engine and roomEventRelay for each room. Each forwarded callback goes to
 * whichever proxy is in roomProxy, except out-of-room user messages, which go to videoProxy, and
 * is dropped while that field is null. A failed login schedules loginRunnable to run again after a
 * delay. The companion sets up the native library on first use and picks the server host, and
 * instance lazily creates the single manager.
 */
package com.obvovik.lib_av.proxy.bytedance

import app.beauty3.BeautyVideoProcessor
import app.dispatch2.DevModeChecker
import appengine.AppResources
import camera.Logger2
import com.ss.bytertc.engine.RTCRoom
import com.ss.bytertc.engine.RTCVideo
import com.ss.bytertc.engine.UserInfo
import com.ss.bytertc.engine.data.AudioMixingError
import com.ss.bytertc.engine.data.AudioMixingState
import com.ss.bytertc.engine.data.AudioRoute
import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo
import com.ss.bytertc.engine.data.RecordingInfo
import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo
import com.ss.bytertc.engine.data.RemoteAudioState
import com.ss.bytertc.engine.data.RemoteAudioStateChangeReason
import com.ss.bytertc.engine.data.RemoteStreamKey
import com.ss.bytertc.engine.data.StreamIndex
import com.ss.bytertc.engine.data.VideoFrameInfo
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler
import com.ss.bytertc.engine.type.LocalVideoStreamError
import com.ss.bytertc.engine.type.LocalVideoStreamState
import com.ss.bytertc.engine.type.NetworkQualityStats
import com.ss.bytertc.engine.type.RTCRoomStats
import com.ss.bytertc.engine.type.RecordingErrorCode
import com.ss.bytertc.engine.type.RecordingState
import com.ss.bytertc.engine.type.RemoteVideoState
import com.ss.bytertc.engine.type.RemoteVideoStateChangeReason
import com.ss.bytertc.engine.type.VideoDeviceType
import com.ss.bytertc.engine.video.VideoPreprocessorConfig
import nativelib.NativeLoader
import rtcevent.RoomEventHandler
import serverconfig.ServerConstants
import thread.pool.SimpleAsyncTask
import java.nio.ByteBuffer

class BytedanceManager {
  /**
   * Read by proxies in startVideoCall; every call on it here is null-safe, so media operations do
   * nothing while it is unset.
   */
  @JvmField var rtcVideo: RTCVideo? = null
  var rtcRoom: RTCRoom? = null
  /**
   * Target for room callbacks and most engine callbacks; replaced by whichever proxy last ran
   * startVideoCall.
   */
  var roomProxy: BytedanceAbstractProxy? = null
  var videoProxy: BytedanceAbstractProxy? = null
  @JvmField var loginRunnable: Runnable? = null
  var beautyProcessor: BeautyVideoProcessor? = null

  fun retryTokenFetch() {
    Logger2.info("call BytedanceManager", "getTokenFromServerDelay()")
    // With no runnable set there is nothing to retry and no task is posted. The runnable is
    // captured now, so reassigning loginRunnable before the delay ends does not change what runs.
    val fetchRtcTokenTask = loginRunnable ?: return
    SimpleAsyncTask.postToMainDelayed(Runnable { fetchRtcTokenTask.run() }, 10000L)
  }

  fun stopLocalMedia() {
    rtcVideo?.stopVideoCapture()
    rtcVideo?.stopAudioCapture()
    // Taken before the field is cleared so the old processor can still be reached after the engine
    // has been told to drop it; clearVideoProcessor uses the same order.
    val oldProcessor = beautyProcessor
    beautyProcessor = null
    rtcVideo?.registerLocalVideoProcessor(null, null)
    oldProcessor?.beautyLoader?.c()
  }

  /** Drops the beauty processor and tells the engine to stop using one; capture keeps running. */
  fun clearVideoProcessor() {
    val oldProcessor = beautyProcessor
    beautyProcessor = null
    rtcVideo?.registerLocalVideoProcessor(null, null)
    oldProcessor?.beautyLoader?.c()
  }

  /** Hands the current beauty processor (or none) to the engine again after capture was switched. */
  fun refreshVideoState() {
    // A fresh config is built on each call; with no processor this passes null together with that
    // config.
    rtcVideo?.registerLocalVideoProcessor(beautyProcessor, VideoPreprocessorConfig())
  }

  fun registerBeautyProcessor() {
    val processorConfig = VideoPreprocessorConfig()
    // The previous processor's loader is handled before being replaced, and each call builds a new
    // processor from the application context.
    beautyProcessor?.beautyLoader?.c()
    beautyProcessor = BeautyVideoProcessor(AppResources.getContext())
    rtcVideo?.registerLocalVideoProcessor(beautyProcessor, processorConfig)
  }

  companion object {
    init {
      // Runs once, when the companion is first initialised, for example on the first read of
      // instance or environmentHost.
      NativeLoader.setup(AppResources.getContext(), "bytedance_log", 1024L)
    }

    // value for the build environment the app runs in
    val environmentHost: String =
        when {
          DevModeChecker.isDevEnv() -> ServerConstants.DEV_HOST
          "qa" == DevModeChecker.envKey -> ServerConstants.QA_HOST
          DevModeChecker.isPreEnv() -> ServerConstants.PRE_HOST
          else -> ServerConstants.RELEASE_HOST
        }

    const val videoChatScene = "1v1_video_chat"

    const val audioChatScene = "group_audio_chat"

    val instance: BytedanceManager
      get() = InstanceHolder.instance

    /**
     * The nested object is initialised on first use, so the manager is built the first time
     * instance is read and is shared after that.
     */
    object InstanceHolder {
      @JvmField val instance: BytedanceManager = BytedanceManager()
    }
  }

  /**
   * Exposed as a plain field for Java callers. Its overrides forward to roomProxy's video handler,
   * except the two out-of-room message callbacks, which go to videoProxy, and onLoginResult, which
   * is handled here.
   */
  @JvmField val rtcEventHandler: IRTCVideoEventHandler =
      object : IRTCVideoEventHandler() {
        override fun onAudioMixingStateChanged(
            mixId: Int,
            state: AudioMixingState?,
            error: AudioMixingError?,
        ) {
          roomProxy?.getVideoEventHandler()?.onAudioMixingStateChanged(mixId, state, error)
        }

        override fun onAudioRouteChanged(audioRoute: AudioRoute?) {
          roomProxy?.getVideoEventHandler()?.onAudioRouteChanged(audioRoute)
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
          roomProxy?.getVideoEventHandler()?.onConnectionStateChanged(state, reason)
        }

        override fun onError(error: Int) {
          roomProxy?.getVideoEventHandler()?.onError(error)
        }

        override fun onFirstRemoteVideoFrameDecoded(key: RemoteStreamKey, info: VideoFrameInfo) {
          super.onFirstRemoteVideoFrameDecoded(key, info)
          roomProxy?.getVideoEventHandler()?.onFirstRemoteVideoFrameDecoded(key, info)
        }

        override fun onLocalAudioPropertiesReport(arr: Array<LocalAudioPropertiesInfo>?) {
          roomProxy?.getVideoEventHandler()?.onLocalAudioPropertiesReport(arr)
        }

        override fun onLocalVideoStateChanged(
            info: StreamIndex?,
            state: LocalVideoStreamState?,
            error: LocalVideoStreamError?,
        ) {
          roomProxy?.getVideoEventHandler()?.onLocalVideoStateChanged(info, state, error)
        }

        override fun onLoginResult(id: String?, code: Int, arg: Int) {
          super.onLoginResult(id, code, arg)
          // Code 0 counts as success and is only logged. Any other code calls retryTokenFetch, so
          // each failed login schedules one more attempt for as long as loginRunnable stays set.
          if (code == 0) {
            Logger2.info("call BytedanceManager", "login success, elapsed=$arg, uid=$id")
          } else {
            Logger2.error("call BytedanceManager", "login failure, code: $code, uid=$id, elapsed=$arg")
            retryTokenFetch()
          }
        }

        override fun onRecordingStateUpdate(
            info: StreamIndex?,
            state: RecordingState?,
            code: RecordingErrorCode?,
            obj: RecordingInfo?,
        ) {
          roomProxy?.getVideoEventHandler()?.onRecordingStateUpdate(info, state, code, obj)
        }

        override fun onRemoteAudioPropertiesReport(arr: Array<RemoteAudioPropertiesInfo>?, count: Int) {
          roomProxy?.getVideoEventHandler()?.onRemoteAudioPropertiesReport(arr, count)
        }

        override fun onRemoteAudioStateChanged(
            key: RemoteStreamKey?,
            state: RemoteAudioState?,
            reason: RemoteAudioStateChangeReason?,
        ) {
          roomProxy?.getVideoEventHandler()?.onRemoteAudioStateChanged(key, state, reason)
        }

        override fun onRemoteVideoStateChanged(
            key: RemoteStreamKey?,
            state: RemoteVideoState?,
            reason: RemoteVideoStateChangeReason?,
        ) {
          roomProxy?.getVideoEventHandler()?.onRemoteVideoStateChanged(key, state, reason)
        }

        override fun onUserBinaryMessageReceivedOutsideRoom(uid: String?, buffer: ByteBuffer?) {
          super.onUserBinaryMessageReceivedOutsideRoom(uid, buffer)
          // Goes to videoProxy rather than roomProxy, so these messages can reach a different
          // proxy from the other callbacks.
          videoProxy?.getVideoEventHandler()?.onUserBinaryMessageReceivedOutsideRoom(uid, buffer)
        }

        override fun onUserMessageSendResultOutsideRoom(id: Long, arg: Int) {
          super.onUserMessageSendResultOutsideRoom(id, arg)
          videoProxy?.getVideoEventHandler()?.onUserMessageSendResultOutsideRoom(id, arg)
        }

        override fun onVideoDeviceStateChanged(
            deviceId: String?,
            deviceType: VideoDeviceType?,
            state: Int,
            errorCode: Int,
        ) {
          super.onVideoDeviceStateChanged(deviceId, deviceType, state, errorCode)
          roomProxy?.getVideoEventHandler()?.onVideoDeviceStateChanged(deviceId, deviceType, state, errorCode)
          // Besides forwarding, each device state change is logged with its id, type, state and
          // error code.
          Logger2.info(
              "call",
              (("deviceId: " + deviceId +
                    ", deviceType:") + deviceType +
                  ",deviceState:") +
                  state +
                  ",device_error: " +
                  errorCode
          )
        }

        override fun onWarning(arg: Int) {
          roomProxy?.getVideoEventHandler()?.onWarning(arg)
        }
      }

  /**
   * Installed on each new room by createRtcRoom; every callback goes to roomProxy's room handler
   * and is dropped when roomProxy or its handler is null.
   */
  val roomEventRelay: RoomEventHandler =
      object : RoomEventHandler() {
        override fun onLeaveRoom(stats: RTCRoomStats?) {
          roomProxy?.getRoomEventHandler()?.onLeaveRoom(stats)
        }

        override fun onNetworkQuality(stats: NetworkQualityStats?, arr: Array<NetworkQualityStats>?) {
          roomProxy?.getRoomEventHandler()?.onNetworkQuality(stats, arr)
        }

        override fun onRoomBinaryMessageReceived(uid: String?, buffer: ByteBuffer?) {
          roomProxy?.getRoomEventHandler()?.onRoomBinaryMessageReceived(uid, buffer)
        }

        override fun onRoomStateChanged(id: String?, uid: String?, state: Int, arg: String?) {
          roomProxy?.getRoomEventHandler()?.onRoomStateChanged(id, uid, state, arg)
        }

        override fun onRoomStats(stats: RTCRoomStats?) {
          roomProxy?.getRoomEventHandler()?.onRoomStats(stats)
        }

        override fun onTokenWillExpire() {
          roomProxy?.getRoomEventHandler()?.onTokenWillExpire()
        }

        override fun onUserBinaryMessageReceived(uid: String?, buffer: ByteBuffer?) {
          roomProxy?.getRoomEventHandler()?.onUserBinaryMessageReceived(uid, buffer)
        }

        override fun onUserJoined(info: UserInfo, arg: Int) {
          roomProxy?.getRoomEventHandler()?.onUserJoined(info, arg)
        }

        override fun onUserLeave(uid: String, arg: Int) {
          roomProxy?.getRoomEventHandler()?.onUserLeave(uid, arg)
        }
      }
}
