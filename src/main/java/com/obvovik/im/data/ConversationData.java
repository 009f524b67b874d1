/*
 * Fetches conversation JSON from the chat server with blocking requests on background threads.
 * processConversations is the shared sink: it drops entries without a chatId or userAccid, stores
 * the peer users, caches and saves the chats, dispatches them, and notifies any active open
 * session. The fetch methods swallow request exceptions, so failures show up only as reports, logs
 * or an empty result.
 */
package com.obvovik.im.data;

import app.dispatch.GroupedTask;

import android.text.TextUtils;
import android.util.Log;

import com.srain.cube.request.FailData;
import com.srain.cube.request.JsonData;
import com.srain.cube.request.RequestDefaultHandler;
import com.obvovik.app.util.ChatListTask;
import com.obvovik.base.data.UserInfoDataProvider;
import com.obvovik.net.request.RequestWithJsonDataReturn;

import camera.Logger2;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.chat.url.ChatUrls;

import app.exec.TaskRunner;

import app.im.message.DbTransactionTask;
import app.im.message.ConversationManager;

import util.ComparisonUtils;

import common.ThreadUtils;
import common.UrlUtils;

import app.util5.ObservableLists;

import session.NimSessionTag;
import im.mapper.ConversationMapper;
import entity.ChatInfo;
import im.task.UserDepthTask;
import im.task.UserNameTask;

public final class ConversationData {


