/*
 * Base for RtcProxy implementations on the ByteDance RTC engine, sharing the one engine and room
 * held by the BytedanceManager singleton. createRtcRoom replaces the singleton's room and mirrors
 * it into rtcRoom. startVideoCall copies the engine into rtcVideo and registers this proxy as the
 * manager's roomProxy, so the manager's relays forward callbacks to the handlers a subclass
 * returns. Audio and mute calls act on these local copies, so they do nothing until those steps
 * have run.
 */
package com.obvovik.lib_av.proxy.bytedance

import analytics.AnalyticsEvent
import android.util.Log
import android.widget.Toast
import app.dispatch2.DevModeChecker
import appengine.AppResources
import camera.Logger2
import com.ss.bytertc.engine.RTCRoom
import com.ss.bytertc.engine.RTCVideo
import com.ss.bytertc.engine.data.CameraId
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler
import com.ss.bytertc.engine.type.MediaStreamType
import com.obvovik.lib_av.log.AVLogClient
import rtcevent.RoomEventHandler
import rtcproxy.RtcProxy
import thread.pool.ThreadPools
import java.util.Objects

abstract class BytedanceAbstractProxy : RtcProxy {
  var rtcVideo: RTCVideo? = null
  var rtcRoom: RTCRoom? = null
  /**
   * Tri-state flag: setMute acts only when this is true, and refuses when it is null or false.
   */
  var joined: Boolean? = null
  val videoEventSink = VideoEventSink()
  val roomEventSink = RoomEventSink()
  var cameraId: CameraId = CameraId.CAMERA_ID_FRONT

  /**
   * Reaches the engine only after startVideoCall has copied it into rtcVideo; before that the call
   * only logs.
   */
  final override fun adjustAudioMixingVolume(volume: Int) {
    Logger2.info("call ==>BytedanceAbstractProxy", "adjustAudioMixingPlayoutVolume volume: $volume")
    if (rtcVideo != null) {
      rtcVideo?.setPlaybackVolume(volume)
    }
  }

  final override fun adjustPlaybackSignalVolume(volume: Int) {
    Logger2.info("call ==>BytedanceAbstractProxy", "adjustPlaybackSignalVolume volume: $volume")
    if (rtcVideo != null) {
      rtcVideo?.setPlaybackVolume(volume)
    }
  }

  final override fun createRtcRoom(roomId: String?, token: String?) {
    Logger2.info("call ==>BytedanceAbstractProxy", "createRtcRoom roomId: $roomId")
    val mgr = BytedanceManager.instance
    try {
      // The old room is destroyed and the field cleared before the new one is created, so if
      // createRTCRoom throws, the manager is left with no room rather than the destroyed one.
      mgr.rtcRoom?.destroy()
      mgr.rtcRoom = null
      mgr.rtcRoom = mgr.rtcVideo?.createRTCRoom(roomId)
      mgr.rtcRoom?.setRTCRoomEventHandler(mgr.roomEventRelay)
    } catch (err: Throwable) {
      // Reporting runs in its own try, so a failure while logging cannot escape createRtcRoom.
      try {
        val event = AnalyticsEvent("tryCreateRtcRoomFailure")
        event.put("rtcType", "bytedance")
        event.put("errorMessage", Log.getStackTraceString(err))
        AVLogClient.instance.log(event)
        Logger2.error("call BytedanceManager", "createRtcRoom ERROR, message: " + err.message)
        err.printStackTrace()
      } catch (err2: Throwable) {
        // failures while reporting are ignored
      }
    }
    // Copies whatever the manager ended up with: the new room on success, or null or the old room
    // if a step failed.
    rtcRoom = mgr.rtcRoom
  }

  final override fun prepare() {
    Objects.requireNonNull(BytedanceManager.instance)
  }

  override fun startVideoCall(videoCallType: String?) {
    val provider = BytedanceManager.instance
    rtcVideo = provider.rtcVideo
    if (videoCallType == "videoCall") {
      rtcVideo?.startVideoCapture()
      rtcVideo?.switchCamera(CameraId.CAMERA_ID_FRONT)
      // Publishing audio here takes effect only if joined is already true; otherwise setMute
      // returns false and nothing is published.
      setMute(false)
    }
    // From here on, the manager forwards room callbacks and most engine callbacks to this proxy.
    provider.roomProxy = this
  }

  final override fun setMute(mute: Boolean): Boolean {
    if (joined != true) {
      return false
    }
    if (mute) {
      rtcRoom?.unpublishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
    } else {
      rtcRoom?.publishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
    }
    onMuteChanged(mute)
    Logger2.info("call ==>BytedanceAbstractProxy", "setMute success mute: $mute")
    val event = AnalyticsEvent("mute")
    event.put("mute", mute)
    event.put("success", true)
    AVLogClient.instance.log(event)
    return true
  }

  abstract fun getRoomEventHandler(): RoomEventHandler?

  abstract fun getVideoEventHandler(): IRTCVideoEventHandler?

  fun showToast(toast: CharSequence) {
    if (DevModeChecker.isDebugMode()) {
      ThreadPools.executeMain { Toast.makeText(AppResources.getContext(), toast, Toast.LENGTH_SHORT).show() }
    }
  }

  class RoomEventSink : RoomEventHandler()

  class VideoEventSink : IRTCVideoEventHandler()
}
