/*
 * Shows the intimacy progress from a stored IntimacyInfoJsonEvent. show() packs the uid, source
 * and event into the arguments and waits for the front activity to be resumed, the lazy fields
 * read them back, and onViewCreatedSafelyAfterAppFinishInit fills the avatars and numbers and
 * wires continue. Without an event the avatars and numbers stay as laid out, and continue only
 * closes the dialog.
 */
package com.obvovik.app.feature.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.IntimacyInfoDialogBinding
import app.ui.BaseDialogFragment
import appengine.BackendFactory
import com.obvovik.amo.R
import com.obvovik.app.event.chat.IntimacyInfoJsonEvent
import com.obvovik.app.router.Router
import image.ImageLoader
import userdata.UserData

/**
 * Intimacy progress with one user: both avatars, the current value against the next level's.
 * When the server asks for a gift, continue opens the deep relationship payment page.
 */
class ChatIntimacyInfoDialog : BaseDialogFragment() {

    /**
     * A missing uid becomes an empty string; the arguments are read on first use, after show() has
     * set them.
     */
    private val uid by lazy { arguments?.getString("uid").orEmpty() }
    private val from by lazy { arguments?.getString("from") }
    private val event by lazy { arguments?.getSerializable("event") as? IntimacyInfoJsonEvent }

    private val viewBinding by lazy {
        IntimacyInfoDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBinding.root
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        val info = event
        viewBinding.apply {
            // A missing user counts as not male, so the women view shows.
            val male = UserData.instance.user?.isMale == true
            man.visibility = if (male) View.VISIBLE else View.GONE
            women.visibility = if (male) View.GONE else View.VISIBLE
            if (info != null) {
                ImageLoader.loadImage(ivLeftAvatar, info.depthRelation.fromAvatar)
                ImageLoader.loadImage(ivRightAvatar, info.depthRelation.toAvatar)
                // Negative values show as 0, the bar's max is at least 1, and progress is capped
                // at max: current 150 against target 100 shows "150/100" with a full bar, and
                // target 0 gives max 1 with the text "0/0" when current is 0.
                val current = maxOf(0, info.getCurValue())
                val target = info.getNextLevelValue()
                tvCurrent.text = current.toString()
                tvTarget.text = target.toString()
                tvProgress.text = "$current/$target"
                pbProgress.max = maxOf(1, target)
                pbProgress.progress = minOf(current, pbProgress.max)
            }
            tvContinue.setOnClickListener {
                val host = activity
                // The payment page opens at level 1 only while the dialog is attached and the
                // event asks for a gift; the dialog closes either way.
                if (host != null && info?.giveGift() == true) {
                    Router.getInstance().openBdrPay(host, uid, 1, from)
                }
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun show(uid: String, event: IntimacyInfoJsonEvent, from: String) {
            // With no front activity nothing is shown; launchWhenResumed holds the show until that
            // activity is resumed.
            val activity = BackendFactory.getInstance().fragment ?: return
            activity.lifecycleScope.launchWhenResumed {
                ChatIntimacyInfoDialog().apply {
                    arguments = Bundle().apply {
                        putString("uid", uid)
                        putString("from", from)
                        putSerializable("event", event)
                    }
                }.show(activity.supportFragmentManager, ChatIntimacyInfoDialog::class.simpleName)
            }
        }
    }
}