    /**
     * Creates or fetches the chat with one user. The response is processed inside the handler, so
     * nothing is returned to the caller.
     */
    public static void fetchConversationByFuid(String fuid, final String createFrom) {
        // requestSync blocks, so calling this on the main thread is rejected.
        ThreadUtils.assertBackgroundThread();

        RequestWithJsonDataReturn request = new RequestWithJsonDataReturn();
        request.getRequestData()
                .setRequestUrl(ChatUrls.createChatUrl)
                .addQueryData("toUid", fuid)
                .addQueryData("createFrom", createFrom);


        request.setRequestHandler(new RequestDefaultHandler<JsonData, JsonData>() {
            @Override
            public JsonData processOriginData(JsonData originData) {
                JsonData data = originData.optJson("data");
                // Processing runs before the validity check, and an invalid entry is skipped
                // inside processConversations anyway. The check afterwards only reports it.
                processConversations(Collections.singletonList(data));
                if(isInvalidConversation(data)) {
                    ComparisonUtils.report("fetch_conv_by_fuid", String.format("invalid json, detail=%s", data.toString()));
                }

                return originData;
            }

            @Override
            public void onRequestFail(FailData failData) {
                ComparisonUtils.report("fetch_conv_by_fuid", String.format("request fail, detail=%s", Log.getStackTraceString(failData.getException())));
            }
        });

        // Any Throwable is printed and dropped, so the caller cannot tell a failed request from a
        // successful one.
        try {
            request.requestSync();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }



    /**
     * Returns the "data" array of the chat list response as a list that is never null. It is empty
     * when the request fails or no handler result was set.
     */
    public static List<JsonData> fetchConversations(Map<String, ?> queryParams) {
        ThreadUtils.assertBackgroundThread();
        RequestWithJsonDataReturn request = new RequestWithJsonDataReturn();
        request.getRequestData()
                .setRequestUrl(ChatUrls.chatInfoListUrl)
                .addQueryData(queryParams);

        // Carries the list out of the handler callback. It stays null if processOriginData never
        // ran.
        final AtomicReference<List<JsonData>> jsonDataListReference = new AtomicReference<>();
        request.setRequestHandler(new RequestDefaultHandler<JsonData, JsonData>() {
            @Override
            public JsonData processOriginData(JsonData originData) {
                JsonData data = originData.optJson("data");
                jsonDataListReference.set(data.toList());
                return originData;
            }
        });
        try {
            request.requestSync();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        List<JsonData> jsonDataList = jsonDataListReference.get();
        if (jsonDataList == null) {
            jsonDataList = Collections.emptyList();
        }
        return jsonDataList;
    }


    /**
     * An entry is invalid when anyEmpty reports chatId or userAccid. Invalid entries are logged
     * here, and their caller skips them.
     */
    public static boolean isInvalidConversation(JsonData jsonData) {
        String chatId = jsonData.optString("chatId");
        String toAccid = jsonData.optString("userAccid");
        boolean invalid = UrlUtils.anyEmpty(chatId, toAccid);
        if (invalid) {
            Logger2.errorf("==>lib-im", "invalid conversation json %s", jsonData);
        }

        return invalid;
    }


    /**
     * Order matters. Users from valid entries are stored first, then the chats are kept by the
     * manager, saved and converted. Conversations are dispatched and the manager is refreshed before open sessions
     * are notified.
     */
    public static void processConversations(List<JsonData> dataList) {
        List<JsonData> ulist = new LinkedList<>();
        List<JsonData> clist = new LinkedList<>();
        for (JsonData jsonData : dataList) {
            if (isInvalidConversation(jsonData)){
                    continue;
            }

            // A valid entry is kept as a chat even when it has no toUser.
            clist.add(jsonData);

            if (jsonData.has("toUser")) {
                JsonData toUser = jsonData.optJson("toUser");
                // The depth and name updates are posted as chat tasks keyed by the peer's uid.
                ConversationManager.INSTANCE.postChatTask(toUser.optString("uid"),
                        new UserDepthTask(toUser.optString("uid"),
                                toUser.optInt("depthLevel"),
                                toUser.optInt("depthStatus"),
                                1));

                ConversationManager.INSTANCE.postChatTask(toUser.optString("uid"), new UserNameTask(
                        toUser.optString("uid"), toUser.optString("name"), toUser.optBoolean("nameColor")
                ));


                ulist.add(toUser);
            }
        }

        // Users are stored before the chats are remembered, so the chat data that follows can find
        // its peer.
        UserInfoDataProvider.instance.updateUsersFromJsonList(ulist);

        List<ChatInfo> chatList = ObservableLists.map(clist, DbTransactionTask.conversationParser);
        for (ChatInfo chatInfo : chatList) {
            ConversationManager.INSTANCE.remember(chatInfo);
        }
        // The chat list is submitted and the converted conversations are dispatched separately,
        // both built from the same parsed chatList.
        TaskRunner.submit(new ChatListTask(chatList));
        List conversations = ObservableLists.map(chatList, ConversationMapper.FROM_CHAT_INFO);
        TaskRunner.dispatch(new GroupedTask(conversations, 4));
        ConversationManager.INSTANCE.refresh();

        // For each active open session, only the first chat with a matching chat id triggers
        // onChatUpdated. For example, one active session on "c1" with "c1" in the batch gives
        // exactly one call.
        for (Map.Entry<String, NimSessionTag> token : ConversationManager.INSTANCE.openChatTokens.entrySet()) {
            final NimSessionTag nimSessionTag = token.getValue();
            if (nimSessionTag != null && nimSessionTag.isActive()) {
                for (ChatInfo chatInfo : chatList) {
                    if (chatInfo.chatId.equals(nimSessionTag.getChatId())) {
                        ConversationManager.INSTANCE.listener.onChatUpdated(chatInfo);
                        break;
                    }
                }
            }
        }
    }

    /**
     * The ids are joined with commas, so ["a","b"] becomes chatIds=a,b. Returns false when nothing
     * came back, including when the request failed, and true after processing.
     */
    public static boolean fetchAndProcessConversations(Collection<String> chatIds) {
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("chatIds", TextUtils.join(",", chatIds));
        List<JsonData> dataList = fetchConversations(queryParams);
        if (ObservableLists.isNullOrEmpty(dataList)) {
            return false;
        }

        processConversations(dataList);
        return true;
    }

}
