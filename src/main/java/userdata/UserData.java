/*
 * Keeps the logged-in session for the whole process: uid, user record, token info, a per-user
 * config store and the shared UserStatus. initSync reads the uid from preferences, opens the
 * databases, loads the config rows and restores the token info from "token_info". initAsync then
 * loads the user record and merges the cached "ext_user_status" into UserStatus, posting events
 * when values change. saveKeyValue updates the in-memory cache at once and the database on a pool
 * thread, and does neither while uid is empty.
 */
package userdata;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.Room;

import com.srain.cube.request.JsonData;
import com.obvovik.app.feature.user.model.UserExtra;
import com.obvovik.base.AppDatabase;
import com.obvovik.base.GlobalDatabase;
import com.obvovik.base.data.UserInfoDataProvider;
import com.obvovik.base.event.member.MemberUpdateEvent;
import com.obvovik.base.event.superrecommend.SuperRecommendUpdateEvent;
import com.obvovik.base.event.wallet.CPCoinUpdateEvent;
import com.obvovik.base.model.User;
import com.obvovik.library.KeyUtil;

import account.UserInfo2;
import analytics.AnalyticsEvent;
import app.chat.MessageUtils;
import app.init.AppInitListener;
import app.db.DbSyncTask;
import appengine.AppResources;
import camera.Logger2;
import component.AsyncComponent;
import component.ApplicationComponent;
import thread.pool.ThreadPools;

public final class UserData implements ApplicationComponent, AsyncComponent {
    public static UserData instance = new UserData();
    public final UserInfo2 tokenInfo;
    public final UserStatus defaultStatus;
    public final ConfigStore kvStore;
    public User user;
    public AppInitListener config;
    /**
     * An empty or null uid means no user. initSync sets it from preferences and updateUser
     * replaces it.
     */
    public String uid;
    /** The login's user and token that the web dialogs put in their cookies; no file sets it. */
    public LoginInfo loginInfo;

    public UserData() {
        this.user = User.NOBODY;
        this.tokenInfo = new UserInfo2();
        this.kvStore = new ConfigStore();
        this.defaultStatus = UserStatus.instance;
    }

