/*
 * Event that carries a single AllChannelMessageItem; it has the same payload as the emit event.
 */
package com.obvovik.app.event.chat

import com.obvovik.app.feature.chat.model.boardcast.AllChannelMessageItem
import com.obvovik.base.event.BaseEvent

class AllChannelMessageEnqueueEvent(
    val item: AllChannelMessageItem
) : BaseEvent()
