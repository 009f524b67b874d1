package com.obvovik.app.event.report;

import com.obvovik.app.feature.report.datamodels.ReportMediaItemBase;
import com.obvovik.base.event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

/** The media tiles (images, then an add tile) to show in the report screen's preview. */
public class ReportPreviewListEvent extends BaseEvent {
    public final ArrayList<ReportMediaItemBase> list = new ArrayList<>();

    /** Every element must be a ReportMediaItemBase. */
    public ReportPreviewListEvent(List<?> items) {
        for (Object item : items) {
            list.add((ReportMediaItemBase) item);
        }
    }
}
