/*
 * Shows a request dialog with a 10-second countdown on its confirm button. The countdown finishing
 * and a confirm tap both log the same popup button click, invoke onAcceptListener and dismiss the
 * dialog. Cancel only dismisses. The timer starts in onViewCreated and is canceled in
 * onDestroyView.
 */
package com.obvovik.app.view.widget

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker
import com.obvovik.amo.R
import com.obvovik.app.base.mvvm.BaseBindingDialogFragment
import app.binding.LantaRenInvitationReqDialogBinding
import app.util4.ShareHelper
import ui.ViewUtils

class CountDownDialog: BaseBindingDialogFragment<LantaRenInvitationReqDialogBinding>() {

    private val countDownTimer = object : CountDownTimer(10000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            binding?.run {
                // Shows whole seconds, truncated, so 9999 ms appears as 9.
                confirmText.text = getString(R.string.voice_invite_to_mic_request_accept_countdown, millisUntilFinished / 1000)
            }
        }
        override fun onFinish() {
            ShareHelper.logAllPopupButtonClick("invite_mic_pop", "go_mic", "user_in_room_interact")
            onAcceptListener?.invoke()
            // Dismissal is tolerant of state loss because the timer can fire after the host has
            // saved its state.
            dismissAllowingStateLoss()
        }
    }

    /**
     * When this is null, both accept paths simply close the dialog.
     */
    var onAcceptListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // This depends on the base class having set binding during super.onCreateView; if binding
        // is null, it throws here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This keeps onFinish from invoking the accept listener after the view has been destroyed.
        countDownTimer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        AnalyticsTracker.getInstance().logEvent("all_popup_show", Bundle().apply {
            this.putString("func_type", " user_in_room_interact")
            this.putString("room_id", "")
            this.putString("from_scenes", "invite_mic_pop")
            this.putString("from", "voice_room")
        })
        binding?.run {
            titleText.text = getString(R.string.voice_room_set_seat_dialog_title)
            contentText.text = getString(R.string.voice_room_set_seat_dialog_message)
            confirmText.text = getString(R.string.voice_invite_to_mic_request_accept)
            cancelText.text = getString(R.string.voice_invite_to_mic_request_refuse)

            // The timer starts after the label is set, so the first tick replaces the plain accept
            // text with the countdown.
            countDownTimer.start()

            ViewUtils.setOnClick(confirmText) {
                ShareHelper.logAllPopupButtonClick("invite_mic_pop", "go_mic", "user_in_room_interact")
                onAcceptListener?.invoke()
                // Dismissing destroys the view, and onDestroyView cancels the timer, so onFinish
                // cannot run the accept path a second time.
                dismiss()
            }
            ViewUtils.setOnClick(cancelText) {
                dismiss()
            }
        }
    }
}
