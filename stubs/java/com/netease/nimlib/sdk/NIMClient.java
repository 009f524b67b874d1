/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the SDK's entry point. It keeps
 * the configuration that start-up hands it and logs in with its account when the SDK starts. A login
 * and the messages go through the backend replacement's IM link (com.netease.nimlib.link.ImLink:
 * /nim/login, /nim/send, and a thread that long-polls /nim/poll for the messages to the account
 * while it is logged in; a server push comes as a broadcast message, a party room's chat message (session type
 * ChatRoom, sent through MsgService like the others) to the chat-room observers). The observer services keep
 * their registered observers in one list per kind of event; callbacks and observers run on the main
 * thread, as the SDK's do.
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import android.text.TextUtils;

import com.netease.nimlib.link.ImLink;
import com.netease.nimlib.link.LinkMessage;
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
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NIMClient {
    private static SDKOptions options;
    private static LoginInfo autoLogin;
    private static boolean initialized;
    private static volatile StatusCode status = StatusCode.UNLOGIN;
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private static final LocalAuthServiceObserver authObserver = new LocalAuthServiceObserver();
    private static final LocalMsgService msgService = new LocalMsgService();
    private static final LocalMsgServiceObserve msgObserver = new LocalMsgServiceObserve();
    private static final LocalChatRoomServiceObserver chatRoomObserver = new LocalChatRoomServiceObserver();
    /** How long a poll may wait at the server, and how long the answer may take beyond that. */
    private static final int POLL_WAIT_MS = 20_000;
    private static final int CALL_TIMEOUT_MS = 15_000;
    /** Logins and sends, one at a time in the order they were asked for. */
    private static final ExecutorService calls = Executors.newSingleThreadExecutor(r -> daemon(r, "nim-link"));
    /** The latest login (null: none, or logged out). */
    private static volatile Login login;

    static {
        services.put(AuthService.class, new LocalAuthService());
        services.put(AuthServiceObserver.class, authObserver);
        services.put(MsgService.class, msgService);
        services.put(MsgServiceObserve.class, msgObserver);
        services.put(ChatRoomServiceObserver.class, chatRoomObserver);
        services.put(EventSubscribeServiceObserver.class, new LocalEventSubscribeServiceObserver());
    }

    private NIMClient() {
    }

    /** Keeps the options, and the account to log in with when the SDK starts (null: none). */
    public static void config(Context context, LoginInfo info, SDKOptions options) {
        NIMClient.options = options == null ? new SDKOptions() : options;
        NIMClient.autoLogin = info;
    }

    /** Starts the SDK with the configuration given to config, and logs in with its account if it has one. */
    public static void initSDK() {
        if (options == null) {
            throw new IllegalStateException("NIMClient.config must come first");
        }
        boolean first = !initialized;
        initialized = true;
        LoginInfo info = autoLogin;
        if (first && info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken())) {
            getService(AuthService.class).login(info);
        }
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

    /** A change of the connection status is kept at once and reaches the online-status observers on the main thread. */
    private static void setStatus(StatusCode newStatus) {
        synchronized (NIMClient.class) {
            if (status == newStatus) {
                return;
            }
            status = newStatus;
        }
        ImLink.onMain(() -> authObserver.onlineStatus.deliver(newStatus));
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    /**
     * Logs in at the IM link with the account's IM token and a new client id; a new login (or a
     * logout) ends the one before it.
     */
    private static final class LocalAuthService implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            Pending<LoginInfo> future = new Pending<>();
            if (!initialized) {
                return future.finish(ResponseCode.RES_EUNINIT, null, null);
            }
            if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                return future.finish(ResponseCode.RES_EUIDPASS, null, null);
            }
            Login next = new Login(info);
            synchronized (NIMClient.class) {
                if (login != null) {
                    login.stopped = true;
                }
                login = next;
            }
            ImLink.setAccount(info.getAccount());
            setStatus(StatusCode.LOGINING);
            calls.execute(() -> next.logIn(future));
            return future;
        }

        @Override
        public void logout() {
            synchronized (NIMClient.class) {
                if (login != null) {
                    login.stopped = true;
                    login = null;
                }
            }
            ImLink.setAccount(null);
            setStatus(StatusCode.UNLOGIN);
        }
    }

    /** One login: its account and client id; once logged in, its thread polls for the account's messages. */
    private static final class Login {
        final LoginInfo info;
        final String clientId = UUID.randomUUID().toString();
        volatile boolean loggedIn;
        volatile boolean stopped;

        Login(LoginInfo info) {
            this.info = info;
        }

        /** On the calls thread: the login's answer, then (logged in) the poll thread starts. */
        void logIn(Pending<LoginInfo> future) {
            int code = ResponseCode.RES_SUCCESS;
            Throwable error = null;
            try {
                ImLink.call("POST", "/nim/login", CALL_TIMEOUT_MS, "accid", info.getAccount(), "token", info.getToken(),
                        "clientId", clientId);
            } catch (ImLink.Refused e) {
                code = e.code;
            } catch (IOException e) {
                code = ResponseCode.RES_EXCEPTION;
                error = e;
            }
            if (stopped) {
                future.finish(code, info, error);
                return;
            }
            if (code == ResponseCode.RES_SUCCESS) {
                loggedIn = true;
                setStatus(StatusCode.LOGINED);
                ImLink.onMain(() -> {
                    authObserver.loginSync.deliver(LoginSyncStatus.BEGIN_SYNC);
                    authObserver.loginSync.deliver(LoginSyncStatus.SYNC_COMPLETED);
                });
                daemon(this::poll, "nim-poll").start();
            } else {
                end(code == ResponseCode.RES_EUIDPASS ? StatusCode.PWD_ERROR : StatusCode.UNLOGIN);
            }
            future.finish(code, info, error);
        }

        /** Until stopped: asks for the messages after the last one received (the first time: after the server's cursor). */
        void poll() {
            long after = -1;
            while (!stopped) {
                JSONObject answer;
                try {
                    answer = ImLink.call("GET", "/nim/poll", POLL_WAIT_MS + CALL_TIMEOUT_MS, "accid", info.getAccount(),
                            "clientId", clientId, "after", after, "wait", POLL_WAIT_MS);
                } catch (IOException e) {
                    sleep();
                    continue;
                } catch (ImLink.Refused e) {
                    // the server no longer counts this client as logged in
                    end(StatusCode.KICKOUT);
                    return;
                }
                if (stopped) {
                    return;
                }
                JSONArray messages = answer.optJSONArray("messages");
                List<IMMessage> received = new ArrayList<>();
                List<ChatRoomMessage> roomMessages = new ArrayList<>();
                for (int i = 0; messages != null && i < messages.length(); i++) {
                    JSONObject m = messages.optJSONObject(i);
                    after = Math.max(after, m.optLong("seq"));
                    if ("BROADCAST".equals(m.optString("sessionType"))) { // a server push
                        ImLink.onMain(() -> msgObserver.broadcastMessage.deliver(broadcast(m)));
                    } else if ("ChatRoom".equals(m.optString("sessionType"))) { // a chat room's message to its members
                        roomMessages.add((ChatRoomMessage) received(m, info.getAccount()));
                    } else {
                        received.add(received(m, info.getAccount()));
                    }
                }
                after = Math.max(after, answer.optLong("cursor", after));
                if (!received.isEmpty()) {
                    ImLink.onMain(() -> msgObserver.receiveMessage.deliver(received));
                }
                if (!roomMessages.isEmpty()) {
                    ImLink.onMain(() -> chatRoomObserver.receiveMessage.deliver(roomMessages));
                }
                if (answer.optBoolean("kicked")) {
                    end(StatusCode.KICK_BY_OTHER_CLIENT);
                    return;
                }
            }
        }

        /** This login is over (when it is still the latest): the status becomes the one given. */
        void end(StatusCode endStatus) {
            stopped = true;
            loggedIn = false;
            synchronized (NIMClient.class) {
                if (login != this) {
                    return;
                }
                login = null;
            }
            setStatus(endStatus);
        }

        private void sleep() {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                stopped = true;
            }
        }
    }

    /** A broadcast message of a poll's answer. */
    private static BroadcastMessage broadcast(JSONObject m) {
        return new BroadcastMessage() {
            public long getId() { return m.optLong("seq"); }
            public String getFromAccount() { return m.optString("from"); }
            public long getTime() { return m.optLong("time"); }
            public String getContent() { return m.optString("content"); }
        };
    }

    /**
     * A message of a poll's answer, with its attachment parsed by the registered parser; one from
     * self (sent for this account elsewhere, e.g. by the server) is an outgoing one of the chat with its receiver.
     */
    private static IMMessage received(JSONObject m, String self) {
        String attach = m.optString("attach");
        MsgAttachmentParser parser = msgService.attachmentParser;
        MsgAttachment attachment = attach.isEmpty() || parser == null ? null : parser.parse(attach);
        String from = m.optString("from");
        boolean out = from.equals(self);
        if (!m.optString("room").isEmpty()) { // a chat room's message: its session is the room
            return new LinkMessage(m.optString("uuid"), from, m.optString("room"), SessionTypeEnum.ChatRoom, MsgDirectionEnum.In,
                    m.optString("content"), attachment, m.optLong("time"), MsgStatusEnum.success);
        }
        return new LinkMessage(m.optString("uuid"), from, out ? m.optString("to") : from, SessionTypeEnum.P2P,
                out ? MsgDirectionEnum.Out : MsgDirectionEnum.In,
                m.optString("content"), attachment, m.optLong("time"), MsgStatusEnum.success);
    }

    /**
     * A request's outcome, told to the callback once on the main thread: when the outcome comes if
     * the callback is set by then, else when it is set (after the observers that heard it first).
     */
    private static final class Pending<T> implements AbortableFuture<T> {
        private RequestCallback<T> callback;
        private boolean done;
        private boolean told;
        private int code;
        private T result;
        private Throwable error;

        @Override
        public void setCallback(RequestCallback<T> callback) {
            boolean wasDone;
            synchronized (this) {
                this.callback = callback;
                wasDone = done;
            }
            // when not done yet, finish tells it (after the observers that it has queued)
            if (wasDone) {
                ImLink.onMain(this::tell);
            }
        }

        /** The outcome: code 200 is success (with result), an error an exception, else a failure. */
        Pending<T> finish(int code, T result, Throwable error) {
            synchronized (this) {
                this.code = code;
                this.result = result;
                this.error = error;
                done = true;
            }
            ImLink.onMain(this::tell);
            return this;
        }

        private void tell() {
            RequestCallback<T> cb;
            synchronized (this) {
                if (told || !done || callback == null) {
                    return;
                }
                told = true;
                cb = callback;
            }
            if (error != null) {
                cb.onException(error);
            } else if (code == ResponseCode.RES_SUCCESS) {
                cb.onSuccess(result);
            } else {
                cb.onFailed(code);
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

    /** Keeps the parser for custom attachments; sends through the IM link. */
    private static final class LocalMsgService implements MsgService {
        volatile MsgAttachmentParser attachmentParser;

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
            attachmentParser = parser;
        }

        @Override
        public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
            Pending<Void> future = new Pending<>();
            Login l = login;
            msg.setStatus(MsgStatusEnum.sending);
            if (l == null || !l.loggedIn) {
                sent(msg, future, ResponseCode.RES_EUNINIT, 0, null);
                return future;
            }
            calls.execute(() -> {
                try {
                    MsgAttachment attachment = msg.getAttachment();
                    JSONObject answer = ImLink.call("POST", "/nim/send", CALL_TIMEOUT_MS, "accid", l.info.getAccount(),
                            "clientId", l.clientId, "uuid", msg.getUuid(), "sessionId", msg.getSessionId(),
                            "sessionType", msg.getSessionType(), "content", msg.getContent(),
                            "attach", attachment == null ? "" : attachment.toJson(true));
                    sent(msg, future, ResponseCode.RES_SUCCESS, answer.optLong("time"), null);
                } catch (ImLink.Refused e) {
                    sent(msg, future, e.code, 0, null);
                } catch (IOException e) {
                    sent(msg, future, ResponseCode.RES_EXCEPTION, 0, e);
                }
            });
            return future;
        }

        /** The send's outcome: the message's status (and the server's time), its status observers, then the callback. */
        private void sent(IMMessage msg, Pending<Void> future, int code, long time, Throwable error) {
            boolean ok = code == ResponseCode.RES_SUCCESS;
            msg.setStatus(ok ? MsgStatusEnum.success : MsgStatusEnum.fail);
            if (ok && msg instanceof LinkMessage) {
                ((LinkMessage) msg).setTime(time);
            }
            ImLink.onMain(() -> msgObserver.msgStatus.deliver(msg));
            future.finish(code, null, error);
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
