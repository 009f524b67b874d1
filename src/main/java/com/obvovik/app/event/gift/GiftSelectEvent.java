/*
 * Event that carries a selected gift and an int type.
 */
package com.obvovik.app.event.gift;

import com.obvovik.app.feature.gift.model.Gift;
import com.obvovik.base.event.BaseEvent;

public class GiftSelectEvent extends BaseEvent {
    public final Gift item;
    public final int type;

    @Override
    public String toString() {
        // For a gift with the default type this prints "ChatGiftSelectEvent{item=...}-1", with the
        // type placed after the brace.
        return "ChatGiftSelectEvent{item=" + this.item + '}' + this.type;
    }

    public GiftSelectEvent(Gift gift) {
        // The single-argument form uses -1 as the type.
        this(gift, -1);
    }

    public GiftSelectEvent(Gift gift, int i) {
        this.item = gift;
        this.type = i;
    }
}
