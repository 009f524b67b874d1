package com.obvovik.app.event.gift;

import com.srain.cube.request.JsonData;
import com.obvovik.app.feature.gift.model.NormalGift;
import com.obvovik.base.event.BaseJsonEvent;
import com.obvovik.base.model.User;

import hc.GiftJsonParsers;

import java.util.List;

import app.util3.AppUtils;

public class GiftListEvent extends BaseJsonEvent {
    public final int coinBalance;
    public final List<NormalGift> normalNormalGifts;
    public final User toUser;

    /**
     * Reads the payload keys "toUser", "normalGifts" and "coinBalance" once, at construction;
     * later payload changes are not reflected.
     */
    public GiftListEvent(Object action, JsonData payload) {
        super(action, payload);
        this.toUser = User.fromJson(payload.optJson("toUser"));
        this.normalNormalGifts = AppUtils.parseList(payload.optJson("normalGifts"), GiftJsonParsers.normalGiftCreator);
        this.coinBalance = payload.optInt("coinBalance");
    }

    /**
     * Passes categoryId through unchanged; it may be null.
     */
    public static NormalGift createNormalGift(JsonData jsonData, Integer categoryId) {
        return new NormalGift(categoryId, jsonData);
    }
}
