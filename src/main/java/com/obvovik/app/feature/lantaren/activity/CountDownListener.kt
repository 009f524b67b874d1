/*
 * When invoked with true, shows the activity's countdown dialog under the tag "CountDownDialog";
 * false does nothing.
 */
package com.obvovik.app.feature.lantaren.activity

/** 倒计时弹窗回调 */
private class CountDownListener(private val activity: RoomActivity) : (Boolean) -> Unit {
    override fun invoke(isShow: Boolean) {
        if (isShow) {
            activity.mCountDownDialog.show(
                activity.supportFragmentManager,
                "CountDownDialog"
            )
        }
    }
}
