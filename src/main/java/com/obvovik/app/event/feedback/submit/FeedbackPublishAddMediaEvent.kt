package com.obvovik.app.event.feedback.submit

import com.obvovik.base.event.BaseEvent

/** The feedback screen's add tile was tapped: more images are to be picked. */
class FeedbackPublishAddMediaEvent : BaseEvent()
