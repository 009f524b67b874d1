package com.obvovik.app.events.chat.privacy;

import com.obvovik.app.events.product.NormalGiftJsonEvent;
import com.obvovik.base.event.BaseEvent;

/** A click on a product to buy in the chat's privacy area; type and scene go to the pay-way request. */
public class ClickBuyProductEvent extends BaseEvent {
    public final NormalGiftJsonEvent product;
    public final String type;
    public final String scene;

    public ClickBuyProductEvent(NormalGiftJsonEvent product, String type, String scene) {
        this.product = product;
        this.type = type;
        this.scene = scene;
    }
}
