/*
 * Adapts the NetEase NIM SDK to the app's IM hooks. It logs in with an app key fixed once by the
 * static initializer. send registers a callback in sendCallbacks under the message uuid, sends the
 * message, and then blocks until that callback completes. processMessageSendResult removes the
 * callback registered under the same uuid and fires it. Received one-to-one messages are mapped
 * onto app chat ids through ConversationManager and ConversationCache.
 */
package com.obvovik.im.client.proxy.nim;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvovik.im.datamodel.exception.IMException;

import im.core.ResultCallback;

import io.reactivex.disposables.Disposable;

import camera.Logger2;

import app.im.client.Hooks;

import app.dispatch2.DevModeChecker;

import java.util.concurrent.ConcurrentHashMap;

import app.im.nim.OnlineUsersObserver;

import app.chat.MessageUtils;

import api.ApiConfig;

import im.bridge.NimMessageBridge;

import imlogin.ImLoginCredentials;

import target.UniqueId;

import app.chat.entity.Message2;
import app.im.message.ConversationCache;
import app.im.message.ConversationManager;
import app.im.nim.SendMessageCallback;
import app.message.AppMessage;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import target.ChatTarget;

public final class NimProxy extends Hooks<IMMessage, UniqueId, CustomNotification> {
    public volatile static NimProxy instance;
    /**
     * Pending send callbacks, keyed by NIM message uuid. An entry is removed as it fires, so a
     * callback runs at most once through processMessageSendResult.
     */
    public final ConcurrentHashMap<String, ResultCallback<IMMessage>> sendCallbacks = new ConcurrentHashMap<>();

    public final OnlineUsersObserver statusMapper = OnlineUsersObserver.instance;
    public final NimMessageBridge messageHelper = new NimMessageBridge(this);
    /** The periodic refresh started when the post-login sync completes (see LoginSyncObserver). */
    public volatile Disposable syncDisposable;

    @Override
    public final void vendorLogin(ImLoginCredentials params, final ResultCallback<Void> callback) {
        Logger2.debugf("==>lib-im", "%s vendorLogin", "NimProxy");
        LoginCallback loginCallback = new LoginCallback(params, callback);
        // The login uses effectiveAppKey, not appKey, so an environment key only takes effect in
        // test builds.
        LoginInfo loginInfo = new LoginInfo(params.account, params.token, effectiveAppKey);
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(loginCallback);
    }

    public static IMException buildException(int code, Throwable throwable) {
        // Returning null for 200 lets callers pass the result straight into onResult as the error
        // argument.
        return code == 200 ? null : new IMException(throwable, code);
    }


    public final String currentStatus() {
        return statusToString(NIMClient.getStatus());
    }

    public final void processMessageSendResult(IMMessage message, IMException exception) {
        Logger2.debugf("==>lib-im", "%s processMessageSendResult %s %s %s",
                "NimProxy",
                message.getStatus(),
                exception,
                NimMessageBridge.messageToString(message));

        // The callback is removed rather than read, so a second result for the same uuid finds
        // nothing and only logs an error.
        ResultCallback<IMMessage> messageCallback = sendCallbacks.remove(message.getUuid());
        if (messageCallback == null) {
            Logger2.errorf("==>lib-im", "%s processMessageSendResult not callback for message %s %s",
                    "NimProxy",
                    exception,
                    NimMessageBridge.messageToString(message));
            return;
        }

        //always return original object...
        messageCallback.onResult(message.getStatus() == MsgStatusEnum.success, message, exception);
    }

    public final String statusToString(StatusCode status) {
        // Statuses not listed here fall through to "invalid". Note that NET_BROKEN maps to
        // "disconnected" and KICKOUT maps to "server_kick_out". A null status throws
        // NullPointerException in the switch.
        switch (status) {
            case UNLOGIN:
                return "unlogin";
            case CONNECTING:
                return "connecting";
            case LOGINING:
                return "logining";
            case SYNCING:
                return "syncing";
            case LOGINED:
                return "logined";
            case KICKOUT:
                return "server_kick_out";
            case PWD_ERROR:
                return "pwd_error";
            case KICK_BY_OTHER_CLIENT:
                return "kick_by_other_client";
            case NET_BROKEN:
                return "disconnected";
            case VER_ERROR:
                return "ver_error";
            case FORBIDDEN:
                return "forbidden";
        }

        return "invalid";
    }



    /**
     * This is the candidate key for the current environment. It is "" when launch prefs are
     * unavailable in the dev, qa or pre branches.
     */
    public static String appKey;
    public final String vendorType = "nim";
    /**
     * This is the key actually used for login. It is fixed once when the class loads.
     */
    public static final String effectiveAppKey;

