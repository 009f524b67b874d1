/*
 * Carries a single boolean result and nothing else.
 */
package com.obvovik.app.event.chat.relationship

import com.obvovik.base.event.BaseEvent

class SetNickNameEvent(val result: Boolean) : BaseEvent()
