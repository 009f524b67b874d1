/*
 * Shows a full-screen, non-cancelable greeting card about one other user, built from three
 * arguments (target uid, depth status, text) that the companion's show packs into the fragment's
 * Bundle and the lazy fields read back. Once the view exists, it logs a receipt event at level 1,
 * fills in the avatar, name and message, and labels the button by depth status. The button is the
 * only way out. It logs a click and may hand off to GetMoreIntimateDialog or the pay route when
 * depth status is 2, then dismisses.
 */
package com.obvovik.app.feature.chat.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import appengine.AppResources
import appengine.BackendFactory
import analytics.AnalyticsTracker
import app.binding.GreetingCardDialogBinding
import image.ImageLoader
import app.ui.BaseDialogFragment
import userdata.UserData
import com.obvovik.amo.R
import com.obvovik.app.router.Router
import com.obvovik.base.data.UserInfoDataProvider

class GreetingCardDialog : BaseDialogFragment() {
    /**
     * Each argument is read lazily on first use and is null only when the fragment was created
     * without arguments.
     */
    private val mToUid by lazy {
        arguments?.getString("toUid")
    }
    private val mText by lazy {
        arguments?.getString("text")
    }
    /**
     * Bundle.getInt yields 0 for a missing key, so only a missing Bundle makes this null. The ==
     * checks below on Int? treat null as matching neither 1 nor 2.
     */
    private val mDepthStatus by lazy {
        arguments?.getInt("depthStatus")
    }

    companion object {
        fun show(toUid: String?, depthStatus: Int, text: String) {
            // When BackendFactory has no host, the call silently shows nothing. launchWhenResumed
            // holds creation and show until the host is resumed, so a call made while it is in the
            // background takes effect on return.
            val appCompatActivity = BackendFactory.getInstance().fragment ?: return
            appCompatActivity.lifecycleScope.launchWhenResumed {

                val popup = GreetingCardDialog()
                val bundle = Bundle()
                bundle.putString("toUid", toUid)
                bundle.putInt("depthStatus", depthStatus)
                bundle.putString("text", text)
                popup.arguments = bundle
                // Nothing checks for an existing instance, so each call adds another dialog under
                // the same simple-name tag.
                popup.show(
                    appCompatActivity.supportFragmentManager, GreetingCardDialog::class.simpleName
                )
            }
        }
    }

    private val viewBinding by lazy {
        // Inflated once, on first access from onCreateView, and reused afterwards. Passing false
        // leaves attaching the root to the fragment machinery.
        GreetingCardDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // The style must be set in onCreate, before the dialog window is built. isCancelable
         // false blocks back press and outside touches.
         setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        // Applies the same non-cancelable rule directly to the dialog object, which exists by this
        // point.
        dialog?.setCancelable(false)

        val params = bundleOf("level" to 1)
        AnalyticsTracker.getInstance().logEvent("bind_gift_popup_received", params)

        viewBinding.apply {


            val toUserInfo = UserInfoDataProvider.instance.getCachedUser(mToUid)

            ImageLoader.loadAvatar(
                imgAvatar,
                toUserInfo,
                33,
                true,
                1,
                R.color.colorWhiteNinetyOpacity,
                false
            )

            tvName.text = toUserInfo.name

            tvHeartText.text = mText

            // Depth status 1 gets a literal "OK". Status 2, 0 (missing key) and null all get the
            // localized continue text.
            if (mDepthStatus == 1) {
                tvContinue.text = "OK"
            } else {
                tvContinue.text = AppResources.getString(R.string.continue_bt_text)
            }
        }
        viewBinding.tvContinue.setOnClickListener {

            // With a null uid, the click skips both the analytics event and any routing, but still
            // dismisses.
            mToUid?.let { id ->
                val params = bundleOf("level" to 1)
                AnalyticsTracker.getInstance().logEvent("bind_gift_popup_received_but", params)

                // Only status 2 routes onward. Male users get GetMoreIntimateDialog with that
                // status and an empty text. Others open the pay screen for the uid with level 1
                // and "default", provided the fragment still has an activity.
                if (mDepthStatus == 2) {
                    if (UserData.instance.user.isMale) {
                        mDepthStatus?.let { depthStatus ->
                            GetMoreIntimateDialog.show(id, depthStatus, "")
                        }
                    } else {
                        activity?.let { activity -> Router.getInstance().openBdrPay(activity, id, 1, "default") }
                    }
                }
            }

            // Dismissal comes after any follow-up is requested. The follow-up dialog waits for its
            // own host to be resumed.
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
