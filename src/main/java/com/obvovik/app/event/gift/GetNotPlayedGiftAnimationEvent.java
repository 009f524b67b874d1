package com.obvovik.app.event.gift;

import com.obvovik.app.feature.gift.model.Gift;
import com.obvovik.base.event.BaseJsonEvent;
import com.srain.cube.request.JsonData;

import java.util.List;

import app.util5.ObservableLists;

/** Answer to the not-played gift animation request: received gifts whose animation is still due. */
public class GetNotPlayedGiftAnimationEvent extends BaseJsonEvent {
    public final List<Item> items;

    public GetNotPlayedGiftAnimationEvent(Object requestTag, JsonData jsonData) {
        super(requestTag, jsonData);
        JsonData data = jsonData != null ? jsonData : JsonData.create(null);
        items = ObservableLists.zipWithIndex(data.optJson("list").toList(), GetNotPlayedGiftAnimationEvent::fromJson);
    }

    /** One list entry, keeping its position in the server's list. */
    public static Item fromJson(JsonData jsonData, Integer index) {
        return new Item(index, jsonData);
    }

    public static final class Item {
        public final int index;
        public final String billId;
        public final Gift.Payload gift;

        public Item(int index, JsonData jsonData) {
            this.index = index;
            this.billId = jsonData.optString("billId");
            this.gift = new Gift.Payload(jsonData.optJson("gift"));
        }
    }
}
