package com.obvovik.app.event.report

import com.obvovik.app.feature.report.datamodels.ReportMediaCommonItem
import com.obvovik.base.event.BaseEvent

/** An image tile of the report screen was tapped. */
class ReportPublishPreviewPictureClickEvent(val item: ReportMediaCommonItem) : BaseEvent()
