package com.obvovik.app.feature.videocall.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ChatCallMenuBinding
import app.ui.BaseBottomSheetDialog

/**
 * Bottom menu of the chat page's call button: voice call, video call or cancel. The choice goes to
 * [listener]; the menu closes either way.
 */
class ChatCallMenuDialog(private val listener: OnCallTypeSelectListener?) : BaseBottomSheetDialog() {

    /** Re-created by the system: no listener, so the menu only closes. */
    constructor() : this(null)

    interface OnCallTypeSelectListener {
        fun onVoiceCall()
        fun onVideoCall()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ChatCallMenuBinding.inflate(inflater, container, false)
        binding.voiceCall.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onVoiceCall()
        }
        binding.videoCall.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onVideoCall()
        }
        binding.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    companion object
}
