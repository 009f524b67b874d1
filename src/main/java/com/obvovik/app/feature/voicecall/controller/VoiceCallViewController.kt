package com.obvovik.app.feature.voicecall.controller

import android.os.SystemClock
import android.view.View
import app.binding.ChatCallBinding
import app.call.CallManager
import app.call2.CallRequests
import callback.CallCallback
import com.ss.bytertc.engine.data.AudioRoute
import com.obvovik.app.feature.videocall.dialog.HangUpConfirmDialog
import com.obvovik.app.feature.voicecall.activity.VoiceCallActivity
import com.obvovik.base.data.UserInfoDataProvider
import com.obvovik.lib_av.AudioStateManager
import com.obvovik.lib_av.datamodel.CallParams
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import listener.CallEventListener
import userdata.UserData

/**
 * Drives the voice call page from the call params of the intent ("key_chat_call_call_param"):
 * shows the other user, the answer/reject buttons for an incoming call, the cancel button while
 * calling and the call time once connected. Hanging up reports the call's end and closes the
 * page. Mute and hands-free switch the engine's audio (the other user hears of a mute). The RTC audio itself is run by the call manager, not here: the page is its call listener, the
 * caller's page invites the other user (CallManager.call2), the callee's page answers
 * (CallManager.respondCall), and the call connects when the other user is in the call's room.
 */
class VoiceCallViewController(@JvmField val activity: VoiceCallActivity, @JvmField val binding: ChatCallBinding) {

    var timerDisposable: Disposable? = null
    var statusDisposable: Disposable? = null
    var userDisposable: Disposable? = null
    var callDisposable: Disposable? = null
    var countdownDisposable: Disposable? = null

    /** Emits true once the call connects; completed when the page closes. */
    var resultSubject: PublishSubject<Boolean>? = PublishSubject.create()

    /** 0 idle, 1 ringing or calling, 2 connected. */
    var callStatus = 0

    /** Last app state seen when the page came to the front. */
    var appState: Any? = null

    private val callParams: CallParams? =
        activity.intent.getSerializableExtra("key_chat_call_call_param") as? CallParams
    private val isReceive = !activity.intent.getBooleanExtra("key_chat_call_is_caller", false)

    /** The call's events from CallManager while this page is open. */
    private val callListener = object : CallEventListener {
        override fun onCallResponded2(fuid: String, responseType: String?, responseCode: Int) {
            when (responseType) {
                "local_received" -> binding.voiceStatus.text = "Ringing…"
                "accept" -> binding.voiceStatus.text = "Connecting…"
                "refuse", "busy_line" -> {
                    binding.voiceStatus.text = "Declined"
                    hangUp()
                }
            }
        }

        override fun onUserJoined(uid: String) {
            onConnected()
        }

        override fun onUserLeave(uid: String, reason: Int) {
            hangUp()
        }

        override fun onCallCanceled2(callParams: CallParams) {
            hangUp()
        }

        override fun onCallFailed2(fuid: String, errorType: String?) {
            hangUp()
        }

        override fun onAudioRouteChanged(route: AudioRoute) {
            binding.voiceHandsFree.isChecked = route == AudioRoute.AUDIO_ROUTE_SPEAKERPHONE
        }
    }

    init {
        val params = callParams
        if (params == null) {
            activity.finish()
        } else {
            callStatus = 1
            val otherUid = otherUid(params)
            binding.userNickname.text = UserInfoDataProvider.instance.getCachedUser(otherUid)?.name.orEmpty()
            binding.voiceReceiveLayout.visibility = if (isReceive) View.VISIBLE else View.GONE
            binding.voiceCallLayout.visibility = if (isReceive) View.GONE else View.VISIBLE
            binding.voiceStatus.text = if (isReceive) "Incoming voice call" else "Calling…"
            // The call time shows once the call connects (the float window reads whether it shows).
            binding.voiceTime.visibility = View.GONE
            CallManager.instance.createProxy(params.rtcChannel, callListener, params.type)
            AudioStateManager.updateCurrentAudioState(AudioStateManager.AudioState(params.toJson()))
            if (!isReceive) {
                CallManager.instance.call2(params, object : CallCallback<Boolean?> {
                    override fun onSuccess(result: Boolean?) {
                    }

                    override fun onError(error: Throwable) {
                        hangUp()
                    }
                })
            }
            binding.voiceAnswer.setOnClickListener {
                binding.voiceStatus.text = "Connecting…"
                CallManager.instance.respondCall(params.rtcChannel, params.getFuid(), "accept")
            }
            binding.voiceReject.setOnClickListener {
                CallManager.instance.respondCall(params.rtcChannel, params.getFuid(), "refuse")
                hangUp()
            }
            // Mute stops sending the audio into the call's room; before the room is joined it does nothing.
            binding.voiceMute.setOnClickListener {
                if (!CallManager.instance.mProxy.setMute(binding.voiceMute.isChecked)) binding.voiceMute.toggle()
            }
            binding.voiceHandsFree.setOnClickListener { CallManager.instance.setSpeakerphone(binding.voiceHandsFree.isChecked) }
            binding.voiceCancel.setOnClickListener {
                HangUpConfirmDialog { hangUp() }.show(activity.supportFragmentManager, "HangUpConfirmDialog")
            }
        }
    }

    private fun otherUid(params: CallParams): String {
        val fuid = params.getFuid()
        return if (fuid == UserData.instance.uid) params.toUser.uid else fuid
    }

    private fun onConnected() {
        callStatus = 2
        AudioStateManager.updateCurrentAudioState(AudioStateManager.AudioState("audio_single_ongoing", "channelId" to callParams!!.channelId))
        binding.voiceReceiveLayout.visibility = View.GONE
        binding.voiceCallLayout.visibility = View.VISIBLE
        binding.voiceStatus.text = ""
        binding.voiceTime.visibility = View.VISIBLE
        binding.voiceTime.base = SystemClock.elapsedRealtime()
        binding.voiceTime.start()
        resultSubject?.onNext(true)
    }

    private fun hangUp() {
        val params = callParams
        if (params != null && callStatus != 0) {
            CallRequests.instance.requestHangup(otherUid(params), params.type, callStatus == 2, params.channelId)
            // Leaves the call's room, or takes the invitation back; then the call's engine state goes.
            CallManager.sendMessage(CallManager.instance, otherUid(params), "normal")
            CallManager.instance.reset(true)
        }
        callStatus = 0
        activity.finish()
    }

    fun getCallId(): String? = callParams?.channelId

    fun getCallParams(): CallParams? = callParams

    fun getNotificationContent(): String = if (callStatus == 2) "Voice call in progress" else "Voice call"

    fun onBackPressed() {
        // Back keeps the call: the page goes to the background and the float window takes over.
        activity.moveTaskToBack(true)
    }

    fun cleanUp() {
        binding.voiceAnswer.setOnClickListener(null)
        binding.voiceReject.setOnClickListener(null)
        binding.voiceCancel.setOnClickListener(null)
        binding.voiceMute.setOnClickListener(null)
        binding.voiceHandsFree.setOnClickListener(null)
    }

    fun release() {
        resultSubject = null
    }

    companion object {
        /** Read by callers only to load this class. */
        @JvmField
        var stability = 0
    }
}
