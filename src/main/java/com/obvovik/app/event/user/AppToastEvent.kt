package com.obvovik.app.event.user

import com.obvovik.base.event.BaseEvent
import com.srain.cube.request.JsonData

/** A toast the server pushes ("appToast"), as it was sent. */
class AppToastEvent(val data: JsonData) : BaseEvent()
