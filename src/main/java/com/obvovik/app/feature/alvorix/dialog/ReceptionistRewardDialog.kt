/*
 * Shows the points from a ReceptionistReward passed as a Serializable in the arguments Bundle. It
 * is the only one of these dialogs that leaves the default cancelable setting, so back press and
 * outside taps also close it, besides a tap on rootView. show adds it at once and does nothing if
 * the activity is finishing or its state is saved.
 */
package com.obvovik.app.feature.alvorix.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogReceptionistRewardBinding
import app.ui.BaseDialogFragment
import appengine.BackendFactory
import com.obvovik.amo.R
import com.obvovik.app.feature.alvorix.entity.ReceptionistReward

/**
 * Shows the points earned by the receptionist-girl training; a tap anywhere closes it.
 */
class ReceptionistRewardDialog : BaseDialogFragment() {

    /**
     * as? turns a missing or mismatched argument into null, which leaves the layout's texts
     * untouched.
     */
    private val reward by lazy { arguments?.getSerializable("reward") as? ReceptionistReward }

    private val viewBinding by lazy {
        DialogReceptionistRewardBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isCancelable keeps its default here, so the dialog can also be closed by back press or
        // an outside tap.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBinding.rootView
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        val reward = reward
        viewBinding.apply {
            if (reward != null) {
                tvPoint.text = reward.text
                tvPointNum.text = reward.amount
            }
            // Any tap on rootView closes the dialog; no other control is wired.
            rootView.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    companion object {
        /** Shown on the current activity; nothing happens without one. */
        @JvmStatic
        fun show(reward: ReceptionistReward) {
            val activity = BackendFactory.getInstance().fragment ?: return
            // This guard avoids committing a fragment transaction after onSaveInstanceState, which
            // the fragment manager rejects.
            if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
                return
            }
            ReceptionistRewardDialog().apply {
                arguments = Bundle().apply { putSerializable("reward", reward) }
            }.show(activity.supportFragmentManager, ReceptionistRewardDialog::class.simpleName)
        }
    }
}
