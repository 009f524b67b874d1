/*
 * Applies a pushed user object to three stores: UserData, the cached user in UserInfoDataProvider,
 * and the UserExtra config.
 */
package app.action

import app.push2.ServerPushBaseEvent
import com.srain.cube.request.JsonData
import com.obvovik.app.feature.user.model.UserExtra
import com.obvovik.base.data.UserInfoDataProvider
import com.obvovik.base.model.User
import userdata.UserData

class UserInfoAction(val jsonData: JsonData) : ServerPushBaseEvent(jsonData){
    override fun takeAction() {
        // Completion is signalled first, so the updates below run after the push is already marked
        // done.
        setComplete()
        val user = jsonData.optJson("user")
        UserData.instance.updateUser(user)
        //接到信息尝试去更新缓存的用户对象
        UserInfoDataProvider.instance.updateUser(User.fromJson(user))
        val userConfig = UserExtra.instance
        userConfig.updateFromJson(user)
    }
}
