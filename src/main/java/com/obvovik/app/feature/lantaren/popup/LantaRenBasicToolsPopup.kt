/*
 * Builds the room tools bottom sheet, showing host-only entries only to the host and wiring each
 * tool entry to its own action, most of which log an analytics event first. The admins, share and
 * report entries open another popup or dialog. The live data, message and bubble entries open a
 * dialog fragment through an activity's fragment manager. The sound entry reads and writes
 * `roomViewModel.soundEnabled`, which `setSoundEnabled` keeps in step with `RoomAudioEngine` and
 * the sound icon. Setup runs in `o()`, and `mBinding` is assigned there first, so
 * `setSoundEnabled` must not run before `o()`.
 */
package com.obvovik.app.feature.lantaren.popup

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.activity.tracker.AppForegroundState
import app.binding.LantaRenBasicToolsBinding
import app.network.callback.ReportItemListener
import app.util4.ShareHelper
import audio.RoomAudioEngine
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.obvovik.amo.R
import com.obvovik.app.feature.conversation.data.ConversationListData
import com.obvovik.app.feature.lantaren.dialog.LantaRenBubbleButtonDialog
import com.obvovik.app.feature.lantaren.viewmodel.RoomViewModel
import com.obvovik.app.feature.web.fragment.CommonWebDialog
import extensions.createBundle
import app.util3.makeGone
import app.util3.makeVisible
import ext.withString
import log.AppLogger
import mh.e_2
import report.ReportReasons
import ui.onClick
import web.WebViewChecker

class LantaRenBasicToolsPopup(context: Context,val roomViewModel: RoomViewModel) : BottomPopupView(context){

    lateinit var mBinding: LantaRenBasicToolsBinding


    public override fun getImplLayoutId(): Int {
        return R.layout.voice_room_basic_tools_popup
    }

