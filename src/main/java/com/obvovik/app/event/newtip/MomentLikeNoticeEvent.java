package com.obvovik.app.event.newtip;

import com.obvovik.app.feature.newtips.datamodels.NewTipItem;

/** New-tip event for like notices on moments. */
public class MomentLikeNoticeEvent extends NewTipBaseEvent {
    public MomentLikeNoticeEvent(NewTipItem newTipItem) {
        super(newTipItem);
    }
}
