/*
 * Handles taps inside rows of the invite-audience list and swipe-to-refresh for the hosting
 * fragment. A tap on the subscribe icon logs two analytics events and disables the icon. It then
 * starts a countdown job, stored on the fragment as countdownJob so the fragment can cancel it,
 * and asks the room view model to invite that row's user to the mic. A refresh reloads the
 * fragment's data.
 */
package com.obvovik.app.feature.lantaren.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.fragment.LazyLoadFragment
import app.lantaren.RoomUserItem
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obvovik.amo.R
import com.obvovik.app.util.extension.launchSafely
import kotlinx.coroutines.delay
import app.util4.ShareHelper
import analytics.AnalyticsTracker

class InviteAudienceClickListener(fragment: LazyLoadFragment) :
    OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {
    private val fragment = fragment

    /**
     * Requires the fragment to be a RoomSharedListFragment; any other type makes this cast throw.
     */
    override fun onRefresh() {
        val fragment = fragment as RoomSharedListFragment
        fragment.initData()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The fragment must be a LantaRenInviteAudienceFragment, or this cast throws.
        val f = fragment as LantaRenInviteAudienceFragment
        val item = adapter.getItem(position) as RoomUserItem
        when (view.id) {
            R.id.iv_subscribe -> {
                val bundle = Bundle()
                bundle.putString("become_sence", f.scene)
                // Owners are reported as room_onwer and everyone else as room_admin, with the
                // strings sent exactly as written.
                bundle.putString("invite_permission", if(f.roomViewModel.isOwner) "room_onwer" else "room_admin")
                bundle.putString("func_type", "invite_user_become_mic")
                AnalyticsTracker.getInstance().logEvent("voice_invite_mic", bundle)

                ShareHelper.logAllPopupButtonClick(
                    "invite_audience",
                    "invite", "invite_user_become_mic"
                )

                view.isEnabled = false
                // Re-enable the button after a 15 second countdown
                f.countdownJob = f.lifecycleScope.launchSafely {

                    // The post-decrement check sees 15 down to 1, so the loop sleeps 15 times; on
                    // the last pass count has become 0 and the view is re-enabled after about 15
                    // seconds.
                    var count = 15
                    while(count-- > 0){

                        delay(1000L)

                        if (count == 0) view.isEnabled = true

                    }
                }


                // The analytics events and the disabled icon come before this check, so with no
                // roomId the icon still waits out the countdown but no invite is sent.
                val roomId = f.roomViewModel.roomId ?: return


                f.roomViewModel.inviteToMic(roomId, item.user.uid).observe(
                    f.viewLifecycleOwner
                ){

                }

            }
        }
    }
}
