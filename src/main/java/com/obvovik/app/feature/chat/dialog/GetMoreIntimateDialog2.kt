/*
 * Shows the same layout as GetMoreIntimateDialog for the second level: the other user's cached
 * avatar, an exit button that closes, and continue that opens the deep relationship payment page
 * for toUid at level 2 with the source "default". show() puts toUid and depthStatus into the
 * arguments and waits for the front activity to be resumed.
 */
package com.obvovik.app.feature.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.DialogChatDeepRelationshipL1InterceptBinding
import app.ui.BaseDialogFragment
import appengine.BackendFactory
import com.obvovik.amo.R
import com.obvovik.app.router.Router
import com.obvovik.base.data.UserInfoDataProvider
import image.ImageLoader

/**
 * Second-level variant of GetMoreIntimateDialog, opened from the level-2 greeting card: continue opens the deep relationship payment page at level 2.
 */
class GetMoreIntimateDialog2 : BaseDialogFragment() {

    /**
     * A missing toUid becomes an empty string.
     */
    private val toUid by lazy { arguments?.getString("toUid").orEmpty() }

    private val viewBinding by lazy {
        DialogChatDeepRelationshipL1InterceptBinding.inflate(layoutInflater, container, false)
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
            // A user missing from the cache gives the loader a null avatar.
            ImageLoader.loadImage(avatar, UserInfoDataProvider.instance.getCachedUser(toUid)?.avatar)
            tvActionExit.setOnClickListener { dismissAllowingStateLoss() }
            tvActionContinue.setOnClickListener {
                // The activity may be gone by the time of the tap; then only the dismiss runs.
                activity?.let { Router.getInstance().openBdrPay(it, toUid, 2, "default") }
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun show(toUid: String, depthStatus: Int) {
            val activity = BackendFactory.getInstance().fragment ?: return
            // launchWhenResumed keeps the show pending while the activity is not resumed, so the
            // dialog appears only once it is; with no front activity nothing is shown.
            activity.lifecycleScope.launchWhenResumed {
                GetMoreIntimateDialog2().apply {
                    arguments = Bundle().apply {
                        putString("toUid", toUid)
                        putInt("depthStatus", depthStatus)
                        
                    }
                }.show(activity.supportFragmentManager, GetMoreIntimateDialog2::class.simpleName)
            }
        }
    }
}
