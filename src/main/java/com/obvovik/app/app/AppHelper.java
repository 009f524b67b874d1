package com.obvovik.app.app;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obvovik.base.model.User;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.srain.cube.request.JsonData;
import com.tencent.mmkv.MMKV;

import app.chat.MessageUtils;
import app.im.message.ConversationCache;
import camera.Logger2;
import thread.pool.ThreadPools;
import userdata.UserData;

/**
 * Login state of the app: storing what a login answer brings (uid, token, user) and clearing it
 * on logout.
 */
public final class AppHelper {
    private static final String TAG = "===>UserData";
    private static final String KEY_USER_ID = "key_user_id";

    private AppHelper() {
    }

    /**
     * Stores a successful login answer: the user's uid (kept in the basic prefs, read again at
     * start-up), the per-user database, the token (under "tokenInfo", or the answer's own fields)
     * and the user (under "user", or the answer itself).
     */
    public static void saveUserData(JsonData data) {
        if (data == null) {
            return;
        }
        JsonData userJson = data.has("user") ? data.optJson("user") : data;
        String uid = userJson.optString("id");
        if (TextUtils.isEmpty(uid)) {
            Logger2.warn(TAG, "login answer without user id");
            return;
        }
        UserData userData = UserData.instance;
        userData.uid = uid;
        SharedPreferences prefs = MessageUtils.getBasicPrefs();
        if (prefs != null) {
            prefs.edit().putString(KEY_USER_ID, uid).apply();
        }
        userData.openDatabases();
        userData.kvStore.loadFromDatabase();
        userData.saveTokenInfo(data.has("tokenInfo") ? data.optJson("tokenInfo") : data);
        userData.user = User.fromJson(userJson); // updateUser only updates the user of the same uid
        Logger2.infof(TAG, "login saved: %s", uid);
    }

    /** Takes over the login answer of a login whose event did not save it. */
    public static void handleLoginData(JsonData data) {
        saveUserData(data);
    }

    /**
     * Forgets the logged-in user (token, cached settings, uid, IM token and chat aliases) and logs
     * out of IM, then
     * runs afterLogout on the main thread.
     */
    public static void logout(Runnable afterLogout) {
        UserData userData = UserData.instance;
        userData.tokenInfo.update(JsonData.newMap());
        if (!TextUtils.isEmpty(userData.uid)) {
            userData.saveKeyValue("token_info", userData.tokenInfo.toJson());
        }
        userData.kvStore.cache.clear();
        userData.user = User.NOBODY;
        userData.uid = "";
        SharedPreferences prefs = MessageUtils.getBasicPrefs();
        if (prefs != null) {
            prefs.edit().remove(KEY_USER_ID).apply();
        }
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv != null) {
            mmkv.remove("im_token_nim");
        }
        ConversationCache.INSTANCE.clear();
        NIMClient.getService(AuthService.class).logout();
        Logger2.info(TAG, "logged out");
        if (afterLogout != null) {
            ThreadPools.executeMain(afterLogout);
        }
    }

    /** Runs a UI task (e.g. opening the login page) on the main thread. */
    public static void task(Runnable task) {
        ThreadPools.executeMain(task);
    }
}
