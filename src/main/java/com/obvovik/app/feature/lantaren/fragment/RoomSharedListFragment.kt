package com.obvovik.app.feature.lantaren.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.fragment.LazyLoadFragment
import com.obvovik.app.feature.lantaren.entity.RoomShareUser
import com.obvovik.app.feature.lantaren.service.RoomService
import com.obvovik.app.util.extension.launchSafely

/** A page of the users to share the room with; its pull to refresh (InviteAudienceClickListener) loads them again. */
class RoomSharedListFragment : LazyLoadFragment() {
    val users = MutableLiveData<List<RoomShareUser>?>()

    fun initData() {
        lifecycleScope.launchSafely { users.value = RoomService.sharedList(arguments?.getString("type")) }
    }
}
