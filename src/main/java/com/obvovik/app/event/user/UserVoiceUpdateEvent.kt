/*
 * Event that carries an already parsed VoiceVerifyData, with no request tag or JSON.
 */
package com.obvovik.app.event.user

import com.obvovik.base.event.BaseEvent
import app.userprofile.VoiceVerifyData

class UserVoiceUpdateEvent(val voiceModel : VoiceVerifyData) : BaseEvent()
