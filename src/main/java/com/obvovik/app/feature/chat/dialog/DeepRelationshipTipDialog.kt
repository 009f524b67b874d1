/*
 * Shows the deep relationship tip. show() stores the uid and level in the arguments and shows the
 * dialog once the front activity is resumed; on view creation the dialog draws the current user's
 * avatar on the left and the other user's cached avatar on the right. Continue hands the uid to
 * Router.openReachIntimacy and closes the dialog.
 */
package com.obvovik.app.feature.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.DeepRelationshipIntimateBinding
import app.ui.BaseDialogFragment
import appengine.BackendFactory
import com.obvovik.amo.R
import com.obvovik.app.router.Router
import com.obvovik.base.data.UserInfoDataProvider
import image.ImageLoader
import userdata.UserData

/**
 * Tells the user she reached a deep relationship level with another user; continue opens the
 * intimacy page of that relationship.
 */
class DeepRelationshipTipDialog : BaseDialogFragment() {

    /**
     * Read lazily from the arguments; a missing uid becomes an empty string.
     */
    private val uid by lazy { arguments?.getString("uid").orEmpty() }

    private val viewBinding by lazy {
        DeepRelationshipIntimateBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBinding.root
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        viewBinding.apply {
            val me = UserData.instance.user
            // Without a logged-in user the women view is shown.
            val male = me?.isMale == true
            man.visibility = if (male) View.VISIBLE else View.GONE
            women.visibility = if (male) View.GONE else View.VISIBLE
            ImageLoader.loadImage(ivLeftAvatar, me?.avatar)
            // Only the user cache is read; a user missing from it gives the loader a null avatar.
            ImageLoader.loadImage(ivRightAvatar, UserInfoDataProvider.instance.getCachedUser(uid)?.avatar)
            tvContinue.setOnClickListener {
                // If the dialog is no longer attached there is no activity and nothing opens, but
                // it still dismisses.
                activity?.let { Router.getInstance().openReachIntimacy(it, uid) }
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun show(uid: String, level: Int) {
            val activity = BackendFactory.getInstance().fragment ?: return
            // launchWhenResumed defers the show until the activity is resumed; with no front
            // activity the call returns before this.
            activity.lifecycleScope.launchWhenResumed {
                DeepRelationshipTipDialog().apply {
                    arguments = Bundle().apply {
                        putString("uid", uid)
                        putInt("level", level)
                    }
                }.show(activity.supportFragmentManager, DeepRelationshipTipDialog::class.simpleName)
            }
        }
    }
}
