/*
 * Event carrying a non-null User together with an isFromMessage flag.
 */
package com.obvovik.app.event.chat

import com.obvovik.base.event.BaseEvent
import com.obvovik.base.model.User

class ChatUserAtEvent(val user: User, val isFromMessage: Boolean) : BaseEvent()
