package com.obvovik.app.events.user.signin;

import com.obvovik.base.event.BaseJsonEvent;
import com.srain.cube.request.JsonData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answer to the sign-in history request. signInDayMap maps a month ("yyyyMM") to one entry per
 * day of that month: the day's reward picture url, or "" when the user did not sign in.
 */
public class SignInHistoryJsonEvent extends BaseJsonEvent {
    public final int thisMonthSignInDays;
    public final int nextLevelSignInDays;
    /** Day counts at which the treasure boxes open, in rising order. */
    public final List<Integer> treasureDays;
    public final Map<String, List<String>> signInDayMap;

    public SignInHistoryJsonEvent(Object requestTag, JsonData jsonData) {
        super(requestTag, jsonData);
        JsonData data = jsonData != null ? jsonData : JsonData.create(null);
        thisMonthSignInDays = data.optInt("thisMonthSignInDays");
        nextLevelSignInDays = data.optInt("nextLevelSignInDays");
        ArrayList<Integer> days = new ArrayList<>();
        for (JsonData day : data.optJson("treasureDays").toList()) {
            Object raw = day.getRawData();
            if (raw instanceof Number) {
                days.add(((Number) raw).intValue());
            } else if (raw != null) {
                try {
                    days.add(Integer.parseInt(raw.toString().trim()));
                } catch (NumberFormatException ignored) {
                    // not a day count
                }
            }
        }
        treasureDays = days;
        LinkedHashMap<String, List<String>> map = new LinkedHashMap<>();
        JsonData months = data.optJson("signInDayMap");
        for (Iterator<String> it = months.keys(); it.hasNext(); ) {
            String month = it.next();
            ArrayList<String> urls = new ArrayList<>();
            for (JsonData day : months.optJson(month).toList()) {
                Object raw = day.getRawData();
                urls.add(raw == null ? "" : raw.toString());
            }
            map.put(month, urls);
        }
        signInDayMap = map;
    }
}
