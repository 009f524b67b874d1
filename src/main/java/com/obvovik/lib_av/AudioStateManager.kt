/*
 * Tracks at most one current audio state, made of a source tag and a JSON payload, and uses it to
 * decide what happens when a caller asks to move to another channel or call. Callers set or clear
 * the state through updateCurrentAudioState. The two fromSomewhere2 methods peek at it without
 * removing it. Depending on the source, they run the caller's action at once, defer it behind a
 * confirmation dialog or an event, or turn the request down with a toast or a busy_line reply.
 * hasActiveAudioCall and logState only read the state.
 */
package com.obvovik.lib_av

import androidx.appcompat.app.AlertDialog

import appengine.AppResources
import appengine.BackendFactory
import appengine.ToastUtil

import app.call.CallManager

import com.srain.cube.request.JsonData
import com.obvovik.lib_av.datamodel.CallParams

import userdata.UserData

import camera.Logger2

import java.util.concurrent.LinkedBlockingQueue

import qa.scopeOf
import kotlinx.coroutines.launch
import com.obvovik.amo.R

import app.lantaren.dialog.CallBusyDismissListener
import app.lantaren.dialog.CallBusyLineListener
import app.lantaren.dialog.ExitFamilyListener
import app.lantaren.dialog.ExitLantaRenListener
import app.lantaren.dialog.NoOpClickListener
import app.lantaren.dialog.LantaRenLeaveConfirmListener

object AudioStateManager {

    /**
     * short name
     * av(audio/video)
     */

    @JvmField
    var queue = LinkedBlockingQueue<AudioState>(1)

    @JvmStatic
    fun fromSomewhere2WelvoTix(channelId: String, action: Runnable) {
        logState("fromSomewhere2WelvoTix-start")
        val audioState = queue.peek()
        // With no state recorded there is nothing to leave, so the action runs straight away.
        if(null == audioState) {
            action.run()
            logState("fromSomewhere2WelvoTix-end")
            return
        }

        // A source not listed here falls through with nothing done, and the action is not run.
        when(audioState.source) {

            "voice_room" -> {
                val onMic = audioState.payload.optBoolean("on_mic")
                val stateChannelId = audioState.payload.optString("channelId")
                // On the same channel as the held state, nothing changes and the action runs.
                if (channelId == stateChannelId) {
                    action.run()
                } else {
                    if (onMic) {
                        val activity = BackendFactory.getInstance().getFragment()
                        // Without an activity, no dialog appears and the action is not run.
                        if (null != activity) {
                            // The dialog is built inside a coroutine on the activity's scope. The
                            // this passed to the listener is that coroutine's scope, and running
                            // the action is left to LantaRenLeaveConfirmListener.
                            activity.scopeOf().launch {
                                val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                                builder.setMessage("将会自动下麦哦")
                                builder.setPositiveButton("确定", LantaRenLeaveConfirmListener(this, channelId, action))
                                builder.setNegativeButton("取消", NoOpClickListener.NO_OP)
                                builder.show()
                            }
                        }
                    } else {
                        // Off the mic the switch needs no confirmation. The held state is swapped
                        // for a voice_room state on the new channel, with no on_mic entry, and
                        // then the action runs.
                        queue.poll()
                        queue.offer(AudioState("voice_room", "channelId" to channelId))
                        action.run()
                    }
                }
            }

            "voice_family" -> {
                // The action is not run here; it travels inside the posted event for whoever
                // handles it.
                val exitFamilyScreenActivityEvent = ExitFamilyScreenActivityEvent(action)
                exitFamilyScreenActivityEvent.post()
            }

            "audio_single_waiting" -> {
                // During a one-to-one call, whether waiting or ongoing, only a toast is shown and
                // the action is dropped.
                ToastUtil.getInstance().postToast("当前正在语音（视频）通话中，请挂断后在进入聊天室", true)
            }

            "audio_single_ongoing" -> {
                ToastUtil.getInstance().postToast("当前正在语音（视频）通话中，请挂断后在进入聊天室", true)
            }
        }

        logState("fromSomewhere2WelvoTix-end")
    }

