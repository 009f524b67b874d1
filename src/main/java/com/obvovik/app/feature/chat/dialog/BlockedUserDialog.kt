package com.obvovik.app.feature.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.BaseDialogFragment
import binding.AmoNormalDialogBinding
import com.obvovik.amo.R

/** Tells the user that the account is blocked (server error 100014); its button closes it. */
class BlockedUserDialog : BaseDialogFragment() {

    companion object {
        /** The server error code that makes NetworkErrorRouter show this dialog. */
        @JvmField
        val stateCode = 100014
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AmoNormalDialogBinding.inflate(inflater, container, false)
        binding.titleText.setText(R.string.blocked_user_title)
        binding.content.setText(R.string.blocked_user_content)
        binding.subtitleText.visibility = View.GONE
        binding.btRight.visibility = View.GONE
        binding.btLeft.setText(android.R.string.ok)
        binding.btLeft.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }
}
