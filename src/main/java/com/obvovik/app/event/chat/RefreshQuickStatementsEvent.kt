/*
 * A payload-free event type that differs from the singular-named one only by class.
 */
package com.obvovik.app.event.chat

import com.obvovik.base.event.BaseEvent

class RefreshQuickStatementsEvent: BaseEvent() {
}
