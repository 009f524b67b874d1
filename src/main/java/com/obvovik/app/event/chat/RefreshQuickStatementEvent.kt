/*
 * A payload-free event type; posting it carries nothing beyond its class identity.
 */
package com.obvovik.app.event.chat

import com.obvovik.base.event.BaseEvent

class RefreshQuickStatementEvent : BaseEvent() {
}
