package com.obvovik.app.event.voicecall

import com.obvovik.base.event.BaseEvent

/** A call card was bought from the sheet: whether it was for a voice call, and the call type. */
class VoiceRallaTroSuccessEvent(val voiceCall: Boolean?, val callType: String) : BaseEvent()
