/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): a user in a room.
 */
package com.ss.bytertc.engine;

public class UserInfo {
    private final String uid;
    private final String extraInfo;

    public UserInfo(String uid, String extraInfo) {
        this.uid = uid;
        this.extraInfo = extraInfo;
    }

    public static UserInfo create(String uid, String extraInfo) {
        return new UserInfo(uid, extraInfo);
    }

    public String getUid() {
        return uid;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    @Override
    public String toString() {
        return "UserInfo{uid=" + uid + ", extraInfo=" + extraInfo + "}";
    }
}
