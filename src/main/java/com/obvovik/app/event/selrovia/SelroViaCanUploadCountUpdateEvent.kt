package com.obvovik.app.event.selrovia

import com.obvovik.base.event.BaseEvent

/** How many more pictures and videos the private album takes. */
class SelroViaCanUploadCountUpdateEvent(var canUploadPictureCount: Int, var canUploadVideoCount: Int) : BaseEvent()
