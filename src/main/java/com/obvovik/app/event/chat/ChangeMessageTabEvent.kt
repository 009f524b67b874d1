/*
 * Event carrying one avatar string to subscribers; it holds no logic.
 */
package com.obvovik.app.event.chat

import com.obvovik.base.event.BaseEvent

class ChangeMessageTabEvent(val avatar: String): BaseEvent()
