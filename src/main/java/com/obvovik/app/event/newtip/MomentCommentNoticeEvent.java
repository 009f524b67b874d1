package com.obvovik.app.event.newtip;

import com.obvovik.app.feature.newtips.datamodels.NewTipItem;

/** New-tip event for comment notices on moments. */
public class MomentCommentNoticeEvent extends NewTipBaseEvent {
    public MomentCommentNoticeEvent(NewTipItem newTipItem) {
        super(newTipItem);
    }
}
