package com.obvovik.app.event.feedback.history

import com.obvovik.app.feature.feedback.datamodels.history.FeedbackItem
import com.obvovik.base.event.BaseEvent

/** The user's feedback, as the server lists it. */
class FeedbackHistoryListEvent(val list: List<FeedbackItem>) : BaseEvent()
