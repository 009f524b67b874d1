package com.obvovik.app.feature.fate.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogMatchBinding
import app.ui.BaseDialogFragment
import com.obvovik.amo.R
import com.obvovik.app.router.Router
import com.obvovik.base.model.User
import image.ImageLoader

/**
 * Two users have liked each other: both avatars ("fromUser" the user, "toUser" the other); Chat now
 * opens the chat with the other user, Swipe more closes the dialog.
 */
class MatchYouDialog : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fromUser = arguments?.getSerializable("fromUser") as? User
        val toUser = arguments?.getSerializable("toUser") as? User
        val binding = DialogMatchBinding.inflate(inflater, container, false)
        ImageLoader.loadImage(binding.imgLeft, fromUser?.avatar)
        ImageLoader.loadImage(binding.imgRight, toUser?.avatar)
        binding.tvChatNow.setOnClickListener {
            toUser?.let { Router.getInstance().openChat(it.uid, null, "match") }
            dismissAllowingStateLoss()
        }
        binding.tvSwipeMore.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    companion object
}
