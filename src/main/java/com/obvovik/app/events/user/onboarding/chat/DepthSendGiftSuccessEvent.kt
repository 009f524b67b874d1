/*
 * Payload-free event; its type alone is the signal to subscribers.
 */
package com.obvovik.app.events.user.onboarding.chat

import com.obvovik.base.event.BaseEvent

class DepthSendGiftSuccessEvent: BaseEvent()
