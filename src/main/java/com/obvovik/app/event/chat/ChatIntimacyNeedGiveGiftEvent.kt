/*
 * Event with no fields; its type alone carries the signal.
 */
package com.obvovik.app.event.chat

import com.obvovik.base.event.BaseEvent

class ChatIntimacyNeedGiveGiftEvent : BaseEvent()
