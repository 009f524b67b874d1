package com.obvovik.app.event.newtip;

import com.obvovik.app.feature.newtips.datamodels.NewTipItem;

/** New-tip event for the overall moment notice count. */
public class MomentNoticeEvent extends NewTipBaseEvent {
    public MomentNoticeEvent(NewTipItem newTipItem) {
        super(newTipItem);
    }
}