    public override fun o() {
        mBinding = LantaRenBasicToolsBinding.bind(popupImplView)

        // Logs a popup-show analytics event with fixed scene, source and function values each time
        // `o()` runs.
        val event = createBundle("all_popup_show")
        event.withString("from_scenes", "tools_pannel")
        event.withString("from", "voice_room")
        event.withString("func_type", "user_become_admin")
        event.withString("room_id", "")
        event.send()

        // There is no else branch, so for non-hosts the group keeps whatever visibility the layout
        // gives it.
        if (roomViewModel.isHost){
            mBinding.groupHostToolsNew.makeVisible()
        }

        val roomDataUrl = roomViewModel.roomEvent?.roomDataUrl
        // Shown only for a host with a non-empty URL, for example a host whose `roomDataUrl` is ""
        // sees it gone.
        if (roomViewModel.isHost && !roomDataUrl.isNullOrEmpty()){
            mBinding.tvLiveData.makeVisible()
        }else{
            mBinding.tvLiveData.makeGone()
        }

        mBinding.tvAdmins.onClick {
            ShareHelper.logAllPopupButtonClick("tools_pannel", "Admins", "user_become_admin")
            // If the popup has no activity, the click only logs analytics. The admins list is
            // built on the activity rather than on the popup context.
            activity?.let {
                val popupInfo = e_2()
                popupInfo.l = true
                popupInfo.k = false
                popupInfo.e = false
                val popupView: BasePopupView = LantaRenAdminsListPopup(it, roomViewModel)
                popupView.a_5 = popupInfo
                popupView.t()
            }
        }

        mBinding.tvLiveData.onClick {
            // The URL is read again at click time instead of reusing the value checked during
            // setup.
            if (!roomViewModel.roomEvent?.roomDataUrl.isNullOrEmpty()){
                ShareHelper.logAllPopupButtonClick("tools_pannel", "party_btn", "voice_room_data")
                if (activity != null) {
                    val url = roomViewModel.roomEvent?.roomDataUrl ?: ""
                    // When `WebViewChecker` reports no WebView, the click does nothing further.
                    if (WebViewChecker.isAvailable()) {
                        // The dialog goes on the foreground activity from `AppForegroundState`,
                        // and if that is not a `FragmentActivity` nothing is shown.
                        val topActivity = AppForegroundState.getInstance().currentActivity() as? FragmentActivity
                        if (topActivity != null) {
                            // Showing a fragment on a finishing or destroyed activity would fail,
                            // so that case is only logged.
                            if (!topActivity.isFinishing && !topActivity.isDestroyed) {
                                val dialog = CommonWebDialog()
                                val bundle = Bundle()
                                bundle.putString("url", url)
                                dialog.arguments = bundle
                                dialog.show(topActivity.supportFragmentManager, CommonWebDialog::class.java.simpleName)
                            } else {
                                AppLogger.i("webView", "CommonWebDialog", "activity is finish")
                            }
                        }
                    }
                }
            }
        }

        mBinding.tvReport.onClick {
            ShareHelper.logAllPopupButtonClick("tools_pannel", "Report", "user_become_admin")
            // The dialog lists the keys of `ReportReasons.reasons`, and the same array goes to the
            // listener so it can map the tapped index back to its key.
            val content = ReportReasons.reasons.keys.toTypedArray()
            activity?.let {
                AlertDialog.Builder(it)
                    .setItems(content, ReportItemListener(it,this,content))
                    .show()
            }

            // Runs right after the builder, whether or not a dialog was shown.
            this.e()
        }

        // Because the value passed equals the stored one, this call only sets the icon and leaves
        // the audio engine alone.
        setSoundEnabled(roomViewModel.soundEnabled)
        mBinding.tvSound.onClick {
            ShareHelper.logAllPopupButtonClick("tools_pannel", "Sound", "user_become_admin")
            setSoundEnabled(!roomViewModel.soundEnabled)
        }

        mBinding.tvShared.onClick {
            // A null room id becomes "", which is then used for both the analytics and the share
            // popup.
            val roomId = roomViewModel.roomId?:""
            ShareHelper.logAllPopupButtonClick("tools_pannel", "share", "voice_room_share", room_id = roomId)
            val bundle = Bundle()
            bundle.putString("from_scenes", "share")
            bundle.putString("from", "tools_pannel")
            bundle.putString("func_type", "voice_room_share")
            bundle.putString("room_id", roomId)
            AnalyticsTracker.getInstance().logEvent("all_popup_show", bundle)
            val popupInfo = e_2()
            popupInfo.l = true
            popupInfo.k = false
            popupInfo.e = false
            val popupView: BasePopupView = LantaRenSharedPopup(context, roomId)
            popupView.a_5 = popupInfo
            popupView.t()

            this.e()
        }

        mBinding.tvMessage.onClick {
            ShareHelper.logAllPopupButtonClick("tools_pannel", "Massage", "user_become_admin")
            // Shadows the popup's `context`. If it is not a `FragmentActivity`, nothing opens and
            // `this.e()` is not called.
            val context = context as? FragmentActivity
            if (context != null) {
                val fragmentManager = context.supportFragmentManager
                val roomId = roomViewModel.roomId?:""
                val bundle = Bundle()
                bundle.putString("key_page_from", "voice_room")
                val dialog = RoomChatUsersDialog()
                dialog.arguments = bundle
                dialog.show(fragmentManager, RoomChatUsersDialog.TAG)
                val roomBundle = Bundle()
                roomBundle.putString("room_id", roomId)
                AnalyticsTracker.getInstance().logEvent("enter_room_chat", roomBundle)

                this.e()
            }
        }

        mBinding.tvBubble.onClick {
            val context = context as? FragmentActivity
            if (context != null) {
                var fragmentManager = context.supportFragmentManager
                if (fragmentManager != null) {
                    LantaRenBubbleButtonDialog().show(fragmentManager,"LantaRenBubbleButtonDialog")

                    this.e()
                }
            }
        }


        // The unread icon is chosen once, from the unread count at setup time, and does not change
        // while the popup stays open.
        mBinding.tvMessage.setCompoundDrawablesWithIntrinsicBounds(
            0,
            if (ConversationListData.getInstance().unreadCount > 0) {
                R.drawable.voice_room_ic_message_unread
            } else {
                R.drawable.voice_room_ic_message
            },
            0,
            0
        )
    }

    /**
     * Writes the view model and the audio engine only when the value changes, but always redraws
     * the icon. Example: stored true, enable false gives stored false, audio disabled, sound-off
     * icon.
     */
    fun setSoundEnabled(enable: Boolean) {
        if (roomViewModel.soundEnabled != enable) {
            roomViewModel.soundEnabled = enable
            RoomAudioEngine.setAudioEnabled(enable)
        }
        mBinding.tvSound.setCompoundDrawablesWithIntrinsicBounds(
            0,
            if (enable) {
                R.drawable.voice_room_ic_sound_on
            } else {
                R.drawable.voice_room_ic_sound_off
            },
            0,
            0
        )
    }

    companion object

}
