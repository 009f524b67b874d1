/*
 * Keeps one process-wide in-memory cache of users, keyed by uid, and fills it from the database
 * first and the server second. loadUser and ensureLoaded go through loadUsersFromDb. That method
 * skips cached ids, loads the rest from the database and fetches whatever is still missing in one
 * POST. The response's data list flows into updateUsersFromJsonList, which caches only changed
 * users and queues their rows on the database thread pool. updateFromJson and updateUser also
 * write the cache and dispatch a UserEventTask on that pool.
 */
package com.obvovik.base.data;

import android.text.TextUtils;

import com.srain.cube.request.JsonData;
import com.srain.cube.request.RequestData;
import com.srain.cube.request.RequestDefaultHandler;
import com.obvovik.base.model.User;
import com.obvovik.base.model.UserOnlineWarp;
import com.obvovik.net.request.RequestWithJsonDataReturn;


import entity.User2;

import camera.Logger2;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import thread.pool.ThreadPools;

import app.action.UserInfoTask;

import userevent.UserEventTask;

public final class UserInfoDataProvider {
    private static final String TAG = "UserInfoDataProvider";

    public static final UserInfoDataProvider instance = new UserInfoDataProvider();

    /**
     * Read on every sync call as the request URL, so it must be set before users are fetched.
     */
    public static String userInfoUrl;

    public ConcurrentHashMap userMap = new ConcurrentHashMap();

    public ConcurrentHashMap onlineWarpMap = new ConcurrentHashMap();

    public ConcurrentHashMap userCache = new ConcurrentHashMap();

    /**
     * 加载单个用户:
     * 1, 缓存中没有时，先从数据库加载，再向网络请求用户数据，并更新map中用户;
     * 2, 从map中返回目前用户最新用户数据，不存在时返回 User.NOBODY;
     * @param userId
     */
    public final User loadUser(String userId) {
        ensureLoaded(userId);
        return getCachedUser(userId);
    }

    /**
     * 批量加载用户:
     * 1, 优先从数据库加载，并更新map中用户;
     * 2, 数据库中没有的，向网络请求用户数据;
     * @param userIds
     */
    public final void loadUsersFromDb(Set<String> userIds) {
        Set<String> uidMissingInDb = new HashSet<>();
        // Null or empty ids are skipped; a null key would also make the ConcurrentHashMap lookup
        // throw.
        for (String userId : userIds) {
            if (TextUtils.isEmpty(userId)) {
                continue;
            }
            // 注意：只要是缓存中存在的，就不会再去从网络下载了。
            final User memUser = (User) userMap.get(userId);
            if (memUser != null) {
                continue; // 已存在，肯定不需要从数据库加载，也不需要下载
            }
            // [1] 优先尝试从固定的数据库加载
            User dbUser = User.loadFromDb(userId);
            if (dbUser != null && !dbUser.isNobody()) {
                // 存入缓存表
                userMap.put(userId, dbUser);
            } else {
                // [2] dbUser == null || dbUser.isNobody()
                // 如果数据库中也不存在，则记录这些用户数据，统一去网络下载
                uidMissingInDb.add(userId);
            }
        }
        // [3] 对于没有数据的uid，统一去网络下载
        if (!uidMissingInDb.isEmpty()) {
            // All missing ids share one request, joined with commas. Ids the server does not
            // return stay uncached, and getCachedUser then gives User.NOBODY for them.
            syncUserFromServer(uidMissingInDb);
        }
    }

    /**
     * 从内存中获取用户数据 主要获取最近一次数据更新后的用户数据
     */
    public final User getCachedUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return User.NOBODY;
        }
        User user = (User) userMap.get(userId);
        return user == null ? User.NOBODY : user;
    }

    /**
     * 向网络请求用户数据
     */
    public final void syncUserFromServer(Collection<String> ids) {
        Logger2.debugf(TAG, "syncUserFromServer: %s", ids);

        RequestWithJsonDataReturn request = new RequestWithJsonDataReturn<>();
        RequestData requestData = request.getRequestData();
        requestData.setRequestUrl(userInfoUrl).addPostData("ids", TextUtils.join(",", ids));

        RequestDefaultHandler<JsonData, JsonData> handler = new RequestDefaultHandler<JsonData, JsonData>() {
            @Override
            public JsonData processOriginData(JsonData iJson) {
                List<JsonData> dataRet = iJson.optJson("data").toList();
                updateUsersFromJsonList(dataRet);
                return iJson;
            }
        };
        request.setRequestHandler(handler);
        try {
            // Any Throwable is printed and swallowed, so a failed fetch leaves the cache unchanged
            // and loadUser returns User.NOBODY instead of raising an error.
            request.requestSync();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 用网络返回的用户json数据更新缓存
     */
    public final void updateFromJson(JsonData requestUser) {
        String id = requestUser.optString("id");
        if (TextUtils.isEmpty(id)) {
            return;
        }
        User user = User.fromJson(requestUser);

        // Unlike the batch path, this stores the user and dispatches the event without comparing
        // it to the cached copy.
        userMap.put(user.getUid(), user);

        Logger2.verbosef(TAG, "updateFromJson user: %s", user);

        ThreadPools.executeDb(new UserEventTask(user, 7));
    }

    /**
     * 批量更新网络返回的用户数据，内容有变化的才记录并更新
     */
    public final void updateUsersFromJsonList(List<JsonData> data) {
        LinkedList<User2> data2Save = new LinkedList<>();
        for (JsonData requestUser : data) {
            String id = requestUser.optString("id");
            User oldUser = (User) userMap.get(id);
            if (TextUtils.isEmpty(id)) {
                continue;
            }
            User user = User.fromJson(requestUser);
            // Unchanged users are skipped. For example, a response of three users where one
            // matches the cache yields two User2 rows and two cache writes.
            if (user.isSameContent(oldUser)) {
                continue;
            }
            data2Save.add(new User2(requestUser));
            userMap.put(user.getUid(), user);
            updateUser(user);
        }
        // All changed rows go to the database pool as one UserInfoTask, which is submitted even
        // when the list is empty.
        ThreadPools.executeDb(new UserInfoTask(data2Save, 1));
    }

    public final void updateUser(User user) {
        if (user.isNobody()) {
            return;
        }
        User oldUser = (User) userMap.get(user.getUid());
        // tryToUpdateFrom brings the cached object up to date; what it changed is saved too.
        if (oldUser != null && !oldUser.tryToUpdateFrom(user)) {
            return;
        }
        Logger2.verbosef(TAG, "updateUser user: %s", user);
        userMap.put(user.getUid(), user);

        ThreadPools.executeDb(new UserEventTask(user, 13));
    }

    public final void ensureLoaded(String userId) {
        // A single-element set means one user costs at most one database read and one server
        // request.
        loadUsersFromDb(Collections.singleton(userId));
    }

    public final UserOnlineWarp getOnlineWarp(String userId) {
        // Returns null rather than a placeholder for an unknown id, and a null id throws from
        // ConcurrentHashMap.
        return (UserOnlineWarp) onlineWarpMap.get(userId);
    }
}
