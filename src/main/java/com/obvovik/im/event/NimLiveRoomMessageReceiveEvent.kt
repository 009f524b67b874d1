/*
 * An event tagged with a session tag that also carries one received AppMessage.
 */
package com.obvovik.im.event

import com.obvovik.base.event.BaseEventWithTag
import session.NimSessionTag
import app.message.AppMessage

class NimLiveRoomMessageReceiveEvent(chatToken: NimSessionTag, val message: AppMessage) : BaseEventWithTag(chatToken)
