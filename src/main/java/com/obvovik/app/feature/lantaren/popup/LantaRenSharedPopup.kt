/*
 * Shows a bottom popup listing chat partners to share a room with. onCreate loads the list in the
 * background and puts a blank entry first, which the click listener treats as a link to the full
 * partner list. Tapping a partner calls RoomService.shareToUsers, shows a toast with the outcome
 * and dismisses. onDismiss cancels the shared scope and clears shareSent.
 */
package com.obvovik.app.feature.lantaren.popup

import adapter.AppUserUpdatePush
import android.content.Context
import android.content.Intent
import binding.LantaRenSharedPopupBinding
import com.lxj.xpopup.core.BottomPopupView
import com.obvovik.amo.R
import com.obvovik.app.feature.lantaren.activity.ShareUsersListActivity
import com.obvovik.app.feature.lantaren.entity.RoomShareUser
import com.obvovik.app.feature.lantaren.service.RoomService
import com.obvovik.app.util.extension.launchTask
import com.obvovik.base.view.list.SafeLinearLayoutManager
import concurrent.ScopeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util3.AppUtils

class LantaRenSharedPopup(context: Context, val roomId: String) : BottomPopupView(context) {

    private val scope = ScopeUtils.createScope()

    /**
     * Set on the first valid tap so repeated taps before the dismiss cannot launch a second share
     * request.
     */
    private var shareSent = false

    override fun getImplLayoutId(): Int {
        return R.layout.voice_room_shared_popup
    }

    private val bindingLazy = lazy {
        LantaRenSharedPopupBinding.bind(popupImplView)
    }
    private val binding by bindingLazy


    private val adapterLazy = lazy {
        val userAdapter = AppUserUpdatePush(mutableListOf())
        userAdapter.setOnItemClickListener { adapter, view, position ->
            // The first row opens the list of all chat partners (as SharedUserClickListener does).
            if (position == 0) {
                context.startActivity(Intent(context, ShareUsersListActivity::class.java).putExtra("roomId", roomId))
                dismiss()
            }
            (adapter.getItem(position) as? RoomShareUser)?.let {
                // Only rows with a non-empty id are shared, and only while no share has been sent
                // yet from this showing.
                if (it.id?.isNotEmpty() == true && !shareSent) {
                    shareSent = true
                    scope.launchTask {
                        val result: Boolean = RoomService.shareToUsers(roomId, it.id ?: "", "friend")
                        withContext(Dispatchers.Main) {
                            if (result) {
                                AppUtils.showToast(context.getString(R.string.voice_room_share_info_send_success))
                            } else {
                                AppUtils.showToast(context.getString(R.string.voice_room_share_info_send_failed))
                            }
                            // Dismissal happens for both results, after the toast, so each showing
                            // sends at most one share.
                            dismiss()
                        }
                    }
                }
            }
        }
        userAdapter
    }

    private val mAdapter by adapterLazy

    override fun onCreate() {
        binding.recyclerView.layoutManager = SafeLinearLayoutManager(context, false)
        binding.recyclerView.adapter = mAdapter
        scope.launchTask {
            val tempList = RoomService.sharedList("friends")
            val myList = mutableListOf<RoomShareUser>()
            // Blank placeholder at position 0, the row the click listener opens
            // ShareUsersListActivity for.
            myList.add(RoomShareUser())
            // A null result still leaves the list holding just the placeholder row.
            if (tempList != null) {
                myList.addAll(tempList)
            }
            withContext(Dispatchers.Main) {
                mAdapter.setList(myList)
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancels the scope both the list fetch and the share task run in.
        ScopeUtils.cancelScope(scope)
        shareSent = false
    }

    companion object
}
