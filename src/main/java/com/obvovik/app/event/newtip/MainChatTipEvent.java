/*
 * New-tip event for the main chat entry; it adds nothing to NewTipBaseEvent.
 */
package com.obvovik.app.event.newtip;

import com.obvovik.app.feature.newtips.datamodels.NewTipItem;

public class MainChatTipEvent extends NewTipBaseEvent {
    public MainChatTipEvent(NewTipItem newTipItem) {
        super(newTipItem);
    }
}
