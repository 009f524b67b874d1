/*
 * Shows a training offer that cannot be dismissed by back press or an outside tap. The offer is
 * passed as a Serializable ReceptionistInfo in the arguments Bundle and read back lazily, so a
 * re-created dialog gets it again. The dialog shows the title, reward text and button label;
 * continue opens routeUrl when it is a web address, and the dialog then closes.
 */
package com.obvovik.app.feature.alvorix.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ReceptionistTopicBinding
import app.ui.BaseDialogFragment
import appengine.BackendFactory
import com.obvovik.amo.R
import com.obvovik.app.feature.alvorix.entity.ReceptionistInfo
import com.obvovik.app.router.Router

/**
 * Offers the receptionist-girl training topic; continue opens the offer's route when it is a web
 * address.
 */
class ReceptionistGirlTopicDialog : BaseDialogFragment() {

    /**
     * as? yields null when the argument is missing or of another type, instead of throwing; the
     * layout's texts then stay and continue only closes.
     */
    private val info by lazy { arguments?.getSerializable("info") as? ReceptionistInfo }

    private val viewBinding by lazy {
        ReceptionistTopicBinding.inflate(layoutInflater, container, false)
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
        // A local copy lets the compiler smart-cast the lazy value after the null check.
        val info = info
        viewBinding.apply {
            if (info != null) {
                tvTitle.text = info.title
                // Only rewardDesc is shown as the money text; the offer's content field is not
                // displayed here.
                tvMoney.text = info.rewardDesc
                if (info.buttonDesc.isNotEmpty()) {
                    tvContinue.text = info.buttonDesc
                }
            }
            imgClose.setOnClickListener { dismissAllowingStateLoss() }
            tvContinue.setOnClickListener {
                val url = info?.routeUrl.orEmpty()
                val host = activity
                // A route that does not start with "http" is ignored, but the dialog still closes.
                if (host != null && url.startsWith("http")) {
                    Router.getInstance().openWeb(host, url)
                }
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /** Shown on the current activity; nothing happens without one. */
        @JvmStatic
        fun show(info: ReceptionistInfo) {
            val activity = BackendFactory.getInstance().fragment ?: return
            // A finishing activity or saved state drops the dialog, since the show transaction
            // could not be committed then.
            if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
                return
            }
            ReceptionistGirlTopicDialog().apply {
                arguments = Bundle().apply { putSerializable("info", info) }
            }.show(activity.supportFragmentManager, ReceptionistGirlTopicDialog::class.simpleName)
        }
    }
}
