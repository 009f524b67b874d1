/*
 * Event with no fields; its class alone is the signal to subscribers.
 */
package com.obvovik.app.event.chat

import com.obvovik.base.event.BaseEvent

class ChatAllUserAtEvent : BaseEvent()
