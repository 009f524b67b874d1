package com.obvovik.app.event.temp;

import com.obvovik.base.event.BaseJsonEvent;
import com.srain.cube.request.JsonData;

/** Answer to the user extend request: switches, invite code, lock state and account flags. */
public class UserExtendEvent extends BaseJsonEvent {
    public final UserExtendEntity userExtendEntity;
    public final boolean isSystemAccount;
    /** The avatar is waiting for review. */
    public final boolean isPending;

    public UserExtendEvent(Object requestTag, JsonData jsonData) {
        super(requestTag, jsonData);
        JsonData data = jsonData != null ? jsonData : JsonData.create(null);
        userExtendEntity = new UserExtendEntity(data);
        isSystemAccount = data.optBoolean("isSystemAccount");
        isPending = data.optBoolean("isPending");
    }

    public static class UserExtendEntity {
        /** 1 means on; any other value off. */
        public final int customSwitch;
        public final String inviteCode;
        public final boolean entranceShow;
        public final String forbidType;
        public final String opportunity;
        public final String forbidUrl;

        public UserExtendEntity(JsonData data) {
            customSwitch = data.optInt("customSwitch");
            inviteCode = data.optString("inviteCode");
            entranceShow = data.optBoolean("entranceShow");
            forbidType = data.optString("forbidType");
            opportunity = data.optString("opportunity");
            forbidUrl = data.optString("forbidUrl");
        }

        /** Chatting is locked behind payment with the full-screen lock page (as the lock push does). */
        public boolean showLockFull() {
            return "lockPay".equals(forbidType) && "fullScreen".equals(opportunity);
        }
    }
}
