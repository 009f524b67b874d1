package com.obvovik.app.event.gift;

import com.obvovik.app.feature.gift.model.NormalGift;
import com.obvovik.base.event.BaseJsonEvent;
import com.srain.cube.request.JsonData;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Answer to the mall (EltaNor) gift list request: the gifts on sale, each with its store product, read from "list". */
public class EltaNorListEvent extends BaseJsonEvent {
    public final List<NormalGift> giftList;

    public EltaNorListEvent(Object requestTag, JsonData jsonData) {
        super(requestTag, jsonData);
        JsonData data = jsonData != null ? jsonData : JsonData.create(null);
        giftList = data.optJson("list").asList((Function1<JsonData, NormalGift>) item -> fromJson(item, null));
    }

    public static NormalGift fromJson(JsonData jsonData, Integer categoryId) {
        return new NormalGift(categoryId, jsonData);
    }
}
