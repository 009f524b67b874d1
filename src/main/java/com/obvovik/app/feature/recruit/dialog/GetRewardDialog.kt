package com.obvovik.app.feature.recruit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.GuildRewardDialogBinding
import app.ui.BaseDialogFragment
import appengine.BackendFactory
import com.obvovik.amo.R
import com.obvovik.app.feature.alvorix.data.AlvoRixData
import com.obvovik.app.router.Router

/**
 * Invites the user to apply as a chat member and claim the recruit reward: title and reward from
 * the cached recruit info; receive opens the recruit page (its route) when it is a web address.
 */
class GetRewardDialog : BaseDialogFragment() {

    private val viewBinding by lazy { GuildRewardDialogBinding.inflate(layoutInflater, container, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBinding.root
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        val info = AlvoRixData.recruitInfo
        viewBinding.apply {
            if (info != null) {
                titleText.text = info.title
                pointNumText.text = info.rewardInfo.rewardDesc
                if (info.buttonDesc.isNotEmpty()) {
                    receiveText.text = info.buttonDesc
                }
            }
            receiveText.setOnClickListener {
                val url = info?.routeUrl.orEmpty()
                val host = activity
                if (host != null && url.startsWith("http")) {
                    Router.getInstance().openWeb(host, url)
                }
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /** [from] tells how it was opened, e.g. "autoShow" for the server push. */
        fun show(from: String) {
            val activity = BackendFactory.getInstance().fragment ?: return
            activity.lifecycleScope.launchWhenResumed {
                GetRewardDialog().apply { arguments = Bundle().apply { putString("from", from) } }
                    .show(activity.supportFragmentManager, GetRewardDialog::class.simpleName)
            }
        }
    }
}
