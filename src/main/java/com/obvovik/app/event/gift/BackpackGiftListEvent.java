package com.obvovik.app.event.gift;

import com.obvovik.app.feature.gift.model.BackpackGift;
import com.obvovik.base.event.BaseJsonEvent;
import com.srain.cube.request.JsonData;

import java.util.ArrayList;
import java.util.List;

/** Answer to the backpack gift request: the gifts the user owns, read from "list". */
public class BackpackGiftListEvent extends BaseJsonEvent {
    public final List<BackpackGift> backpackList = new ArrayList<>();

    public BackpackGiftListEvent(Object requestTag, JsonData jsonData) {
        super(requestTag, jsonData);
        JsonData data = jsonData != null ? jsonData : JsonData.create(null);
        for (JsonData item : data.optJson("list").toList()) {
            backpackList.add(new BackpackGift(item));
        }
    }
}
