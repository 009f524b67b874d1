/*
 * Dialog asking the user to accept or refuse an invitation to a mic in the room held by the given
 * RoomViewModel, and it closes itself after a 15-second countdown. On view creation it sends an
 * exposure event, hides the title, relabels the two buttons and starts the countdown in
 * lifecycleScope. Each button logs a click, then calls acceptInvite or refuseInvite with the view
 * model's roomId. The countdown job is kept so onDestroyView can cancel it.
 */
package com.obvovik.app.feature.lantaren.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.binding.LantaRenInvitationReqDialogBinding
import click.ClickHelper
import app.util4.ShareHelper
import com.obvovik.amo.R
import analytics.AnalyticsTracker
import com.obvovik.app.base.mvvm.BaseMvvmDialog
import com.obvovik.app.feature.lantaren.viewmodel.RoomViewModel
import com.obvovik.app.util.extension.launchTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class RoomInvitationToMicReqDialog(
    private val viewModel: RoomViewModel,
) : BaseMvvmDialog<LantaRenInvitationReqDialogBinding>() {

    /**
     * Null until onViewCreated starts the countdown.
     */
    private var countdownJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Relies on super.onCreateView having set binding; the !! throws otherwise.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // lifecycleScope follows the fragment, not its view, so without this cancel the loop could
        // still set text or dismiss after the view is gone.
        countdownJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //上报弹窗曝光
        AnalyticsTracker.getInstance().track(
            "all_popup_show",
            bundleOf(
                "from_scenes" to "user_get_invite",
                "from" to "lantaren"
            ).apply {
                putString("func_type", " invite_user_become_mic")
                putString("room_id", "")
            }
        )

        binding?.run {
            titleText.visibility = View.GONE
            confirmText.text = getString(R.string.voice_invite_to_mic_request_accept)
            cancelText.text = getString(R.string.voice_invite_to_mic_request_refuse)
            countdownJob = lifecycleScope.launchTask {
                // it runs from 0 to 14 and shows 15 down to 1.
                repeat(15) {
                    val remainSeconds = (15 - it)
                    contentText.text = String.format(
                        getString(R.string.voice_invite_to_mic_request),
                        remainSeconds.toString(),
                    )
                    delay(1000)
                    // After the one-second wait at it = 14, about 15 seconds after the start, the
                    // dialog dismisses itself.
                    if (it == 14) {
                        dismiss()
                    }
                }
            }
            ClickHelper.setOnClick(confirmText) {
                //上报点击动作
                ShareHelper.logAllPopupButtonClick(
                    fromScenes = "user_get_invite",
                    btnType = "accept",
                    fuctionType = "invite_user_become_mic"
                )

                viewModel.apply {
                    // When roomId is null the tap only logs the click, and the dialog stays open.
                    roomId?.let {
                        acceptInvite(it)
                        dismiss()
                    }
                }
            }
            ClickHelper.setOnClick(cancelText) {
                //上报点击动作
                ShareHelper.logAllPopupButtonClick(
                    fromScenes = "user_get_invite",
                    btnType = "refuse",
                    fuctionType = "invite_user_become_mic"
                )

                viewModel.apply {
                    // Same null rule as accept: without a roomId nothing is refused and the dialog
                    // stays open.
                    roomId?.let {
                        refuseInvite(it)
                        dismiss()
                    }
                }
            }
        }
    }

}
