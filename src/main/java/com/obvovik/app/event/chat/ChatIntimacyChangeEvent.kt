/*
 * Event with no fields; subscribers react to its class, not its contents.
 */
package com.obvovik.app.event.chat

import com.obvovik.base.event.BaseEvent

class ChatIntimacyChangeEvent : BaseEvent()
