/*
 * Shows a full-screen dimmed dialog for a like-or-reply notice. show() puts the entity into the
 * arguments and adds the dialog once the host activity is resumed. The view then takes its title,
 * text and avatar from that entity. Both action buttons open a page with a source string built
 * from the entity's type, and then close the dialog.
 */
package com.obvovik.app.feature.moment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.ViewInteractionAttentionBinding
import app.ui.BaseDialogFragment
import appengine.BackendFactory
import com.bumptech.glide.Glide
import com.obvovik.amo.R
import com.obvovik.app.feature.moment.model.LikeOrReplyUserEntity
import com.obvovik.app.router.Router

/**
 * Tells the user that someone liked or replied to her: the other user's avatar with the push's
 * title and text. Reply opens the chat with that user; the profile button opens her page.
 */
class WhoLikeOrReplyYouDialog : BaseDialogFragment() {

    /**
     * Read lazily from the arguments that show() sets. It is null when the key is missing or holds
     * another type, and then the texts fall back to empty strings.
     */
    private val entity by lazy { arguments?.getSerializable("entity") as? LikeOrReplyUserEntity }

    private val viewBinding by lazy { ViewInteractionAttentionBinding.inflate(layoutInflater, container, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBinding.root
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        val item = entity
        val user = item?.user
        viewBinding.apply {
            tvTitle.text = item?.title.orEmpty()
            tvContent.text = item?.content.orEmpty()
            Glide.with(avatar).load(user?.avatar).into(avatar)
            // dismissAllowingStateLoss lets a tap that comes after the state is saved close the
            // dialog without throwing.
            ivClose.setOnClickListener { dismissAllowingStateLoss() }
            ivPoliteReply.setOnClickListener {
                // The source tag is "like_or_reply_" plus the type, for example
                // "like_or_reply_reply". Without a user no chat opens, but the dialog still
                // closes.
                user?.let { Router.getInstance().openChat(it.uid, null, "like_or_reply_" + item.type) }
                dismissAllowingStateLoss()
            }
            ivFollowHer.setOnClickListener {
                val host = activity
                if (host != null && user != null) {
                    // Needs both the activity and the user; otherwise only the dismiss below runs.
                    Router.getInstance().openAmoUser(host, user, "like_or_reply_" + item.type)
                }
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun show(entity: LikeOrReplyUserEntity) {
            // An entity without a user has nothing to show or open, so no dialog is created.
            if (entity.user == null) {
                return
            }
            val activity = BackendFactory.getInstance().fragment ?: return
            // launchWhenResumed holds the fragment transaction until the activity is resumed.
            activity.lifecycleScope.launchWhenResumed {
                WhoLikeOrReplyYouDialog().apply {
                    arguments = Bundle().apply { putSerializable("entity", entity) }
                }.show(activity.supportFragmentManager, WhoLikeOrReplyYouDialog::class.simpleName)
            }
        }
    }
}
