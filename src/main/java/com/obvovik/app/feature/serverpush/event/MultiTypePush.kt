package com.obvovik.app.feature.serverpush.event

import app.push2.ServerPushBaseEvent
import com.obvovik.app.event.RecommendRallaLiaStateEvent
import com.obvovik.app.event.chat.RefreshQuickStatementsEvent
import com.obvovik.app.event.newtip.MomentNoticeEvent
import com.obvovik.app.event.user.UserOpenVipRefreshEvent
import com.obvovik.app.feature.newtips.datamodels.NewTipItem
import com.obvovik.base.event.UserAvatarUpdateEvent
import com.srain.cube.request.JsonData
import userdata.UserData

/**
 * Several simple pushes told apart by [type]: 0 avatarDecorationUpdate, 1 feedNoticeInfo,
 * 2 recommendRallaLiaSex, 3 chatReceiveStatements, 4 union_user_message, 5 userBuyVipSuccess.
 * Each one updates local state or posts the matching refresh event, then completes.
 */
class MultiTypePush(val jsonData: JsonData, val type: Int) : ServerPushBaseEvent(jsonData) {

    override fun takeAction() {
        when (type) {
            0 -> {
                // The user's fields (decoration included) are merged into the cached user first.
                val userJson = jsonData.optJson("user")
                if (userJson.length() > 0) {
                    UserData.instance.updateUser(userJson)
                }
                UserAvatarUpdateEvent(UserData.instance.user).post()
            }
            1 -> {
                val item = NewTipItem("moment")
                item.updateNum(jsonData.optInt("num"))
                MomentNoticeEvent(item).post()
            }
            2 -> RecommendRallaLiaStateEvent().post()
            3 -> RefreshQuickStatementsEvent().post()
            4 -> {
                val userJson = jsonData.optJson("user")
                if (userJson.length() > 0) {
                    UserData.instance.updateUser(userJson)
                }
            }
            5 -> UserOpenVipRefreshEvent("push").post()
        }
        setComplete()
    }
}
