/*
 * An empty marker event with no payload, so receivers can react only to its type.
 */
package com.obvovik.app.event.chat

import com.obvovik.base.event.BaseEvent

class RefreshChatInfoEvent : BaseEvent() {
}