    static {

        // Checks run in order: dev mode, then the "qa" environment, then pre, and otherwise prod.
        // In the first three cases a key stored under "key_dev_mode_neteast_key" overrides the
        // environment default. For example, outside dev mode with envKey "qa" and no stored key,
        // appKey becomes neteaseQaAppKey.
        if (DevModeChecker.isDevMode()) {
            appKey = (MessageUtils.getLaunchPrefs() != null) ? MessageUtils.getLaunchPrefs().getString("key_dev_mode_neteast_key", ApiConfig.neteaseDevAppKey) : "";
        } else if ("qa".equals(DevModeChecker.envKey)) {
            appKey = (MessageUtils.getLaunchPrefs() != null) ? MessageUtils.getLaunchPrefs().getString("key_dev_mode_neteast_key", ApiConfig.neteaseQaAppKey) : "";
        }
        else {
            if (DevModeChecker.isPre()) {
                appKey = (MessageUtils.getLaunchPrefs() != null) ? MessageUtils.getLaunchPrefs().getString("key_dev_mode_neteast_key", ApiConfig.neteasePreAppKey) : "";
            } else {
                appKey = ApiConfig.neteaseProdAppKey;
            }
        }

        String readAppKey = null;
        // Only test builds honour appKey. Every other build logs in with the prod key whatever the
        // environment. For example, a dev-mode test build with null prefs has appKey "", so
        // effectiveAppKey falls back to neteaseProdAppKey.
        if (DevModeChecker.isTestBuild()) {
            if (!TextUtils.isEmpty(appKey)) {
                readAppKey = appKey;
            }
        }
        effectiveAppKey = readAppKey != null ? readAppKey : ApiConfig.neteaseProdAppKey;
    }



    /**
     * Sends the message through the vendor and waits for the outcome (background threads only).
     * Returns the sent message as the app keeps it, under the pending message's local id.
     */
    public final AppMessage send(AppMessage pending) throws Exception {
        // Resolves the app chat token to a chat id, then to the vendor target that the
        // conversation cache holds for it.
        String chatId = ConversationCache.INSTANCE.getChatId(pending.chatToken);
        ChatTarget target = chatId == null ? null : ConversationCache.INSTANCE.getKeyById(chatId);
        if (target == null && pending.isLantaren) {
            target = new ChatTarget(chatId, "LANTAREN"); // a party room's chat: its chat room, which no conversation holds
        }
        // Without a target there is no session to address, so the send fails before anything is
        // registered.
        if (target == null) {
            throw new IllegalStateException("cannot found unique by chat id:" + chatId);
        }
        UniqueId unique = UniqueId.fromTarget(target.id, target.type);
        // The message carries the payload text, plus the full payload JSON as a CustomAttachment
        // that NIM sends verbatim.
        IMMessage message = MessageBuilder.createCustomMessage(unique.id, unique.sessionType, pending.payload.text,
                CustomAttachment.fromJsonData(pending.payload.toJsonData()));
        CompletableFuture<IMMessage> outcome = new CompletableFuture<>();
        // The callback is registered before sendMessage, so a result that arrives immediately
        // still finds it. A failure that has no exception is completed with IMException(null, 0).
        sendCallbacks.put(message.getUuid(), (success, sent, exception) -> {
            if (success) {
                outcome.complete(sent);
            } else {
                outcome.completeExceptionally(exception != null ? exception : new IMException(null, 0));
            }
        });
        // The false argument sends the message as a first send, not a resend.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new SendMessageCallback(this, message));
        // Blocks for up to 30 seconds. get throws TimeoutException when no result arrives, and
        // ExecutionException wrapping the IMException when the send fails.
        Message2 row = messageHelper.buildAppMessage(outcome.get(30, TimeUnit.SECONDS), chatId).toBridgeMessage();
        // The pending message's ids are copied over, so the app's existing row matches the message
        // built from the vendor's copy.
        row.id = pending.id;
        row.localId = pending.localId;
        return new AppMessage(row);
    }

    /**
     * A received one-to-one message gets the chat id of its conversation (fetched first when
     * unknown); null drops a message whose conversation the server does not know.
     */
    @Override
    public AppMessage handleMessage(AppMessage message) {
        UniqueId target = UniqueId.create(message.vendorCid, "SINGLE");
        // The conversation is ensured before the lookup, so a first message from a new peer finds
        // its chat id in the cache.
        ConversationManager.INSTANCE.ensureConversationsByVendor(Collections.singletonList(target));
        String chatId = ConversationCache.INSTANCE.getIdByKey(target);
        if (TextUtils.isEmpty(chatId)) {
            return null;
        }
        Message2 row = message.toBridgeMessage();
        row.chatId = chatId;
        return new AppMessage(row);
    }
}
