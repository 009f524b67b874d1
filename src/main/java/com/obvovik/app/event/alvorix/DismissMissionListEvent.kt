/*
 * A BaseEvent with no fields, so its type alone is the message.
 */
package com.obvovik.app.event.alvorix

import com.obvovik.base.event.BaseEvent

class DismissMissionListEvent:BaseEvent() {
}
