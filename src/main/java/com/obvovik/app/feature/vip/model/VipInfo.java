package com.obvovik.app.feature.vip.model;

import com.srain.cube.request.JsonData;

/**
 * A user's VIP details as sent in "vipInfo"; kept as received so it can be stored again.
 */
public final class VipInfo {
    public final JsonData data;
    public final String icon;

    public VipInfo(JsonData data) {
        this.data = data;
        this.icon = data.optString("icon");
    }

    public JsonData toJson() {
        return data;
    }
}
