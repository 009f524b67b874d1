/*
 * Event with no fields; only its type carries the signal.
 */
package com.obvovik.app.event.chat

import com.obvovik.base.event.BaseEvent

class GotoUserChatEvent : BaseEvent()
