/*
 * BaseEvent subclass with no stored fields; only its type distinguishes it.
 */
package com.obvovik.app.event.main

import com.obvovik.base.event.BaseEvent

class MatchEvent(from: String = "") : BaseEvent() {
}