    /**
     * True only for text that parses to a number from 10000 to 100000 inclusive. For example,
     * "9999" gives false and "100000" gives true, while "12a" gives false after its parse error is
     * printed.
     */
    public final boolean isValidNumericId(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        } else {
            try {
                long i = Long.parseLong(id);
                return i >= 10000 && i <= 100000;
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Runs the same range check but rejects the exact string "100000", so plain decimal ids pass
     * only from 10000 to 99999.
     */
    public final boolean isValidNumericIdExcludingDefault(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        } else if (id.equals("100000")) {
            return false;
        } else {
            try {
                long i = Long.parseLong(id);
                return i >= 10000 && i <= 100000;
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }
    }

    @Override
    public final void initSync(Context context) {
        this.uid = MessageUtils.getBasicPrefs().getString("key_user_id", "");
        Logger2.infof("===>UserData", "initiateSync: %s  %s", this.uid, String.valueOf(this.isLoggedIn()));
        // A missing preference leaves uid empty. Startup still continues, opening the global
        // database and loading config, and the per-user database is skipped.
        if (TextUtils.isEmpty(this.uid)) {
            Logger2.warn("===>UserData", "uid is not found");
        }

        this.openDatabases();
        this.kvStore.loadFromDatabase();
        // Reads the "token_info" entry that loadFromDatabase has just put in the cache. With no
        // such row, getJsonData gives an empty JsonData.
        JsonData jsonObject = this.kvStore.getJsonData("token_info");
        this.tokenInfo.loadFromJson(jsonObject);
    }

    /**
     * Opens the per-user AppDatabase only when a uid is set, but opens the shared GlobalDatabase
     * on every call. Each is built only while its holder is null, under its class lock, so later
     * calls reuse it.
     */
    public final void openDatabases() {
        if (!TextUtils.isEmpty(this.uid)) {
            Context context = AppResources.getAppContext();
            String currentUid = this.uid;
            if (context == null) {
                throw new IllegalArgumentException("context is null");
            }
            if (TextUtils.isEmpty(currentUid)) {
                throw new IllegalArgumentException("uid is empty");
            }
            synchronized (AppDatabase.class) {
                AppDatabase.DatabaseHolder holder = AppDatabase.instanceHolder;
                // close the database of another user before opening the current one
                if (holder != null && !TextUtils.equals(holder.uid, currentUid)) {
                    Logger2.warnf("AppDatabase", "close database cause not current uid %s %s", AppDatabase.instanceHolder.uid, currentUid);
                    AppDatabase.closeDatabase(AppDatabase.instanceHolder.uid);
                }
                // A holder already open for this uid is kept. A new one is built only when the
                // field is null at this point.
                if (AppDatabase.instanceHolder == null) {
                    AppDatabase.instanceHolder = AppDatabase.DatabaseHolder.create(context, currentUid);
                    Logger2.infof("AppDatabase", "database created %s", currentUid);
                }
            }
        }

        Context context = AppResources.getAppContext();
        synchronized (GlobalDatabase.class) {
            if (GlobalDatabase.holder == null) {
                GlobalDatabase database = Room.databaseBuilder(context.getApplicationContext(),
                        GlobalDatabase.class, "app_global_db").build();
                GlobalDatabase.holder = new GlobalDatabase.DatabaseHolder(database);
            }
        }
    }

    @Override
    public final void initAsync(Context context) {
        // Depends on initSync having restored tokenInfo. Without a valid token it only logs a
        // warning.
        if (!this.tokenInfo.isValid()) {
            Logger2.warn("===>UserData", "mTokenInfo is not validate");
        } else {
            // The assignment inside the log call loads the record for the current uid into user
            // before it is printed.
            Logger2.infof("===>UserData", "initiateAsync: %s", (this.user = UserInfoDataProvider.instance.loadUser(this.uid)).toString());
            JsonData userExtraJson = this.kvStore.getJsonData("user_extra");
            JsonData extStatus = this.kvStore.getJsonData("ext_user_status");
            UserStatus status = this.defaultStatus;
            // Merges only non-empty status JSON. A counter changes only when its key is present.
            // For example, cached {"vip_remain_days":3} with vipRemainDays 0 sets it to 3 and
            // posts MemberUpdateEvent, while the svip count stays as it was.
            if (!TextUtils.isEmpty(extStatus.toString()) && extStatus.length() > 0) {
                int vipRemainDays = status.vipRemainDays;
                if (extStatus.has("vip_remain_days")) {
                    vipRemainDays = extStatus.optInt("vip_remain_days");
                }

                int svipRemainDays = status.svipRemainDays;
                if (extStatus.has("svip_remain_days")) {
                    svipRemainDays = extStatus.optInt("svip_remain_days");
                }

                // One MemberUpdateEvent covers both VIP counters, and coin and ticket changes each
                // post their own event. The limit flag and chat limit info change without an
                // event.
                boolean memberUpdated = vipRemainDays != status.vipRemainDays || svipRemainDays != status.svipRemainDays;
                if (memberUpdated) {
                    status.vipRemainDays = vipRemainDays;
                    status.svipRemainDays = svipRemainDays;
                    (new MemberUpdateEvent()).post();
                }

                int cpCoinRemainNumber = status.cpCoinRemainNumber;
                if (extStatus.has("cp_coin_remain_number")) {
                    cpCoinRemainNumber = extStatus.optInt("cp_coin_remain_number");
                }

                if (cpCoinRemainNumber != status.cpCoinRemainNumber) {
                    status.cpCoinRemainNumber = cpCoinRemainNumber;
                    (new CPCoinUpdateEvent()).post();
                }

                int superRecommendRemainTickets = status.superRecommendRemainTickets;
                if (extStatus.has("super_recommend_remain_tickets")) {
                    superRecommendRemainTickets = extStatus.optInt("super_recommend_remain_tickets");
                }

                if (superRecommendRemainTickets != status.superRecommendRemainTickets) {
                    status.superRecommendRemainTickets = superRecommendRemainTickets;
                    (new SuperRecommendUpdateEvent()).post();
                }

                // Unlike the counters, a missing super_recommend_limit key reads as false and
                // overwrites the flag.
                boolean superRecommendLimit = extStatus.optBoolean("super_recommend_limit");
                if (superRecommendLimit != status.superRecommendLimit) {
                    status.superRecommendLimit = superRecommendLimit;
                }

                UserStatus.ChatLimitInfo newChatLimitInfo = new UserStatus.ChatLimitInfo(extStatus.optJson("limit_chat_info"));
                if (status.chatLimitInfo == null || !status.chatLimitInfo.equals(newChatLimitInfo)) {
                    status.chatLimitInfo = newChatLimitInfo;
                }

                // Writes the merged status back under the same key, so the cache and the database
                // hold every field.
                JsonData statusData = JsonData.newMap();
                statusData.put("vip_remain_days", status.vipRemainDays);
                statusData.put("svip_remain_days", status.svipRemainDays);
                statusData.put("cp_coin_remain_number", status.cpCoinRemainNumber);
                statusData.put("super_recommend_remain_tickets", status.superRecommendRemainTickets);
                statusData.put("super_recommend_limit", status.superRecommendLimit);
                statusData.put("limit_chat_info", status.chatLimitInfo.toString());
                UserData.instance.saveKeyValue("ext_user_status", statusData);
            }

            UserExtra.Companion.getInstance().applyJson(userExtraJson);
            AnalyticsEvent.commonParams.put("uid", this.uid);
        }
    }

    public final void saveUser() {
        UserInfoDataProvider.instance.updateUser(this.user);
    }

    /**
     * Replaces the user only when tryToUpdateFrom accepts the parsed record. It then rebuilds the
     * user from the JSON, sets uid to the new user's uid and persists the record. The method is
     * synchronized, so concurrent updates apply one at a time.
     */
    public final synchronized void updateUser(JsonData json) {
        User newUser = User.fromJson(json);
        if (this.user.tryToUpdateFrom(newUser)) {
            this.user = User.fromJson(json);
            this.uid = this.user.getUid();
            this.saveUser();
        }
    }

    /**
     * Copies the token and cookie fields from a login response while holding the tokenInfo lock,
     * then persists them as "token_info". A missing secretKey falls back to a key read from the
     * app's assets.
     */
    public final void saveTokenInfo(JsonData json) {
        UserInfo2 info = this.tokenInfo;
        synchronized (info) {
            info.accessToken = json.optString("accessToken");
            info.refreshToken = json.optString("refreshToken");
            String DEFAULT_KEY = KeyUtil.key(AppResources.getAppContext().getAssets());
            info.secretKey = json.optString("secretKey", DEFAULT_KEY);
            info.accessTokenLiveTime = json.optLong("accessTokenLiveTime");
            info.refreshTokenLiveTime = json.optLong("refreshTokenLiveTime");
            info.cookie = json.optJson("cookie");
            info.cookieName = info.cookie.optString("name");
            info.cookiePath = info.cookie.optString("path");
            info.cookieDomains = info.cookie.optJson("domains");
            info.viteCookieDomain = info.cookie.optString("viteCookieDomain");
            // Like every saveKeyValue call, this is skipped with an error log while uid is empty,
            // so the uid must be set first.
            UserData.instance.saveKeyValue("token_info", info.toJson());
        }
    }

    public final boolean isLoggedIn() {
        // Logged in requires both a non-empty uid and a valid token.
        return !TextUtils.isEmpty(this.uid) && this.tokenInfo != null && this.tokenInfo.isValid();
    }

    public final void saveKeyValue(String key, JsonData jsonData) {
        if (TextUtils.isEmpty(this.uid)) {
            Logger2.errorf("===>UserData", "saveUserKV, but user has not login: %s %s", key, jsonData);
        } else {
            // The cache write happens on the caller's thread, so a getJsonData call right after
            // sees the value before the database write finishes.
            this.kvStore.cache.put(key, jsonData);
            SaveConfigTask task = new SaveConfigTask(key, jsonData);
            ThreadPools.executeDb(new DbSyncTask(task));
        }
    }

    public final boolean isCurrentUser(String uid) {
        return !TextUtils.isEmpty(this.uid) && TextUtils.equals(this.uid, uid);
    }

    /** Members that CommonWebDialog and Web2FragmentTranslucent read. */
    public static final class LoginInfo {
        public JsonData userDetail;
        public JsonData userBasicInfo = JsonData.newMap();
        public String token;
    }
}
