package com.obvovik.app.event.feedback.submit

import com.obvovik.base.event.BaseEvent

/** An image of the feedback screen is to be removed; url is its Uri's string form. */
class FeedbackDeletePictureEvent(val url: String) : BaseEvent()
