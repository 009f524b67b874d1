package com.obvovik.app.feature.videocall.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.HangupConfirmDialogBinding
import app.rallatro.HangUpEventSubscriber
import app.ui.BaseDialogFragment
import com.obvovik.amo.R
import com.obvovik.base.event.AppEventBus

/**
 * Asks before a call is hung up: the right button hangs up (onConfirm), the left one keeps the call.
 * Answers to this dialog's requests carry requestTag.
 */
class HangUpConfirmDialog(private val onConfirm: (() -> Unit)?) : BaseDialogFragment() {

    /** Re-created by the system: no action, so both buttons only close it. */
    constructor() : this(null)

    val requestTag = Any()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HangupConfirmDialogBinding.inflate(inflater, container, false)
        binding.btLeft.setText(R.string.call_hang_up_cancel)
        binding.btRight.setText(R.string.call_hang_up)
        binding.btLeft.setOnClickListener { dismissAllowingStateLoss() }
        binding.btRight.setOnClickListener {
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }
        AppEventBus.bindContainerAndHandler(this, HangUpEventSubscriber(this))
        return binding.root
    }
}
