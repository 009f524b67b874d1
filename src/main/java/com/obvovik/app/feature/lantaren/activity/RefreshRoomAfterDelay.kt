/*
 * Waits 10000 ms, then refreshes the room through the view model, unless a refresh is already
 * running.
 */
package com.obvovik.app.feature.lantaren.activity

import util.ComparisonUtils

/** 延迟 10s 后刷新房间信息 */
private suspend fun refreshRoomAfterDelay(activity: RoomActivity) {
    ComparisonUtils.waitMillis(10000)
    val vm = activity.viewModel
    if (vm != null && !vm.isRefreshing) {
        vm.refreshRoom(activity.roomId ?: "")
    }
}
