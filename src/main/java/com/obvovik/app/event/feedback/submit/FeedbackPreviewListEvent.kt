package com.obvovik.app.event.feedback.submit

import com.obvovik.app.feature.feedback.datamodels.submit.FeedbackMediaItemBase
import com.obvovik.base.event.BaseEvent

/** The media tiles (images, then an add tile) to show in the feedback screen's preview. */
class FeedbackPreviewListEvent(val list: List<FeedbackMediaItemBase>) : BaseEvent()
