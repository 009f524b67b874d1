package com.obvovik.app.event.report

import com.obvovik.base.event.BaseEvent

/** The report screen's add tile was tapped: more images are to be picked. */
class ReportPublishAddMediaEvent : BaseEvent()
