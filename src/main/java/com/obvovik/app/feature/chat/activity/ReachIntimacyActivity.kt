/*
 * Shows the intimacy level between the current user and the toUid extra. The page asks its view
 * model for the data and fills in avatars, levels, a read-only progress bar and an unlock button
 * each time the LiveData emits. The unlock button opens BDRPayActivity for the same user. The page
 * also binds DepthSendGiftEventHandler, records the first visit in MMKV and sends a page-enter
 * tracking event.
 */
package com.obvovik.app.feature.chat.activity

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.tencent.mmkv.MMKV
import com.obvovik.amo.R
import com.obvovik.app.base.mvvm.BaseViewModelActivity
import com.obvovik.app.feature.chat.vm.ReachIntimacyViewModel
import com.obvovik.base.utils.extensions.dpToPx
import com.obvovik.base.event.AppEventBus
import app.utils.TranslateUtil
import h8.AppContext
import app.binding.ReachIntimacyBinding
import app.util3.createTrackEvent
import app.util3.putParam
import app.chat.listener.DepthSendGiftEventHandler

class ReachIntimacyActivity :
    BaseViewModelActivity<ReachIntimacyBinding, ReachIntimacyViewModel>() {

    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)

        super.setTranslucent()
        super.setLightStatusBar()
        initToolbar(R.drawable.icon_toolbar_action_back_dark)

        val kv = MMKV.c()
        val height =
            Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        // This is the same notch lookup as the chat screen, but here it sets the top bar's top
        // margin rather than its padding.
        val notchHeight = kv.getInt(
            "key_notch_height",
            if (height > 0) Resources.getSystem().getDimensionPixelSize(height) else 0
        )


        (viewBinding?.topBar?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply { topMargin = notchHeight }


        // A missing extra becomes an empty uid in the request.
        val toUid = intent.getStringExtra("toUid") ?: ""
        viewModel?.getIntimacyInfo(toUid)

        AppEventBus.bindContainerAndHandler(this, DepthSendGiftEventHandler(this))

        // The observer runs on each emission and rebinds every view.
        viewModel?.intimacyInfoLiveData?.observe(this) { event ->

            viewBinding?.apply {
                val depthRelation = event.depthRelation

                // The left avatar shows the other user (toAvatar) and the right avatar shows
                // fromAvatar.
                Glide.with(ivLeftAvatar).load(depthRelation.toAvatar).into(ivLeftAvatar)
                Glide.with(ivRightAvatar).load(depthRelation.fromAvatar).into(ivRightAvatar)
                tvDepthRelationTime.text =
                    TranslateUtil.formatTime(depthRelation.relationTime)
                tvCurrentIntimacyTitle.text = AppContext.context.getString(
                    R.string.current_intimacy,
                    depthRelation.curValue
                )
                tvNextIntimacyTitle.text =
                    AppContext.context.getString(
                        R.string.next_intimacy,
                        depthRelation.nextDistance
                    )
                tvCurrentIntimacyValue.text = depthRelation.curLevel
                tvNextIntimacyValue.text = depthRelation.nextLevel


                // scale is a fraction turned into a percentage with truncation, so 0.456 becomes
                // 45.
                val scaleSeekBar = (depthRelation.scale.toFloat() * 100f).toInt()
                with(progressBarIntimacy) {
                    setProgress(scaleSeekBar)

                    // Above 90 the thumb uses the slide drawable, and 90 or below uses the circle
                    // drawable.
                    if (scaleSeekBar > 90) {
                        thumb = getDrawable(R.drawable.ic_reach_intimacy_progress_slide)
                    } else {
                        thumb = getDrawable(R.drawable.ic_reach_intimacy_progress_slide_circle)
                    }
                    // Only exactly 0 sets an 18 dp left padding and only exactly 100 sets an 18 dp
                    // right padding; any other value keeps the current padding, including padding
                    // set by an earlier emission.
                    if (scaleSeekBar == 0) {
                        setPadding(18.dpToPx().toInt(), paddingTop, paddingRight, paddingBottom)
                    }
                    if (scaleSeekBar == 100) {
                        setPadding(paddingLeft, paddingTop, 18.dpToPx().toInt(), paddingBottom)
                    }
                    // The bar only displays progress and ignores touches
                    setOnTouchListener { _, _ -> true }
                }

                val unlockButton = depthRelation.unlockButton
                viewBinding?.apply {
                    // When unlocked, the button is fully opaque and opens the pay page; otherwise
                    // it is dimmed to 0.3 and its click listener is removed.
                    if (unlockButton) {
                        llUnlockNow.alpha = 1f
                        llUnlockNow.setOnClickListener {
                            // This forwards the raw toUid extra, which may be null, not the
                            // empty-string fallback.
                            startActivity(
                                Intent(this@ReachIntimacyActivity, BDRPayActivity::class.java)
                                    .putExtra("toUid", intent.getStringExtra("toUid"))
                            )
                        }
                    } else {
                        llUnlockNow.alpha = 0.3f
                        llUnlockNow.setOnClickListener(null)
                    }
                }
            }

        }

        // The default is true, and false is written on the first visit, so only the first entry
        // reports true.
        val isFirstTime = MMKV.c().getBoolean("key_first_time_reach_intimacy_activity", true)
        if (isFirstTime) {
            MMKV.c().putBoolean("key_first_time_reach_intimacy_activity", false)
        }

        createTrackEvent("all_page_enter").apply {
            putParam("from_scenes", "heart_relationship_page")
            // The flag is sent as the string "true" or "false".
            putParam("\$is_first_time", "$isFirstTime")
        }.send()
    }
}
