/*
 * Singleton that reacts to call lifecycle events and holds at most one pending incoming call's
 * CallParams. processReceiveCallParams posts an RTCEvent carrying the call type. It then runs a
 * DispatchTask on an IO pool, built from an action that loads the caller's user info and a
 * TaskDispatcher holding the params, this listener and the optional callback. processPendingCall
 * replays stored params once with no callback. Cancel, end and logout clear the stored params, and
 * cancel and end also unregister from AppForegroundState.
 */
package com.obvovik.app.feature.voicecall.listener

import com.obvovik.app.event.RTCEvent
import com.obvovik.app.feature.voicecall.util.CallVibratorHelper
import com.obvovik.app.feature.voicecall.util.VoiceCallNotificationUtils
import com.obvovik.base.data.UserInfoDataProvider
import com.obvovik.lib_av.datamodel.CallParams

import app.activity.tracker.AppForegroundState
import app.dispatch.TaskDispatcher
import app.function.Action
import app.dispatch4.DispatchTask
import rx.DisposableUtils
import ringtone.RingtonePlayer
import thread.pool.ThreadPools
import callback.PairCallback

class CallLifecycleListener private constructor() : listener.CallLifecycleListener,
    AppForegroundState.CallLifecycleCallback {

    /**
     * Non-null while a pending call waits for processPendingCall; reset to null after cancel, end,
     * logout or processing.
     */
    var callParams: CallParams? = null

    override fun logout() {
        callParams = null
    }

    override fun onReceiveCall2(fromUserId: String, params: CallParams, runnable: Runnable?) {
        processReceiveCallParams(params, androidx.camera.camera2.internal.a_2(params, 28))
    }

    override fun onRespondCall2(
        params: CallParams,
        videoCallStatus: String?,
        type: Int
    ) {
    }

    override fun onCallCancelled() {
        AppForegroundState.removeLifecycleListener(this)
        this.callParams = null
    }

    override fun onCallDismissed() {
    }

    override fun onCallEnded(callParams: CallParams) {
        // Only a voiceCall type cancels the voice notification; other types leave it alone.
        if ("voiceCall" == callParams.type) {
            VoiceCallNotificationUtils.instance.cancelVoiceCallNotification(true)
        }
        AppForegroundState.removeLifecycleListener(this)
        this.callParams = null
    }

    override fun processPendingCall() {
        // Does nothing when no call is pending.
        val pendingParams = callParams ?: return
        AppForegroundState.removeLifecycleListener(this)
        processReceiveCallParams(pendingParams, null)
        // Cleared only after processing, so callParams still holds the call while
        // processReceiveCallParams runs.
        this.callParams = null
    }

    // Stops the incoming call ringtone and vibration
    override fun stopRingtoneAndVibration(fuid: String, messageId: String?) {
        // Every player step uses a safe call, so an absent player is skipped; the shared reference
        // is nulled after release.
        RingtonePlayer.mediaPlayer?.pause()
        RingtonePlayer.mediaPlayer?.stop()
        RingtonePlayer.mediaPlayer?.reset()
        RingtonePlayer.mediaPlayer?.release()
        RingtonePlayer.mediaPlayer?.setOnPreparedListener(null)
        RingtonePlayer.mediaPlayer = null
        // Disposes the vibration subscription, then cancels the vibrator and drops the shared
        // reference.
        DisposableUtils.dispose(CallVibratorHelper.vibrateDisposable)
        CallVibratorHelper.vibrator?.cancel()
        CallVibratorHelper.vibrator = null
    }

    fun processReceiveCallParams(params: CallParams, runnable: PairCallback<Pair<Boolean, Boolean>>?) {
        RTCEvent(params.type).post()

        ThreadPools.executeIo(DispatchTask(Action {
            UserInfoDataProvider.instance.loadUser(params.getFuid())
        }, TaskDispatcher(params, this, runnable, 20), 9));
    }

    companion object {
        /**
         * Lazy creation with Kotlin's default synchronized mode, and the private constructor
         * leaves this as the only instance.
         */
        val instance: CallLifecycleListener by lazy {
            CallLifecycleListener()
        }
    }
}
