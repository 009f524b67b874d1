/*
 * Shows a full-screen, non-cancelable greeting card pairing the current user's avatar on the left
 * with the target user's on the right, over the passed text. The companion's show stores the uid,
 * depth status and text in the Bundle, and the lazy fields read them back when the view is filled.
 * Analytics and pay routing here carry level 2. On the button, status 2 leads male users to
 * GetMoreIntimateDialog2 and others to the pay screen, and the card always dismisses afterwards.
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
import app.binding.GreetingCardBinding
import image.ImageLoader
import app.ui.BaseDialogFragment
import userdata.UserData
import com.obvovik.amo.R
import com.obvovik.app.router.Router
import com.obvovik.base.data.UserInfoDataProvider

class GreetingCardDialog2 : BaseDialogFragment() {
    private val mToUid by lazy {
        arguments?.getString("toUid")
    }
    private val mText by lazy {
        arguments?.getString("text")
    }
    /**
     * This is null only without arguments, since getInt returns 0 for an absent key. So a status
     * of 0 behaves like any value other than 1 or 2.
     */
    private val mDepthStatus by lazy {
        arguments?.getInt("depthStatus")
    }

    companion object {
        fun show(toUid: String?, depthStatus: Int, text: String) {
            val appCompatActivity = BackendFactory.getInstance().fragment ?: return
            // Shows nothing if BackendFactory has no host. Otherwise creation waits until the
            // host's lifecycle is resumed.
            appCompatActivity.lifecycleScope.launchWhenResumed {

                val popup = GreetingCardDialog2()
                val bundle = Bundle()
                bundle.putString("toUid", toUid)
                bundle.putInt("depthStatus", depthStatus)
                bundle.putString("text", text)
                popup.arguments = bundle
                popup.show(
                    appCompatActivity.supportFragmentManager, GreetingCardDialog2::class.simpleName
                )
            }
        }
    }

    private val viewBinding by lazy {
        GreetingCardBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // Applied in onCreate so the dialog is built with the full-screen dim style. Together
         // with isCancelable, only tvContinue can close the card.
         setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        dialog?.setCancelable(false)
        val params=  bundleOf("level" to 2)
        AnalyticsTracker.getInstance().logEvent("bind_gift_popup_received",params)
        // The target's cached info is fetched once, before binding, and used only for the right
        // avatar. Unlike the level-1 card, no name is shown.
        val toUserInfo = UserInfoDataProvider.instance.getCachedUser(mToUid)

        viewBinding.apply {

            // The left avatar always uses the signed-in user from UserData, not anything passed in
            // arguments.
            ImageLoader.loadAvatar(
                imgAvatarLeft,
                UserData.instance.user,
                33,
                true,
                1,
                R.color.colorWhiteNinetyOpacity,
                false
            )

            ImageLoader.loadAvatar(
                imgAvatarRight,
                toUserInfo,
                33,
                true,
                1,
                R.color.colorWhiteNinetyOpacity,
                false
            )

            tvHeartText.text = mText

            // Status 1 shows the common_ok string. Every other value, including 0 and null, shows
            // the continue text.
            if (mDepthStatus == 1) {
                tvContinue.text = getString(R.string.common_ok)
            } else {
                tvContinue.text = AppResources.getString(R.string.continue_bt_text)
            }
        }
        viewBinding.tvContinue.setOnClickListener {
            // A null uid skips the click event and routing, but the dialog still dismisses below.
            mToUid?.let { id ->
                val params = bundleOf("level" to 2)
                AnalyticsTracker.getInstance().logEvent("bind_gift_popup_received_but",params)

                if (mDepthStatus == 2) {
                    // Here depthStatus is already known to be 2, so GetMoreIntimateDialog2 always
                    // receives 2. The pay route for non-male users passes level 2 and needs a live
                    // activity, or it is skipped.
                    if (UserData.instance.user.isMale) {
                        mDepthStatus?.let { depthStatus ->
                            GetMoreIntimateDialog2.show(id, depthStatus)
                        }
                    } else {
                        activity?.let {activity-> Router.getInstance().openBdrPay(activity, id, 2, "default") }
                    }
                }
            }
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
