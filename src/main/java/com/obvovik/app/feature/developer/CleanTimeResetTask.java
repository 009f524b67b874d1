package com.obvovik.app.feature.developer;

import com.blankj.utilcode.util.q_2;
import com.tencent.mmkv.MMKV;

import java.text.DateFormat;
import java.util.Date;

import ak.ServerTimeManager;

import userdata.UserData;

/**
 * Restores the default clean times and stamps the current server time for the logged-in user.
 */
public final class CleanTimeResetTask implements Runnable {

    public static final CleanTimeResetTask INSTANCE = new CleanTimeResetTask();

    @Override
    public final void run() {
        DevelopActivity$initConversationTestView$1$2 log = DevelopActivity$initConversationTestView$1$2.INSTANCE;
        // These are the same keys DevelopTask writes in days.
        MMKV.defaultMMKV().putFloat("key_no_relation_clean_conversation_time", 15f);
        MMKV.defaultMMKV().putFloat("key_has_relation_clean_conversation_time", 60f);
        // Server time is used, not device time.
        long currentTime = ((Number) ServerTimeManager.getInstance().getServerCurrentTime()).longValue();
        DateFormat formatters = q_2.a();
        Date date = new Date(currentTime);
        String fullDatetimeText = formatters.format(date);
        MMKV prefs = null;
        if (UserData.INSTANCE.isLoggedIn()) {
            String uid = UserData.INSTANCE.uid;
            prefs = MMKV.mmkvWithID(uid);
        }
        // The timestamp is written only when a user is logged in.
        if (prefs != null) {
            prefs.putString("key_clean_conversation_time", fullDatetimeText);
        }
        com.blankj.utilcode.util.d_2.a();
    }
}
