/*
 * Event carrying one callType string; it holds no other state.
 */
package com.obvovik.app.event.chat

import com.obvovik.base.event.BaseEvent

class ChatCallAgainClickEvent(val callType: String) : BaseEvent()
