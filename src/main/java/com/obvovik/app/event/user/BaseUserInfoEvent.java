/*
 * Reads the parts of a user-info answer that its variants share, from the "user" object and from
 * top-level keys. A null answer becomes an empty JsonData, so every field falls back to its opt
 * default. The photos list is built once here.
 */
package com.obvovik.app.event.user;

import app.fate.model.OnlineInfo;

import com.obvovik.base.event.BaseJsonEvent;
import com.obvovik.base.model.User;
import com.srain.cube.request.JsonData;

import java.util.ArrayList;
import java.util.List;

/** The user part shared by user-info answers: the "user" object, photos, about text and online state. */
public class BaseUserInfoEvent extends BaseJsonEvent {
    /** The "user" object of the answer. */
    public final JsonData userJsonData;
    public final User user;
    public final String age;
    public final boolean nameColor;
    public final String soliloquy;
    /** Photo urls, avatar first. */
    public final List<String> photos;
    public final OnlineInfo onlineInfo;

    public BaseUserInfoEvent(Object requestTag, JsonData jsonData) {
        super(requestTag, jsonData);
        JsonData data = jsonData != null ? jsonData : JsonData.create(null);
        JsonData userData = data.optJson("user");
        userJsonData = userData;
        user = User.fromJson(userData);
        age = userData.optString("age");
        nameColor = userData.optBoolean("nameColor");
        soliloquy = data.optString("soliloquy");
        ArrayList<String> list = new ArrayList<>();
        String avatar = userData.optString("avatar");
        // The avatar heads the list only when it is non-empty.
        if (!avatar.isEmpty()) {
            list.add(avatar);
        }
        for (JsonData photo : data.optJson("photos").toList()) {
            // A photo entry may be a bare string or an object with a "url". With avatar "x.jpg"
            // and photos ["a.jpg", {"url":"b.jpg"}], photos is [x.jpg, a.jpg, b.jpg].
            Object raw = photo.getRawData();
            String url = raw instanceof String ? (String) raw : photo.optString("url");
            // Empty urls are skipped, so the list never holds "".
            if (!url.isEmpty()) {
                list.add(url);
            }
        }
        photos = list;
        onlineInfo = new OnlineInfo(data.optJson("onlineInfo"));
    }

    /** Builds an event with no request tag. */
    public static BaseUserInfoEvent fromJson(JsonData jsonData) {
        return new BaseUserInfoEvent(null, jsonData);
    }
}
