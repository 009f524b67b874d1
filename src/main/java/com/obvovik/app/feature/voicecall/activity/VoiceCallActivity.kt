/*
 * Hosts the voice call screen. It builds a view controller over an inflated binding once app init
 * has finished, then uses lifecycle callbacks to move a live call between the screen, a
 * notification and a floating window. onStop shows the notification and float window while an
 * audio call is active. onResume hides them and stops the float window's timer. onDestroy disposes
 * the controller's subscriptions and resets the shared call state. The controller is null until
 * onCreateSafelyAfterAppFinishInit runs, so each later callback checks it first.
 */
package com.obvovik.app.feature.voicecall.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.obvovik.app.feature.voicecall.CallFloatWindowManager
import com.obvovik.app.feature.voicecall.controller.VoiceCallViewController
import com.obvovik.app.feature.voicecall.util.VoiceCallNotificationUtils
import com.obvovik.lib_av.AudioStateManager

import app.floatwindow.FloatWindows
import app.floatwindow.OverlayPermissionChecker

import app.ui.ToolbarActivity

import app.binding.ChatCallBinding

import app.call.CallManager

import runnables.CallRunnables

import rx.DisposableUtils

import appstate.AppStateProvider

import overlay.OverlayViewManager

import thread.UiThread

class VoiceCallActivity : ToolbarActivity() {

    /**
     * Assigned only in onCreateSafelyAfterAppFinishInit; while it is null, the stop, resume,
     * destroy, back and result handlers do nothing.
     */
    var viewController: VoiceCallViewController? = null
    /**
     * Lazy, so inflation waits until setContentView first reads the binding in
     * onCreateSafelyAfterAppFinishInit.
     */
    private val viewBinding: ChatCallBinding by lazy {
        ChatCallBinding.inflate(layoutInflater)
    }

    override fun onCreateSafelyAfterAppFinishInit(bundle: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(bundle)

        setContentView(viewBinding.root)

        // The controller keeps both the activity and the binding, and the other callbacks read
        // them back through controller.activity and controller.binding.
        viewController = VoiceCallViewController(this, viewBinding)
    }

    override fun onDestroy() {
        val controller = viewController
        if (controller != null) {
            controller.cleanUp()
            // Disposes the controller's timer, status, user, call and countdown subscriptions so
            // they stop delivering once the screen is gone.
            DisposableUtils.dispose(
                null,
                controller.timerDisposable,
                controller.statusDisposable,
                controller.userDisposable,
                controller.callDisposable,
                controller.countdownDisposable
            )
            controller.release()
            controller.binding.voiceTime.stop()
            // Completes the result subject, if there is one, so its subscribers get a terminal
            // event.
            controller.resultSubject?.onComplete()
            VoiceCallNotificationUtils.instance.cancelVoiceCallNotification(true)
            CallFloatWindowManager.instance.destroyFloatWindow(controller.activity)
            // Marks that no call is in progress before posting the page-closed runnable 1.5
            // seconds later.
            CallManager.instance.setCalling(false)
            VoiceCallNotificationUtils.instance.cancelVoiceCallNotification(true)
            UiThread.postDelayed(CallRunnables.onCallPageClosed, 1500L)
            controller.callStatus = 0
        }

        super.onDestroy()
    }

    override fun onStop() {
        val controller = viewController
        if (controller != null) {
            // The notification and float window appear only while an audio call is active;
            // otherwise leaving the screen shows nothing.
            if (AudioStateManager.hasActiveAudioCall()) {
                // The notification needs a non-empty call id and non-null params, but the float
                // window below is shown either way.
                if (!TextUtils.isEmpty(controller.getCallId())) {
                    val params = controller.getCallParams()
                    if (params != null) {
                        VoiceCallNotificationUtils.instance.showVoiceCallNotification(
                            params, controller.getNotificationContent(), false
                        )
                    }
                }
                // Keep the call running in a float window; -1 when the call timer is not shown
                val chronometer = controller.binding.voiceTime
                if (chronometer.visibility == View.VISIBLE) {
                    // Passes the chronometer's base, the elapsedRealtime reference the visible
                    // timer counts from.
                    CallFloatWindowManager.instance.showFloatWindow(
                        controller.activity, chronometer.base, controller.getCallId(), true
                    )
                } else {
                    CallFloatWindowManager.instance.showFloatWindow(
                        controller.activity, -1L, controller.getCallId(), true
                    )
                }
            }
        }

        super.onStop()
    }

    override fun onResume() {
        val controller = viewController
        if (controller != null) {
            // Refreshes the controller's app state snapshot each time the screen returns to the
            // foreground.
            controller.appState = AppStateProvider.getInstance().currentState()
            VoiceCallNotificationUtils.instance.cancelVoiceCallNotification(true)
            val manager = CallFloatWindowManager.instance
            val activity = controller.activity
            // Disposes the shared manager's timer and clears the field, so no stale subscription
            // stays on the singleton.
            DisposableUtils.dispose(manager.timerDisposable)
            manager.timerDisposable = null
            // The float window is looked up by the activity's simple class name, and hide is
            // skipped when none is registered.
            FloatWindows.findWindow(activity.javaClass.simpleName)?.hide()
            OverlayViewManager.getInstance().hide()
        }

        super.onResume()
    }

    override fun onBackPressed() {
        // Delegates entirely and does not call super, so the default back action of finishing the
        // activity does not run here.
        viewController?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val controller = viewController
        // Returning from the overlay permission request
        if (controller != null && requestCode == 2) {
            // If permission is now granted, the existing float window is destroyed; otherwise the
            // denial runnable is posted after 250 ms.
            if (OverlayPermissionChecker.hasPermission(controller.activity)) {
                CallFloatWindowManager.instance.destroyFloatWindow(controller.activity)
            } else {
                UiThread.postDelayed(CallRunnables.onOverlayPermissionDenied, 250L)
            }
        }
    }
}
