/*
 * Event tagged with a non-null NimSessionTag that carries one AppMessage.
 */
package com.obvovik.app.event.chat

import com.obvovik.base.event.BaseEventWithTag

import session.NimSessionTag

import app.message.AppMessage

class NimNotificationEvent(
    chatToken : NimSessionTag,
    val message: AppMessage
) : BaseEventWithTag(chatToken)
