/*
 * Waits 1000 ms, then fetches the room through the view model, unless roomId or viewModel is null.
 */
package com.obvovik.app.feature.lantaren.activity

import util.ComparisonUtils

/** 延迟 1s 后获取房间信息 */
private suspend fun fetchRoomAfterDelay(activity: RoomActivity) {
    ComparisonUtils.waitMillis(1000)
    activity.roomId?.let {
        activity.viewModel?.fetchRoom(it)
    }
}
