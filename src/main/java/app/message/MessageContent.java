/*
 * Holds a message payload: type, text, media path or URL, mentions and free-form attrs, together
 * with its JSON form. toJsonData writes the JSON stored as Message2.content, and fromJson, reached
 * through the version bridge registered for version 2, reads it back. The synchronized methods
 * guard attrs with the instance lock, and getAttrsCopy hands out an independent copy, so changes
 * must go through putAttr. The "actionConfig" attribute selects an alert, route, toast or no-op
 * MessageAction.
 */
package app.message;

import android.text.TextUtils;
import android.util.SparseArray;

import com.srain.cube.request.JsonData;
import com.obvovik.base.model.User;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.chat.MessageUtils;
import app.util5.ObservableLists;

import callback.ValueConsumer;

import camera.Logger2;

import util.CoroutineHelper;

import app.chat.entity.Message2;

import tasks.IndexedRunnable;

import thread.pool.ThreadPools;

import user.UserFromJson;

import userdata.UserData;

public final class MessageContent {
    public static final NoOpAction NO_OP_ACTION = new NoOpAction();
    public static final SparseArray<VersionBridge> versionBridges = new SparseArray<>();
    public JsonData attrs;
    public String text;
    public String subType;
    public String url;
    public String filePath;
    public int duration;
    public boolean mentionAll;
    public boolean isChatroom;
    public String imRoomId;
    public String reduceScene;
    /**
     * Built from an empty map, whose empty key matches no case, so the default action is
     * NO_OP_ACTION.
     */
    public ActionConfig action = new ActionConfig(JsonData.newMap());
    public Set<User> mentionedUsers = Collections.emptySet();
    public boolean isLantaren = false;
    public int type;

    static {
        // Registry keyed by Message2.payloadVersion.
        versionBridges.put(2, new DefaultVersionBridge());
    }

    public static final class ActionConfig {
        public final MessageAction action;

        public ActionConfig(JsonData config) {
            MessageAction messageAction;
            String key = config.optString("key");
            // 65535 means no match. The hash test narrows the key and equals confirms it. The
            // sub-config is read under the key's own name: {"key":"route","route":{"url":"x"}}
            // gives a RouteAction with url "x", and an unknown or empty key gives NO_OP_ACTION.
            char branch = 65535;
            int hashCode = key.hashCode();
            if (hashCode != 92899676) {
                if (hashCode != 108704329) {
                    if (hashCode == 110532135 && key.equals("toast")) {
                        branch = 2;
                    }
                } else if (key.equals("route")) {
                    branch = 1;
                }
            } else if (key.equals("alert")) {
                branch = 0;
            }
            if (branch == 0) {
                messageAction = new AlertAction(config.optJson(key));
            } else if (branch == 1) {
                messageAction = new RouteAction(config.optJson(key));
            } else if (branch != 2) {
                messageAction = MessageContent.NO_OP_ACTION;
            } else {
                messageAction = new ToastAction(config.optJson(key));
            }
            this.action = messageAction;
        }
    }

    public static final class AlertAction implements MessageAction {
        /**
         * Static hook that must be set before execute2; while it is null, execute2 only logs an
         * error.
         */
        public static ValueConsumer<AlertAction> alertConsumer;
        public final String title;
        public final String message;
        public final String key;
        public final String payload;

        public AlertAction(JsonData data) {
            // title and message default to null, while key and payload use optString's
            // one-argument default.
            this.title = data.optString("title", null);
            this.message = data.optString("message", null);
            this.key = data.optString("key");
            this.payload = data.optString("payload");
        }

        @Override // app.message.MessageContent.MessageAction
        public final void execute2() {
            ValueConsumer<AlertAction> consumer = alertConsumer;
            if (consumer == null) {
                Logger2.error("d$c", "execute() failure, cause consumer is null");
                return;
            }
            consumer.accept(this);
        }
    }

    public interface MessageAction {
        void execute2();
    }

    public static final class NoOpAction implements MessageAction {
        @Override // app.message.MessageContent.MessageAction
        public final void execute2() {
        }
    }

    public static final class RouteAction implements MessageAction {
        /**
         * Static hook receiving the url; while it is null, execute2 logs an error and does
         * nothing.
         */
        public static ValueConsumer<String> routeConsumer;
        public final String url;

        public RouteAction(JsonData data) {
            this.url = data.optString("url");
        }

        @Override // app.message.MessageContent.MessageAction
        public final void execute2() {
            ValueConsumer<String> consumer = routeConsumer;
            if (consumer == null) {
                Logger2.error("d$e", "execute() failure, cause consumer is null");
                return;
            }
            consumer.accept(this.url);
        }
    }

    public static final class ToastAction implements MessageAction {
        public final String content;

        public ToastAction(JsonData data) {
            this.content = data.optString("content");
        }

        @Override // app.message.MessageContent.MessageAction
        public final void execute2() {
            // Posts an IndexedRunnable built from this action with the argument 10 through
            // ThreadPools.executeMain instead of showing content directly here.
            ThreadPools.executeMain(new IndexedRunnable(this, 10));
        }
    }

