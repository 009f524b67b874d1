/*
 * A dialog the user cannot dismiss by back press or an outside tap. It takes its title, content
 * and button label from the cached recruit info without checking flowKey. show needs no arguments
 * and waits for the current activity to be resumed. Continue opens the route when it is a web
 * address and always closes the dialog.
 */
package com.obvovik.app.feature.alvorix.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.AlvoRixRewardDialogBinding
import app.ui.BaseDialogFragment
import appengine.BackendFactory
import com.obvovik.amo.R
import com.obvovik.app.feature.alvorix.data.AlvoRixData
import com.obvovik.app.router.Router

/**
 * Primary-task step "withdrawPop": tells the user her earnings can be withdrawn; continue opens the
 * recruit info's route (the withdraw page) when it is a web address.
 */
class AlvoRixWithdrawCashDialog : BaseDialogFragment() {

    private val viewBinding by lazy {
        AlvoRixRewardDialogBinding.inflate(layoutInflater, container, false)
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
        // Read once at view creation; if the cache is empty, the layout's own texts stay.
        val info = AlvoRixData.recruitInfo
        viewBinding.apply {
            if (info != null) {
                tvTitle.text = info.title
                // The content goes into tvDesc2; no other description view is set here.
                tvDesc2.text = info.content
                if (info.buttonDesc.isNotEmpty()) {
                    tvContinue.text = info.buttonDesc
                }
            }
            imgClose.setOnClickListener { dismissAllowingStateLoss() }
            tvContinue.setOnClickListener {
                val url = info?.routeUrl.orEmpty()
                val host = activity
                // For example, a route starting with "https" opens the web page, while an empty
                // route skips straight to dismissal.
                if (host != null && url.startsWith("http")) {
                    Router.getInstance().openWeb(host, url)
                }
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun show() {
            // No current activity means no dialog; launchWhenResumed defers the show until the
            // activity is resumed.
            val activity = BackendFactory.getInstance().fragment ?: return
            activity.lifecycleScope.launchWhenResumed {
                AlvoRixWithdrawCashDialog().show(activity.supportFragmentManager, AlvoRixWithdrawCashDialog::class.simpleName)
            }
        }
    }
}
