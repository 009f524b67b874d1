/*
 * Parses a User from JSON and, during construction, builds a UserCardPopup bound to that user with
 * an 8 dp margin; the built popup is not kept.
 */
package app.lantaren

import imageload.UserCardPopup
import com.srain.cube.request.JsonData
import com.obvovik.base.model.User
import com.obvovik.base.utils.extensions.dpToPx

class RoomUserPopupData(data: JsonData) {
    val user: User

    init {
        user = User.fromJson(data)
        val builder = UserCardPopup.UserCardPopupBuilder().apply {
            bind(user, 48)
            margin = 8.dpToPx()
        }
        builder.build()
    }
}
