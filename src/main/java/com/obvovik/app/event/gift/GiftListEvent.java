/*
 * Parses a gift list payload when the event is built: the recipient from "toUser", the balance
 * from "coinBalance", and each "normalGifts" entry mapped into a NormalGift, keeping the order of
 * the list.
 */
package com.obvovik.app.event.gift;

import com.srain.cube.request.JsonData;
import com.obvovik.app.feature.gift.model.NormalGift;
import com.obvovik.base.event.BaseJsonEvent;
import com.obvovik.base.model.User;

import kotlin.jvm.functions.Function1;

import java.util.List;

public class GiftListEvent extends BaseJsonEvent {
    public final int coinBalance;
    public final List<NormalGift> normalNormalGifts;
    public final User toUser;

    public GiftListEvent(Object action, JsonData payload) {
        super(action, payload);
        this.toUser = User.fromJson(payload.optJson("toUser"));
        this.normalNormalGifts = payload.optJson("normalGifts").asList((Function1<JsonData, NormalGift>) item -> createNormalGift(item, null));
        this.coinBalance = payload.optInt("coinBalance");
    }

    /**
     * Entries from this event's own list are built with a null category id.
     */
    public static NormalGift createNormalGift(JsonData jsonData, Integer categoryId) {
        return new NormalGift(categoryId, jsonData);
    }
}
