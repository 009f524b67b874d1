package com.obvovik.app.event.feedback.submit

import com.obvovik.app.feature.feedback.datamodels.submit.FeedbackMediaCommonItem
import com.obvovik.base.event.BaseEvent

/** An image tile of the feedback screen was tapped. */
class FeedbackPublishPreviewPictureClickEvent(val item: FeedbackMediaCommonItem) : BaseEvent()
