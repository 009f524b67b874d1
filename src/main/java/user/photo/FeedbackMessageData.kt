package user.photo

import adapter.ItemAdapter
import app.chat.message3.BaseMessage

/**
 * An adapter over BaseMessage items that adds nothing to ItemAdapter.
 */
class FeedbackMessageData : ItemAdapter<BaseMessage, Any>()
