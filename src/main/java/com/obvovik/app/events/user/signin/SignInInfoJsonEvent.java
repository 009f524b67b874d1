package com.obvovik.app.events.user.signin;

import com.obvovik.base.event.BaseJsonEvent;
import com.srain.cube.request.JsonData;

import java.io.Serializable;

/** Answer to today's sign-in: the popup's text, reward and reward icon (popInfo). */
public class SignInInfoJsonEvent extends BaseJsonEvent {
    public final PopInfo popInfo;

    public SignInInfoJsonEvent(Object requestTag, JsonData jsonData) {
        super(requestTag, jsonData);
        JsonData pop = (jsonData != null ? jsonData : JsonData.create(null)).optJson("popInfo");
        popInfo = new PopInfo(pop.optString("text"), pop.optString("reward"), pop.optString("rewardIcon"));
    }

    /** What SignInInfoDialog shows; handed over in its "data" argument. */
    public static class PopInfo implements Serializable {
        public final String text;
        public final String reward;
        public final String rewardIcon;

        public PopInfo(String text, String reward, String rewardIcon) {
            this.text = text;
            this.reward = reward;
            this.rewardIcon = rewardIcon;
        }
    }
}
