/*
 * Event subclass with no members beyond what BaseEvent provides.
 */
package com.obvovik.lib_av

import androidx.annotation.Keep

import com.obvovik.base.event.BaseEvent

@Keep
class ExitLiveRoomEvent: BaseEvent() {

}
