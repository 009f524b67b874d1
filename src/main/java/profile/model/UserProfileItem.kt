/*
 * Builds a list row for a user profile from JSON. The user, age and verify state come from the
 * nested "user" object, and the other fields come from the top level. The constructor also
 * configures a user card popup and a VIP icon bubble.
 */
package profile.model

import com.srain.cube.request.JsonData
import com.obvovik.base.model.User
import app.listadapter.ListItem
import app.fate.model.OnlineInfo
import image.BubbleLayout
import imageload.UserCardPopup

class UserProfileItem : ListItem {
    val user: User
    val age: String
    val distance: String
    val updateTimeT: String
    val onlineInfo: OnlineInfo
    val hideView: Boolean

    constructor(jsonData: JsonData) {
        val userJD = jsonData.optJson("user")
        user = User.fromJson(userJD)
        age = userJD.optString("age")
        val verify = "success" == userJD.optString("verify")
        val updateTime = jsonData.optString("updateTime")
        distance = jsonData.optString("distance")
        val vipIcon = jsonData.optJson("vipInfo").optString("icon")
        val hideVisit = "yes" == jsonData.optString("hideVisit")
        val builder = UserCardPopup.UserCardPopupBuilder()
        builder.bind(user, 56)
        builder.build()
        val listBuilder = BubbleLayout.Builder()
        listBuilder.enabled = true
        val iconBuilder = listBuilder.setUrl(vipIcon)
        iconBuilder.setWidth(48)
        iconBuilder.setHeight(24)
        iconBuilder.build()
        val chatId = jsonData.optString("chatId")
        val visitTimes = jsonData.optString("visitTimes")
        // Holds the raw top-level "updateTime" string, unparsed.
        updateTimeT = jsonData.optString("updateTime")
        onlineInfo = OnlineInfo(jsonData.optJson("onlineInfo"))
        hideView = jsonData.optBoolean("hideView")
    }

    /**
     * Always returns 0, so every item of this class uses the same view type.
     */
    override fun getViewType(): Int {
        return 0
    }
}
