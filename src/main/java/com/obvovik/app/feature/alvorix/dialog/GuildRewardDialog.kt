/*
 * Shows a guild reward that cannot be dismissed by back press or an outside tap. The title text
 * and point amount are passed as strings in the arguments Bundle, so a re-created dialog can still
 * read them. Unlike the AlvoRix dialogs, show adds it at once rather than waiting for resume, and
 * drops it when the activity cannot take a fragment transaction.
 */
package com.obvovik.app.feature.alvorix.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.GuildRewardDialogBinding
import app.ui.BaseDialogFragment
import appengine.BackendFactory
import com.obvovik.amo.R

/**
 * Guild reward pushed by the server: shows its text as the title and the point amount; receive
 * closes it.
 */
class GuildRewardDialog : BaseDialogFragment() {

    /**
     * Lazy reads from arguments; a missing key gives an empty string rather than null.
     */
    private val text by lazy { arguments?.getString("text").orEmpty() }
    /**
     * Kept as the string it was given and shown unformatted in pointNumText.
     */
    private val amount by lazy { arguments?.getString("amount").orEmpty() }

    private val viewBinding by lazy {
        GuildRewardDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBinding.rootView
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        viewBinding.apply {
            titleText.text = text
            pointNumText.text = amount
            receiveText.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    companion object {
        /** Shown on the current activity; nothing happens without one. */
        @JvmStatic
        fun show(text: String, amount: String) {
            val activity = BackendFactory.getInstance().fragment ?: return
            // DialogFragment.show commits a transaction, which the fragment manager rejects after
            // the state is saved, so such calls are dropped instead.
            if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
                return
            }
            GuildRewardDialog().apply {
                arguments = Bundle().apply {
                    putString("text", text)
                    putString("amount", amount)
                }
            }.show(activity.supportFragmentManager, GuildRewardDialog::class.simpleName)
        }
    }
}
