/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the SDK's entry point. It keeps
 * the configuration that start-up hands it; the connection stays logged out until a login is made.
 * The observer services keep their registered observers in one list per kind of event.
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.event.EventSubscribeServiceObserver;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NIMClient {
    private static SDKOptions options;
    private static LoginInfo autoLogin;
    private static boolean initialized;
    private static volatile StatusCode status = StatusCode.UNLOGIN;
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private static final LocalAuthServiceObserver authObserver = new LocalAuthServiceObserver();

    static {
        services.put(AuthService.class, new LocalAuthService());
        services.put(AuthServiceObserver.class, authObserver);
        services.put(MsgService.class, new LocalMsgService());
        services.put(MsgServiceObserve.class, new LocalMsgServiceObserve());
        services.put(ChatRoomServiceObserver.class, new LocalChatRoomServiceObserver());
        services.put(EventSubscribeServiceObserver.class, new LocalEventSubscribeServiceObserver());
    }

    private NIMClient() {
    }

    /** Keeps the options, and the account to log in with when the SDK starts (null: none). */
    public static void config(Context context, LoginInfo info, SDKOptions options) {
        NIMClient.options = options == null ? new SDKOptions() : options;
        NIMClient.autoLogin = info;
    }

    /** Starts the SDK with the configuration given to config. */
    public static void initSDK() {
        if (options == null) {
            throw new IllegalStateException("NIMClient.config must come first");
        }
        initialized = true;
    }

    public static StatusCode getStatus() {
        return initialized ? status : StatusCode.INVALID;
    }

    /** The SDK's implementation of the service interface; throws for a service the stand-in lacks. */
    public static <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            throw new IllegalArgumentException("no such service: " + type.getName());
        }
        return type.cast(service);
    }

    /** A change of the connection status reaches the online-status observers. */
    private static void setStatus(StatusCode newStatus) {
        if (status != newStatus) {
            status = newStatus;
            authObserver.onlineStatus.deliver(newStatus);
        }
    }

    /**
     * Logs in locally (there is no IM server behind the stand-in): once the SDK is started, any
     * account with a token is accepted and the connection becomes LOGINED.
     */
    private static final class LocalAuthService implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            int code;
            if (!initialized) {
                code = ResponseCode.RES_EUNINIT;
            } else if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                code = ResponseCode.RES_EUIDPASS;
            } else {
                setStatus(StatusCode.LOGINED);
                code = ResponseCode.RES_SUCCESS;
            }
            return new DoneFuture<>(code, info);
        }
    }

    /** A request already finished when it is returned; a callback set on it hears the outcome at once. */
    private static final class DoneFuture<T> implements AbortableFuture<T> {
        private final int code;
        private final T result;

        DoneFuture(int code, T result) {
            this.code = code;
            this.result = result;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            if (code == ResponseCode.RES_SUCCESS) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(code);
            }
        }
    }

    /** The observers of one kind of event; an observer registered twice is kept once. */
    private static final class Observers<T> {
        private final List<Observer<T>> list = new CopyOnWriteArrayList<>();

        void observe(Observer<T> observer, boolean register) {
            if (observer == null) {
                return;
            }
            if (register) {
                if (!list.contains(observer)) {
                    list.add(observer);
                }
            } else {
                list.remove(observer);
            }
        }

        void deliver(T event) {
            for (Observer<T> observer : list) {
                observer.onEvent(event);
            }
        }
    }

    private static final class LocalAuthServiceObserver implements AuthServiceObserver {
        final Observers<LoginSyncStatus> loginSync = new Observers<>();
        final Observers<StatusCode> onlineStatus = new Observers<>();

        @Override
        public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
            loginSync.observe(observer, register);
        }

        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            onlineStatus.observe(observer, register);
        }
    }

    /** Keeps the parser for custom attachments. */
    private static final class LocalMsgService implements MsgService {
        volatile MsgAttachmentParser attachmentParser;

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
            attachmentParser = parser;
        }
    }

    private static final class LocalMsgServiceObserve implements MsgServiceObserve {
        final Observers<IMMessage> msgStatus = new Observers<>();
        final Observers<List<IMMessage>> receiveMessage = new Observers<>();
        final Observers<CustomNotification> customNotification = new Observers<>();
        final Observers<RevokeMsgNotification> revokeMessage = new Observers<>();
        final Observers<BroadcastMessage> broadcastMessage = new Observers<>();

        @Override
        public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
            msgStatus.observe(observer, register);
        }

        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            receiveMessage.observe(observer, register);
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            customNotification.observe(observer, register);
        }

        @Override
        public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
            revokeMessage.observe(observer, register);
        }

        @Override
        public void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
            broadcastMessage.observe(observer, register);
        }
    }

    private static final class LocalChatRoomServiceObserver implements ChatRoomServiceObserver {
        final Observers<ChatRoomMessage> msgStatus = new Observers<>();
        final Observers<List<ChatRoomMessage>> receiveMessage = new Observers<>();

        @Override
        public void observeMsgStatus(Observer<ChatRoomMessage> observer, boolean register) {
            msgStatus.observe(observer, register);
        }

        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            receiveMessage.observe(observer, register);
        }
    }

    private static final class LocalEventSubscribeServiceObserver implements EventSubscribeServiceObserver {
        final Observers<List<Event>> eventChanged = new Observers<>();

        @Override
        public void observeEventChanged(Observer<List<Event>> observer, boolean register) {
            eventChanged.observe(observer, register);
        }
    }
}
