/*
 * An event that carries an AppMessage and is tagged with that message's own chatToken.
 */
package com.obvovik.im.event

import com.obvovik.base.event.BaseEventWithTag
import app.message.AppMessage

class NimLiveRoomMessageSendEvent(val message: AppMessage) : BaseEventWithTag(message.chatToken)
