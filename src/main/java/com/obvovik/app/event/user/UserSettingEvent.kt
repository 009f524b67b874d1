/*
 * Reads two switches from a JSON response, keeps them on the event and copies them into the shared
 * UserExtra base setting, which is saved at once.
 */
package com.obvovik.app.event.user

import com.srain.cube.request.JsonData
import com.obvovik.app.feature.user.model.UserExtra
import com.obvovik.base.event.BaseJsonEvent

class UserSettingEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    val cupidAndAccostSwitch: Boolean
    val acceptAvMatchPush: Boolean

    init {
        this.cupidAndAccostSwitch = jsonData.optBoolean("cupidAndAccostSwitch")
        // The field acceptAvMatchPush is read from the key avMatchPush.
        this.acceptAvMatchPush = jsonData.optBoolean("avMatchPush")
        val extra: UserExtra = UserExtra.instance
        val setting = extra.baseSetting
        setting.cupidAndAccostSwitch = this.cupidAndAccostSwitch
        setting.avMatchPush = this.acceptAvMatchPush
        extra.saveExtra()
    }
}
