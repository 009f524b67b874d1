/*
 * Shares a room with chosen users and reports the outcome through sendResult as a Boolean, which
 * observers read as LiveData.
 */
package com.obvovik.app.feature.lantaren.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovik.app.base.mvvm.BaseViewModel
import com.obvovik.app.feature.lantaren.entity.RoomShareUser
import com.obvovik.app.feature.lantaren.service.RoomService
import com.obvovik.app.util.extension.launchSafely

class RoomShareViewModel : BaseViewModel() {

    val sendResult by lazy { MutableLiveData<Boolean>() }

    fun send(
        roomId: String,
        toUsers: List<RoomShareUser>
    ) {
        // An empty room id posts false at once and makes no service call.
        if (roomId.isEmpty()) {
            sendResult.postValue(false)
            return
        }
        viewModelScope.launchSafely {
            sendResult.postValue(
                RoomService.shareToUsers(
                    roomId,
                    toUsers.map { it.id }.joinToString(","),
                    from = "send_btn"
                )
            )
        }
    }
}