    public static final class DefaultVersionBridge implements VersionBridge {
        @Override // app.message.MessageContent.VersionBridge
        public final MessageContent fromBridge(Message2 dbMsg) {
            return MessageContent.fromJson(JsonData.create(dbMsg.content));
        }
    }

    /**
     * Missing fields fall back to the optX defaults. isChatroom is always false here, while
     * isLantaren and imRoomId keep their field defaults.
     */
    public static MessageContent fromJson(JsonData data) {
        int optInt = data.optInt("type");
        MessageContent messageContent = new MessageContent(optInt);
        messageContent.url = data.optString("url");
        messageContent.filePath = data.optString("filePath");
        messageContent.text = data.optString("text");
        messageContent.subType = data.optString("subType");
        messageContent.duration = data.optInt("duration");
        messageContent.mentionAll = data.optBoolean("mentionAll");
        // mentionList entries go through UserFromJson into a set, so duplicates collapse according
        // to User equality.
        JsonData optJson = data.optJson("mentionList");
        UserFromJson mapper = UserFromJson.INSTANCE;
        messageContent.mentionedUsers = ObservableLists.toSet(optJson.toList(), mapper);
        messageContent.attrs = data.optJson("attrs");
        // The action comes from attrs.actionConfig, so it changes only when a payload is rebuilt,
        // not when putAttr changes attrs later.
        messageContent.action = new ActionConfig(messageContent.attrs.optJson("actionConfig"));
        messageContent.isChatroom = false;
        messageContent.reduceScene = data.optString("reduceScene");
        return messageContent;
    }

    public interface VersionBridge {
        MessageContent fromBridge(Message2 message2);
    }

    public MessageContent(int type) {
        this.type = type;
    }

    public final String getMediaUrl() {
        // Prefers the local file when its path is non-empty and the file exists, then url, then
        // "". For example, a set filePath whose file is gone falls through to url.
        if (!TextUtils.isEmpty(this.filePath) && CoroutineHelper.fileExists(this.filePath)) {
            return this.filePath;
        }
        if (!TextUtils.isEmpty(this.url)) {
            return this.url;
        }
        return "";
    }

    public final JsonData getMentionUsersJson() {
        JsonData array = JsonData.newList();
        for (User user : this.mentionedUsers) {
            array.put(user.toJson());
        }
        return array;
    }

    public final boolean hasMentions() {
        return this.mentionAll || !this.mentionedUsers.isEmpty();
    }

    // True when a visibility list is set and the uid is not on it.
    public final synchronized boolean isHiddenFromUid(String uid) {
        if (this.attrs == null) {
            return false;
        }
        // Entries are compared as String.valueOf, so a numeric 123 matches the uid "123". An empty
        // or missing list hides nothing.
        List list = this.attrs.optJson("visibleUids").asList();
        if (list.isEmpty()) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (TextUtils.equals(String.valueOf(it.next()), uid)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true only when visibleLastContentUids is non-empty and uid is absent from it, using
     * the same string comparison as isHiddenFromUid.
     */
    public final synchronized boolean isVisibleLastContentToUid(String uid) {
        if (this.attrs == null) {
            return false;
        }
        List list = this.attrs.optJson("visibleLastContentUids").asList();
        if (list.isEmpty()) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (TextUtils.equals(String.valueOf(it.next()), uid)) {
                return false;
            }
        }
        return true;
    }

    public final boolean mentionsMe() {
        // Membership depends on User equality with UserData.instance.user.
        return this.mentionAll || this.mentionedUsers.contains(UserData.instance.user);
    }

    /**
     * Creates attrs on first use, so writing after a null attrs still works.
     */
    public final synchronized void putAttr(String key, Object value) {
        if (this.attrs == null) {
            this.attrs = JsonData.newMap();
        }
        this.attrs.put(key, value);
    }

    /**
     * The notification fields are written as constants. ali-env-mark comes from the basic prefs,
     * defaulting to "". attrs goes in as raw data, and only when it is non-null.
     */
    public final synchronized JsonData toJsonData() {
        JsonData data = JsonData.newMap();
        data.put("type", Integer.valueOf(this.type));
        data.put("url", this.url);
        data.put("filePath", this.filePath);
        data.put("text", this.text);
        data.put("subType", this.subType);
        data.put("notification_text", null);
        data.put("notification_type", Integer.valueOf(0));
        data.put("duration", Integer.valueOf(this.duration));
        data.put("mentionAll", Boolean.valueOf(this.mentionAll));
        data.put("mentionList", getMentionUsersJson());
        data.put("reduceScene", this.reduceScene);
        data.put("ali-env-mark", MessageUtils.getBasicPrefs().getString("key_dev_mode_optional_header", ""));
        JsonData jsonData = this.attrs;
        if (jsonData != null) {
            data.put("attrs", jsonData.getRawData());
        }
        return data;
    }

    public final synchronized JsonData getAttrsCopy() {
        JsonData jsonData = this.attrs;
        // The copy is made through a string round-trip, so mutating the result never touches the
        // stored attrs; a null attrs gives a new empty map.
        return jsonData != null ? JsonData.create(jsonData.toString()) : JsonData.newMap();
    }

    @Override
    public final synchronized String toString() {
        // Shares the instance lock with toJsonData, so the JSON reflects one consistent state of
        // attrs.
        return toJsonData().toString();
    }
}
