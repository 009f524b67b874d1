/*
 * Turns a CustomNetworkException's numeric code into a client reaction. handleError is the entry
 * point: it matches a few fixed codes directly, and for any other code it looks the code up in the
 * two page tables. A code found there passes its page name to processCoinNotEnough. That method
 * shows UI only for "voice_call", "video_call" and "room", and only logs any other page name.
 * Codes found in neither table have no visible effect.
 */
package com.obvovik.app.net

import analytics.AnalyticsTracker
import appengine.BackendFactory
import bundles.BundleHelper
import camera.Logger2
import com.srain.cube.request.CustomNetworkException
import com.obvovik.app.app.AppHelper
import com.obvovik.app.feature.chat.dialog.BlockedUserDialog
import com.obvovik.app.feature.videocall.dialog.RallaTroBottomSheetDialog
import com.obvovik.app.feature.lantaren.popup.RoomRechargeAndExchangePopup
import app.dispatch5.ActionTask
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.activity.tracker.AppForegroundState

class NetworkErrorRouter {
    companion object {
        /**
         * Maps V1 error codes to page names, and several codes share a page: both 110004 and
         * 110007 give "video_call". Lookups go by key only, so the insertion order that
         * linkedMapOf keeps is not used here.
         */
        val pageByCodeV1 = linkedMapOf(
            110001 to "voice_match",
            110002 to "video_match",
            110003 to "voice_call",
            110004 to "video_call",
            110005 to "user",
            110006 to "video_match",
            110007 to "video_call",
            110008 to "chat",
            110009 to "guard_list",
            110010 to "greet",
            110011 to "chat",
            110012 to "family",
            110013 to "family",
            1100134 to "room",
            110014 to "room",
            110015 to "live_room",
            110017 to "room_auction",
            110020 to "user_gift_wall",
            110021 to "user_gift_wall",
            700002 to "greet",
        )

        /**
         * Holds the same page names as pageByCodeV1 for the V2 codes. handleError checks this
         * table only after a V1 miss, so a code present in both tables would take its V1 page.
         */
        val pageByCodeV2 = linkedMapOf(
            120001 to "voice_match",
            120002 to "video_match",
            120003 to "voice_call",
            120004 to "video_call",
            120005 to "user",
            120006 to "video_match",
            120007 to "video_call",
            120008 to "chat",
            120009 to "guard_list",
            120010 to "greet",
            120011 to "chat",
            120012 to "family",
            120013 to "family",
            120014 to "room",
            120015 to "live_room",
            120017 to "room_auction",
            120020 to "user_gift_wall",
            120021 to "user_gift_wall",
            700009 to "greet",
        )

        fun handleError(exception: CustomNetworkException) {
            // Exact codes are matched before the table lookups in the else branch, so a code
            // listed here never reaches the tables.
            when (exception.code) {
                1001, 1000 -> {
                    // Codes 1000 and 1001 run the same app task. Only the task constant is passed,
                    // nothing from the exception.
                    AppHelper.task(ActionTask.TASK_11)
                }

                100010, 800067 -> {
                    // Nothing is done here for these codes.
                }
                100014 -> {
                    // The host from getFragment() supplies both the coroutine scope and the
                    // FragmentManager. When it is null, no dialog is shown.
                    val fragment = BackendFactory.getInstance().getFragment()
                    if (fragment != null) {
                        // lifecycleScope runs the block on the main thread and cancels it if the
                        // host is destroyed first, so the dialog is not shown on a destroyed host.
                        fragment.lifecycleScope.launch {
                            // The dialog is only shown while the app is in the foreground.
                            if (!AppForegroundState.isInForeground()) return@launch
                            val dialog = BlockedUserDialog()
                            val fm = fragment.supportFragmentManager
                            dialog.show(fm, "BlockedUserDialog")
                        }
                    }
                }
                else -> {
                    // Example: code 120003 misses V1, hits V2 as "voice_call" and opens the voice
                    // call prompt. Code 110009 maps to "guard_list", which processCoinNotEnough
                    // only logs.
                    if (pageByCodeV1.containsKey(exception.code)) {
                        processCoinNotEnough(pageByCodeV1[exception.code] ?: "greet")
                    } else if (pageByCodeV2.containsKey(exception.code)) {
                        processCoinNotEnough(pageByCodeV2[exception.code] ?: "greet")
                    }
                }
            }
        }

        /**
         * Every page name is debug-logged first. The three handled pages then record an analytics
         * event before showing UI.
         */
        fun processCoinNotEnough(page: String) {
            Logger2.debug("processCoinNotEnough", "processCoinNotEnough $page")
            when (page) {
                "voice_call" -> {
                    val bundle = BundleHelper.bundleOf("page_name", "voice_call_not_oncall_pay_tips_popup")
                    // Both call branches log the same event name. Only the page_name parameter
                    // tells voice, video and room apart.
                    AnalyticsTracker.getInstance().logEvent("voice_call_process_page_show", bundle)
                    Logger2.info("call VoiceCallLogger", "voice_call_process_page_show, page_name: voice_call_not_oncall_pay_tips_popup")
                    RallaTroBottomSheetDialog.show("voiceCall", "chat", RallaTroBottomSheetDialog.DEFAULT_OPTION, "coinNotEnough", "voice_call_not_oncall_pay_tips_popup")
                }
                "video_call" -> {
                    val bundle = BundleHelper.bundleOf("page_name", "video_call_not_oncall_pay_tips_popup")
                    AnalyticsTracker.getInstance().logEvent("voice_call_process_page_show", bundle)
                    Logger2.info("call VoiceCallLogger", "voice_call_process_page_show, page_name: video_call_not_oncall_pay_tips_popup")
                    RallaTroBottomSheetDialog.show("videoCall", "chat", RallaTroBottomSheetDialog.DEFAULT_OPTION, "coinNotEnough", "video_call_not_oncall_pay_tips_popup")
                }
                "room" -> {
                    // Unlike the call branches, the room branch needs a host. When getFragment()
                    // is null, neither the event nor the popup happens.
                    BackendFactory.getInstance().getFragment()?.let {
                        val bundle = BundleHelper.bundleOf("page_name", "voice_room_not_oncall_pay_tips_popup")
                        AnalyticsTracker.getInstance().logEvent("voice_call_process_page_show", bundle)
                        Logger2.info("call VoiceCallLogger", "voice_call_process_page_show, page_name: voice_room_not_oncall_pay_tips_popup")
                        RoomRechargeAndExchangePopup.show(it, "", "")
                    }
                }
                else -> {

                }
            }
        }
    }
}
