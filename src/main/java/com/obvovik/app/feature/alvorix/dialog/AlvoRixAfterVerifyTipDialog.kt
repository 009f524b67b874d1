/*
 * A full-screen dialog fragment that the user cannot dismiss by back press or an outside tap. It
 * fills its texts from the shared AlvoRixData.recruitInfo cache, but only when the cached flowKey
 * equals the key given to show. The key travels in the arguments Bundle, so a dialog the system
 * re-creates still has it. Close and continue both end in dismissAllowingStateLoss, and continue
 * may first open a web page.
 */
package com.obvovik.app.feature.alvorix.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.AlvoRixVerifyTipDialogBinding
import app.ui.BaseDialogFragment
import appengine.BackendFactory
import com.obvovik.amo.R
import com.obvovik.app.feature.alvorix.data.AlvoRixData
import com.obvovik.app.router.Router

/**
 * New-task step after verification (flowKey "verifyReward"): tells the user the reward is ready.
 * Continue opens the recruit info's route when it is a web address.
 */
class AlvoRixAfterVerifyTipDialog : BaseDialogFragment() {

    /**
     * Lazy, so it is read after show has filled the arguments; a missing argument yields an empty
     * key.
     */
    private val flowKey by lazy { arguments?.getString("flowKey").orEmpty() }

    private val viewBinding by lazy {
        AlvoRixVerifyTipDialogBinding.inflate(layoutInflater, container, false)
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
        // Only the info of the same step is shown; a newer step leaves the layout's texts.
        val info = AlvoRixData.recruitInfo?.takeIf { it.flowKey == flowKey }
        viewBinding.apply {
            if (info != null) {
                titleText.text = info.title
                descText.text = info.content
                // An empty buttonDesc keeps the label that the layout already has.
                if (info.buttonDesc.isNotEmpty()) {
                    continueText.text = info.buttonDesc
                }
            }
            closeImage.setOnClickListener { dismissAllowingStateLoss() }
            continueText.setOnClickListener {
                val url = info?.routeUrl.orEmpty()
                val host = activity
                // Only a route starting with "http" opens a page; an empty or other route, or no
                // info, just closes the dialog.
                if (host != null && url.startsWith("http")) {
                    Router.getInstance().openWeb(host, url)
                }
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun show(flowKey: String) {
            // With no current activity, nothing is shown. launchWhenResumed waits until that
            // activity is resumed before adding the fragment, so it is never shown on a paused
            // screen.
            val activity = BackendFactory.getInstance().fragment ?: return
            activity.lifecycleScope.launchWhenResumed {
                AlvoRixAfterVerifyTipDialog().apply {
                    arguments = Bundle().apply { putString("flowKey", flowKey) }
                }.show(activity.supportFragmentManager, AlvoRixAfterVerifyTipDialog::class.simpleName)
            }
        }
    }
}
