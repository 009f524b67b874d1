/*
 * Event that holds a new-tip item together with its count. num is read once from getNum in the
 * constructor, so a null item fails there.
 */
package com.obvovik.app.event.newtip;

import com.obvovik.app.feature.newtips.datamodels.NewTipItem;
import com.obvovik.base.event.BaseEvent;

public class NewTipBaseEvent extends BaseEvent {
    public final NewTipItem newTipItem;
    public final int num;

    public NewTipBaseEvent(NewTipItem newTipItem) {
        this.newTipItem = newTipItem;
        this.num = newTipItem.getNum();
    }
}
