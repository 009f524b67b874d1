package com.obvovik.app.event.temp;

import com.obvovik.app.feature.lantaren.entity.RecommendCardMessageEntity;
import com.srain.cube.request.JsonData;

/** Recommendation cards as the server lists them. */
public final class RecommendCardListEvent {
    private RecommendCardListEvent() {
    }

    /** One card of the list. */
    public static RecommendCardMessageEntity parse(Object event, JsonData data) {
        return new RecommendCardMessageEntity(data.optInt("id"), data.optString("avatar"), data.optString("cardTitle"),
                data.optString("name"), data.optString("cardMessage"));
    }
}
