package com.obvovik.app.feature.main.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogMineInviteFriendsBinding
import app.ui.BaseDialogFragment
import com.obvovik.app.feature.setting.activity.InviteCodeEditActivity

/** The "me" tab's invite friends dialog: OK leads to the page where a friend's invite code is entered. */
class DialogMineInviteFriends : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogMineInviteFriendsBinding.inflate(inflater, container, false)
        binding.closeLayout.setOnClickListener { dismiss() }
        binding.okButton.setOnClickListener {
            startActivity(Intent(requireContext(), InviteCodeEditActivity::class.java))
            dismiss()
        }
        return binding.root
    }
}
