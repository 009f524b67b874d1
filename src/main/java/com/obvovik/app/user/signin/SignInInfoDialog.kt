/*
 * Success popup shown after signing in: it fills text, reward and icon from a PopInfo passed under
 * "data", and logs its showing and each button click. The history button sets viewHistoryClicked
 * before dismissing, and onDismiss posts SignInDialogCloseEvent only when that flag is set, so
 * closing by other means posts nothing.
 */
package com.obvovik.app.user.signin

import android.content.DialogInterface
import android.os.Bundle
import com.bumptech.glide.Glide
import com.obvovik.app.base.mvvm.BaseViewBindingDialog
import com.obvovik.app.base.mvvm.DialogUtils
import com.obvovik.app.events.user.signin.SignInDialogCloseEvent
import com.obvovik.app.events.user.signin.SignInInfoJsonEvent
import databinding.SignInInfoBinding
import analytics.AnalyticsTracker
import viewclick.setOnViewClickListener

class SignInInfoDialog : BaseViewBindingDialog<SignInInfoBinding>() {
    /**
     * Set only by the history button and read in onDismiss.
     */
    private var viewHistoryClicked: Boolean = false

    override fun bindPopInfo(data: Bundle?) {
        // A missing bundle, a missing entry or a value of another type all throw here.
        val popInfo = (data?.getSerializable("data") as? SignInInfoJsonEvent.PopInfo)
            ?: throw IllegalArgumentException("data must not be null")
        val binding = requireBinding()
        binding.tvText.text = popInfo.text
        binding.tvReward.text = popInfo.reward
        Glide.with(requireContext())
            .load(popInfo.rewardIcon)
            .into(binding.ivRewardIcon)
    }

    override fun setupViewsClickListener() {
        val binding = requireBinding()
        binding.tvView.setOnViewClickListener {
            // The flag is set before dismiss() so that onDismiss sees it.
            viewHistoryClicked = true
            dismiss()
            Bundle().apply {
                putString("from_scenes", "sign_in_success_popup")
                putString("func_type", "sign_in")
                putString("btn_type", "view_history_record_btn")
            }.let {
                AnalyticsTracker.getInstance().track("all_popup_btn_click", it)
            }
        }
        binding.ivClose.setOnViewClickListener {
            dismiss()
            Bundle().apply {
                putString("from_scenes", "sign_in_success_popup")
                putString("func_type", "sign_in")
                putString("btn_type", "close")
            }.let {
                AnalyticsTracker.getInstance().track("all_popup_btn_click", it)
            }
        }
    }

    override fun setupDialogWindow() {
        // The popup-show event is logged as the window is set up.
        DialogUtils.Style.applyTo(this)
        setTransparentBackground()
        Bundle().apply {
            putString("from_scenes", "sign_in_success_popup")
            putString("func_type", "sign_in")
        }.let {
            AnalyticsTracker.getInstance().track("all_popup_show", it)
        }
    }

    /**
     * Runs however the dialog is closed, which is why the flag decides whether to post.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (viewHistoryClicked) {
            SignInDialogCloseEvent().post()
        }
    }

    companion object
}
