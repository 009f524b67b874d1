/*
 * A dialog the user cannot dismiss by back press or an outside tap. It fills its title,
 * description, reward text and button label from whatever recruit info is cached. Unlike the
 * after-verify tip, it does not compare flowKey and takes no arguments. Continue opens the
 * authentication screen and then closes the dialog; close only closes it.
 */
package com.obvovik.app.feature.alvorix.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.AlvoRixGuideVerifyDialogBinding
import app.ui.BaseDialogFragment
import appengine.BackendFactory
import com.obvovik.amo.R
import com.obvovik.app.feature.alvorix.data.AlvoRixData
import com.obvovik.app.router.Router

/**
 * New-task step "verify": invites the user to verify herself; continue opens the verification page.
 * Texts come from the cached recruit info.
 */
class AlvoRixGuideVerifyDialog : BaseDialogFragment() {

    private val viewBinding by lazy {
        AlvoRixGuideVerifyDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBinding.root
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        // Read once when the view is built; later changes to the cache do not update the texts
        // shown.
        val info = AlvoRixData.recruitInfo
        viewBinding.apply {
            if (info != null) {
                tvTitle.text = info.title
                tvDesc.text = info.content
                // rewardInfo.rewardDesc goes into tvPrice as it is, with no formatting.
                tvPrice.text = info.rewardInfo.rewardDesc
                if (info.buttonDesc.isNotEmpty()) {
                    tvContinue.text = info.buttonDesc
                }
            }
            imgClose.setOnClickListener { dismissAllowingStateLoss() }
            tvContinue.setOnClickListener {
                // If the fragment is no longer attached, navigation is skipped but the dialog
                // still dismisses.
                activity?.let { Router.getInstance().openAuthentication(it, null) }
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun show() {
            // Does nothing without a current activity; otherwise waits until it is resumed before
            // showing.
            val activity = BackendFactory.getInstance().fragment ?: return
            activity.lifecycleScope.launchWhenResumed {
                AlvoRixGuideVerifyDialog().show(activity.supportFragmentManager, AlvoRixGuideVerifyDialog::class.simpleName)
            }
        }
    }
}
