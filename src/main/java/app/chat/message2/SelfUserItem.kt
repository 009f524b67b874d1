/*
 * Item whose user2 is the logged-in user from UserData, not the message sender.
 */
package app.chat.message2

import app.message.AppMessage
import com.obvovik.base.model.User
import message.BaseMessage
import userdata.UserData

class SelfUserItem(message: AppMessage) : BaseMessage(message) {

    override val user2: User
        get() = UserData.instance.user

    override val itemType: Int
        get() = 1015
}
