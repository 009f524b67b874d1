package com.obvovik.app.feature.profile.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.AvatarVerifyFragmentBinding
import app.ui.BaseBottomSheetDialog
import common.ActivityStack
import com.obvovik.app.feature.verify.activity.VerifyFaceCaptureActivity

/**
 * The avatar check's sheet (user_profile_avatar_verify_fragment): which pictures don't pass, and a
 * button to the face capture, whose confirmed photo (VerifyFaceConfirmEvent) the opener uploads.
 */
class AvatarVerifyBottomSheetDialog : BaseBottomSheetDialog() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AvatarVerifyFragmentBinding.inflate(inflater, container, false)
        binding.imgClose.setOnClickListener { dismiss() }
        binding.button.setOnClickListener {
            startActivity(Intent(requireContext(), VerifyFaceCaptureActivity::class.java))
            dismiss()
        }
        return binding.root
    }

    companion object {
        /** On the activity on top; none, no sheet. */
        @JvmStatic
        fun show() {
            val activity = ActivityStack.getInstance().topActivity ?: return
            AvatarVerifyBottomSheetDialog().show(activity.supportFragmentManager, "AvatarVerifyBottomSheetDialog")
        }
    }
}
