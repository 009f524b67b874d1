package com.obvovik.app.event.selrovia

import com.obvovik.base.event.BaseEvent

/** These private album items were deleted. */
class SelroViaAlbumDeletedEvent(val ids: List<String>) : BaseEvent()
