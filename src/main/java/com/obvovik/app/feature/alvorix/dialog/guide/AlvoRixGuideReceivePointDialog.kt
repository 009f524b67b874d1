/*
 * The phase event is kept in a plain field, not in the arguments Bundle, so it exists only on the
 * instance that show creates. A re-created instance has no event and dismisses itself in onCreate.
 * The point text comes from the cached recruit info when present. Receive completes the event
 * once, clears it and closes the dialog.
 */
package com.obvovik.app.feature.alvorix.dialog.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.AlvoRixReceivePointRewardDialogBinding
import app.ui.BaseDialogFragment
import com.obvovik.amo.R
import com.obvovik.app.events.user.onboarding.AbstractOnboardingViewEvent
import com.obvovik.app.feature.alvorix.data.AlvoRixData

/**
 * Point reward of one new-girl chat guide phase. Receiving it completes the phase's event
 * (which posts it), so the guide moves on.
 */
class AlvoRixGuideReceivePointDialog : BaseDialogFragment() {

    private var phaseEvent: AbstractOnboardingViewEvent? = null

    private val viewBinding by lazy {
        AlvoRixReceivePointRewardDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
        isCancelable = false
        if (phaseEvent == null) {
            // Re-created by the system without its event: nothing to complete.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBinding.root
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        viewBinding.apply {
            // A missing or empty rewardDesc leaves the layout's own point text.
            AlvoRixData.recruitInfo?.rewardInfo?.rewardDesc?.takeIf { it.isNotEmpty() }?.let {
                tvPointNum.text = it
            }
            tvReceive.setOnClickListener {
                // The event is completed, then cleared, so a second tap before the dismissal takes
                // effect finds null and completes nothing.
                phaseEvent?.complete()
                phaseEvent = null
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity, event: AbstractOnboardingViewEvent) {
            if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
                return
            }
            // The event is set before show, so onCreate finds it and keeps the dialog open.
            AlvoRixGuideReceivePointDialog().apply { phaseEvent = event }
                .show(activity.supportFragmentManager, AlvoRixGuideReceivePointDialog::class.simpleName)
        }
    }
}