    /**
     * 从别的页面进入voice(audio)单聊产生的状态转换
     */
    @JvmStatic
    fun fromSomewhere2Single(callParams: CallParams, action: Runnable) {
        logState("fromSomewhere2Single-start")
        val audioState = queue.peek()
        if (null == audioState) {
            action.run()
            logState("fromSomewhere2Single-end")
            return
        }

        // A source not matched below runs the action straight away.
        when(audioState.source) {

            "voice_room" -> {
                // 是否已上麦
                val onMic = audioState.payload.optBoolean("on_mic")
                // Off the mic, a dialog that cannot be cancelled asks the user to choose.
                // Confirming hands the action to ExitLantaRenListener, and cancelling goes to
                // CallBusyLineListener.
                if(!onMic) {
                    // 这个位置有可能是长时间在前台，null == activity 的情况不处理
                    val activity = BackendFactory.getInstance().getFragment()
                    if(null != activity) {
                        activity.scopeOf().launch {
                            val builder = AlertDialog.Builder(activity)
                            builder.setMessage(activity.getString(R.string.voice_room_temporarily_log_out_when_you_receive_call))
                            val confirm = activity.getString(R.string.voice_room_sure)
                            builder.setPositiveButton(confirm, ExitLantaRenListener(this, callParams, action))
                            builder.setCancelable(false)
                            val cancel = activity.getString(R.string.voice_room_cancel)
                            builder.setNegativeButton(cancel, CallBusyLineListener(this, callParams))
                            builder.show()

                        }
                    }

                } else {
                    // 已经在麦上，忙线
                    CallManager.instance.respondCall(
                        callParams.rtcChannel,
                        callParams.getFuid(),
                        "busy_line")
                }
            }

            "voice_family" -> {
                // 这个位置有可能是长时间在前台，null == activity 的情况不处理
                val activity = BackendFactory.getInstance().getFragment()
                // This is the same non-cancelable dialog pattern, with ExitFamilyListener holding
                // the action and CallBusyDismissListener on cancel.
                if(null != activity) {
                    activity.scopeOf().launch {
                        val builder = AlertDialog.Builder(activity)
                        builder.setMessage(AppResources.getString(R.string.voice_room_ing))
                        builder.setPositiveButton(AppResources.getString(R.string.action_confirm), ExitFamilyListener(this, callParams, action))
                        builder.setCancelable(false)
                        builder.setNegativeButton(AppResources.getString(R.string.action_cancel), CallBusyDismissListener(this, callParams))
                        builder.show()
                    }
                }
            }

            "audio_single_waiting", "audio_single_ongoing" -> {

                // The held payload is parsed as CallParams to get its channel and its from user's
                // uid.
                val channelId = CallParams.parse(audioState.payload).channelId
                val ouid = CallParams.parse(audioState.payload).fromUser.uid

                // An ongoing call, or a waiting call on another channel, answers the new call with
                // busy_line.
                if(audioState.source == "audio_single_ongoing") {
                    // 已经在麦上，忙线
                    CallManager.instance.respondCall(
                        callParams.rtcChannel,
                        callParams.getFuid(),
                        "busy_line")
                } else if(audioState.source == "audio_single_waiting" && channelId != callParams.channelId) {
                    // 已经在麦上，忙线
                    CallManager.instance.respondCall(
                        callParams.rtcChannel,
                        callParams.getFuid(),
                        "busy_line")
                } else if(UserData.instance.isCurrentUser(ouid)) {
                    // By this point the held state is a waiting call on the same channel as
                    // callParams. If its from user is the current user, only a toast is shown;
                    // with any other from user, nothing is done.
                    ToastUtil.getInstance().postToast(AppResources.getString(R.string.call_in_progress), true)
                } else if(audioState.source == "audio_single_waiting" && channelId == callParams.channelId) {
                    // 不处理
                } else {
                    // 已经在麦上，忙线
                    CallManager.instance.respondCall(
                        callParams.rtcChannel,
                        callParams.getFuid(),
                        "busy_line")
                }
            }

            else -> action.run()
        }
        logState("fromSomewhere2Single-end")
    }



    @JvmStatic
    fun hasActiveAudioCall() = (queue.peek()?.let {
        if(it.source == "audio_single_ongoing" || it.source == "audio_single_waiting") {
            it.payload.optString("channelId")
        } else {
            null
        }
    } ?: "").isNotBlank()

    @JvmStatic
    fun logState(message: String) {
        // Logging reads with peek, so it never changes the state; an empty queue logs a fixed
        // message instead.
        queue.peek()?.let {
            Logger2.verbose("AudioStateManager", "$message==> source: ${it.source},payload: ${it.payload}")
        } ?: run {
            Logger2.verbose("AudioStateManager", "$message==> queue is empty.")
        }
    }

    /**
     * Mutable holder of a source tag and a JSON map payload. The fromSomewhere2 methods branch on
     * source, and they read on_mic, channelId or a parsed CallParams from payload.
     */
    class AudioState {

        @JvmField
        var source = ""
        @JvmField
        var payload = JsonData.newMap()

        /**
         * Each pair is copied into the new map payload, for example AudioState("voice_room",
         * "channelId" to channelId) as built in fromSomewhere2WelvoTix.
         */
        constructor(source: String, vararg pairs: Pair<String, Any>) {
            this.source = source
            pairs.forEach {
                payload.put(it.first, it.second)
            }
        }

        constructor(payload: JsonData) {
            // The source is always audio_single_waiting. Each top-level key of the given map is
            // copied into this payload, which fromSomewhere2Single and hasActiveAudioCall later
            // read.
            source = "audio_single_waiting"
            payload.optMapOrNew().keys().forEach {
                this.payload.put(it, payload.get(it))
            }
        }
    }

    // null: 清除状态
    @JvmStatic
    fun updateCurrentAudioState(audioStateCurrent: AudioState?) {
        logState("updateCurrentAudioState-start")
        // Null only clears the state. Otherwise the old state is polled first, because offer on
        // the full single-slot queue would fail and leave the old state in place.
        if (null == audioStateCurrent) {
            queue.poll()
        } else {
            queue.poll()
            queue.offer(audioStateCurrent)
        }
        logState("updateCurrentAudioState-end")
    }

}
