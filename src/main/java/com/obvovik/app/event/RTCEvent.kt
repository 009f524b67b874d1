/*
 * Event for a call type string. isVideo and isVoice test exact matches, so any other string makes
 * both false.
 */
package com.obvovik.app.event

import com.obvovik.base.event.BaseEvent

class RTCEvent constructor(val type: String) : BaseEvent() {
    val isVideo: Boolean
        get() = "videoCall" == type
    val isVoice: Boolean
        get() = "voiceCall" == type
}
