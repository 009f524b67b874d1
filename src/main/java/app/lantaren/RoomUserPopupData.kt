package app.lantaren

import app.usercard.UserCardPopup
import com.srain.cube.request.JsonData
import com.obvovik.base.model.User
import com.obvovik.base.utils.extensions.dpToPx

class RoomUserPopupData(data: JsonData) {
    val user: User

    init {
        user = User.fromJson(data)
        val builder = UserCardPopup.Builder().apply {
            bindUser(user, 48)
            margin = 8.dpToPx()
        }
        // Building an instance shows the user card popup immediately, as a side effect.
        builder.show()
    }
}
