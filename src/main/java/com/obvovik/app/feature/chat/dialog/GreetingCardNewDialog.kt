/*
 * Shows a full-screen, non-cancelable card with only a message text, logging a level-1 receipt
 * event once its view is ready. The companion's show stores a target uid, a reach flag and the
 * text in the Bundle, and the lazy fields read them back. Its single button dismisses the card
 * and, when the flag is true, opens the gift wall through Router.
 */
package com.obvovik.app.feature.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import appengine.BackendFactory
import app.binding.GreetingCardNewBinding
import app.ui.BaseDialogFragment
import com.obvovik.amo.R
import com.obvovik.app.router.Router

class GreetingCardNewDialog : BaseDialogFragment() {
    private val mToUid: String by lazy {
        arguments?.getString("toUid") ?: ""
    }
    private val mText: String? by lazy {
        arguments?.getString("text")
    }
    private val mIsReachDepthStatus: Boolean? by lazy {
        // Bundle.getBoolean gives false for a missing key, so this is null only without arguments.
        // The check below uses == true, so null acts like false.
        arguments?.getBoolean("isReachDepthStatus")
    }

    companion object {
        fun show(toUid: String?, isReachDepthStatus: Boolean, text: String) {
            val appCompatActivity = BackendFactory.getInstance().fragment ?: return
            // If BackendFactory has no host, nothing is shown. Otherwise the dialog is created and
            // shown once the host is resumed.
            appCompatActivity.lifecycleScope.launchWhenResumed {

                val popup = GreetingCardNewDialog()
                val bundle = Bundle()
                bundle.putString("toUid", toUid)
                bundle.putBoolean("isReachDepthStatus", isReachDepthStatus)
                bundle.putString("text", text)
                popup.arguments = bundle
                popup.show(
                    appCompatActivity.supportFragmentManager, GreetingCardNewDialog::class.simpleName
                )
            }
        }
    }

    private val viewBinding by lazy {
        GreetingCardNewBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
        // Set before the dialog exists, so back press and outside touches cannot close it. The
        // button is the only exit.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        dialog?.setCancelable(false)
        val params = bundleOf("level" to 1)
        AnalyticsTracker.getInstance().logEvent("bind_gift_popup_received", params)

        viewBinding.tvText.text = mText


        viewBinding.tvContinue.setOnClickListener {
            // Dismissal runs first and always. The gift wall then opens only when the flag is true
            // and an activity is still attached; otherwise the listener returns there.
            dismiss()
            if (mIsReachDepthStatus == true){
                Router.getInstance().goGiftWallActivity(activity?:return@setOnClickListener)
            }
        }
    }
}
