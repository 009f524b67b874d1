/*
 * Builds the card from its binding, filling title, name, message and avatar from the "card"
 * argument when one is present, and wires close and accept. The room id and page source come from
 * "key_room_id" and "key_page_from"; accept passes both to RoomActivity.joinRoom and then
 * dismisses. The window uses a full-screen dim style and sits at the top of the screen.
 */
package com.obvovik.app.feature.lantaren.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.LantaRenRecommendCardBinding
import app.ui.BaseDialogFragment
import com.bumptech.glide.Glide
import com.obvovik.amo.R
import com.obvovik.app.feature.lantaren.activity.RoomActivity
import com.obvovik.app.feature.lantaren.entity.RecommendCardMessageEntity

/**
 * Card inviting the user into a recommended party room ("key_room_id"); accept joins the room,
 * close dismisses. The card text comes from the "card" argument.
 */
class RoomRecommendCardDialog : BaseDialogFragment() {

    /**
     * Arguments are read lazily on first use, after the fragment already holds them.
     */
    private val roomId by lazy { arguments?.getString("key_room_id") }
    private val pageFrom by lazy { arguments?.getString("key_page_from") }
    private val card by lazy { arguments?.getSerializable("card") as? RecommendCardMessageEntity }

    /**
     * Inflated once, on the first access from onCreateView; later accesses reuse the same views.
     */
    private val viewBinding by lazy {
        LantaRenRecommendCardBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, which is when the style has to be in place
        // to take effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.TOP)
    }

    /**
     * With no card the text and avatar views stay as inflated; both buttons still work.
     */
    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        viewBinding.apply {
            card?.let {
                tvTitle.text = it.cardTitle.orEmpty()
                tvName.text = it.name.orEmpty()
                tvMessage.text = it.cardMessage.orEmpty()
                Glide.with(ivAvatar).load(it.avatar).into(ivAvatar)
            }
            ivClose.setOnClickListener { dismissAllowingStateLoss() }
            tvAccept.setOnClickListener {
                (activity as? FragmentActivity)?.let { RoomActivity.joinRoom(it, roomId, pageFrom) }
                // dismissAllowingStateLoss lets the card close even after the host's state is
                // saved.
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /** Number of cards shown so far; part of each card's fragment tag. */
        @JvmStatic
        var showCount = 0
    }
}
