package com.obvovik.app.event.report

import com.obvovik.base.event.BaseEvent

/** An image of the report screen is to be removed; url is its Uri's string form. */
class ReportDeletePictureEvent(val url: String) : BaseEvent()
