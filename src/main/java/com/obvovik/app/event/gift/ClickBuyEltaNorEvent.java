package com.obvovik.app.event.gift;

import com.obvovik.app.feature.gift.model.NormalGift;
import com.obvovik.base.event.BaseEvent;

/** A mall gift was tapped to be bought. */
public class ClickBuyEltaNorEvent extends BaseEvent {
    public final NormalGift normalGift;

    public ClickBuyEltaNorEvent(NormalGift normalGift) {
        this.normalGift = normalGift;
    }
}
