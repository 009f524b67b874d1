/*
 * List row for one room user: construction passes the JSON to UserInfoDataProvider before parsing
 * the User, and every item reports view type 0.
 */
package app.lantaren

import app.listadapter.ListItem
import com.srain.cube.request.JsonData
import com.obvovik.base.data.UserInfoDataProvider
import com.obvovik.base.model.User

class RoomUserItem(data: JsonData) : ListItem {
    val user: User

    init {
        UserInfoDataProvider.instance.updateFromJson(data)
        user = User.fromJson(data)
    }

    override fun getViewType(): Int {
        return 0
    }
}
