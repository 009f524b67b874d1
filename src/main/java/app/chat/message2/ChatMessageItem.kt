/*
 * Base for chat list items. From an AppMessage it computes a status code, loads the sender, reads
 * the remark of user2 and builds a user card popup bound to that user. The view type is fixed to
 * each subclass's itemType.
 */
package app.chat.message2

import app.im.message.ActiveChatSet
import app.message.AppMessage
import app.message.MessageStatus
import chatmessage.MessageItemBase
import com.obvovik.base.data.UserInfoDataProvider
import com.obvovik.base.model.User
import imageload.UserCardPopup

abstract class ChatMessageItem(message: AppMessage) : MessageItemBase(message) {

    val messageType: Int
    abstract val itemType: Int

    val sender: User
    val remark: String
    open val user2: User
        get() = sender

    init {
        // Status 5 gives 0. A retryable status gives 3 for 8, otherwise 2. Any other status gives
        // 1 if the message id is in ActiveChatSet.chatIds, else 3 for 8 or 2.
        messageType =
            if (message.status == 5) {
                0
            } else if (message.status in MessageStatus.retryableStatuses) {
                if (message.status == 8) 3 else 2
            } else {
                if (ActiveChatSet.chatIds.contains(message.id)) 1 else if (message.status == 8) 3 else 2
            }

        sender = UserInfoDataProvider.instance.loadUser(message.senderUid)
        // user2 is open and is read during this init, before subclass initializers run. Overrides
        // must not depend on subclass fields.
        remark = user2.getRemark()

        val d = UserCardPopup.UserCardPopupBuilder()

        val user = user2

        d.bind(user, 40)
        d.build()
    }

    /**
     * Final, so subclasses change the view type only through itemType.
     */
    final override fun getViewType(): Int {
        return itemType
    }

}
