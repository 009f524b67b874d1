package com.obvovik.app.event.feedback.message

import app.chat.message3.BaseMessage
import com.obvovik.base.event.BaseEvent

/** The messages of the user's feedback thread with support, oldest first. */
class FeedbackMessageListEvent(val list: List<BaseMessage>) : BaseEvent()
