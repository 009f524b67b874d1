/*
 * Developer action that resets the two conversation clean-time settings to 15 and 60 in the
 * default MMKV store. For a logged-in user it stamps the current server time, formatted as text,
 * into that user's own MMKV store, then relaunches the app.
 */
package com.obvovik.app.feature.developer;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.tencent.mmkv.MMKV;

import java.util.Date;

import servertime.ServerTimeManager;

import userdata.UserData;

public final class CleanTimeResetTask implements Runnable {

    public static final CleanTimeResetTask INSTANCE = new CleanTimeResetTask();

    @Override
    public final void run() {
        MMKV.defaultMMKV().putFloat("key_no_relation_clean_conversation_time", 15f);
        MMKV.defaultMMKV().putFloat("key_has_relation_clean_conversation_time", 60f);
        // Uses server time, not the device clock, for the stamp.
        long currentTime = ServerTimeManager.getInstance().now().getTime();
        Date date = new Date(currentTime);
        String fullDatetimeText = TimeUtils.date2String(date);
        MMKV prefs = null;
        // With no user logged in, prefs stays null and no stamp is written.
        if (UserData.instance.isLoggedIn()) {
            String uid = UserData.instance.uid;
            prefs = MMKV.mmkvWithID(uid);
        }
        if (prefs != null) {
            prefs.putString("key_clean_conversation_time", fullDatetimeText);
        }
        AppUtils.relaunchApp();
    }
}
