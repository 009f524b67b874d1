/*
 * Converts NIM SDK messages and custom notifications into the app's AppMessage built on a Message2
 * record, and renders them as log strings. Messages go through toAppMessage, which resolves the
 * session to a UniqueId and then a chat id via ConversationCache. buildAppMessage then fills a
 * cached or new Message2. Notifications skip the chat lookup and get a hash-derived id. Both paths
 * parse the payload into MessageContent and read the current user id from UserData to decide
 * mentions and visibility.
 */
package im.bridge;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.srain.cube.request.JsonData;
import com.obvovik.base.model.User;
import com.obvovik.im.client.proxy.nim.CustomAttachment;
import com.obvovik.im.client.proxy.nim.NimProxy;

import app.chat.MessageUtils;
import app.util5.ObservableLists;
import app.chat.entity.Message2;
import app.im.message.ConversationCache;
import app.im.message.ReceiptTracker;
import logging.Logger;
import app.message.AppMessage;
import app.message.MessageContent;

import dbtask.CacheManager;

import util.ComparisonUtils;

import util.CoroutineHelper;

import app.im.client.Hooks;

import target.ChatTarget;
import target.UniqueId;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import keys.CacheKey;

import userdata.UserData;

public final class NimMessageBridge {
    public final NimProxy proxy;

    /**
     * Environment name read once at class load from the basic preferences. It defaults to "de_dev"
     * when the key is absent and is empty when there are no preferences.
     */
    public static final String devEnv;

    static {
        if (MessageUtils.getBasicPrefs() == null) {
            devEnv = "";
        } else {
            devEnv = MessageUtils.getBasicPrefs().getString("key_dev_mode_env", "de_dev");
        }
    }

    /**
     * Logs each message through ComparisonUtils with a null-safe sender, its uuid, its rendered
     * text and its time, then joins the texts with single spaces. trim drops the trailing space,
     * so messages rendered A and B give "A B", and an empty list gives an empty string.
     */
    public static String messagesToString(List<? extends IMMessage> msgs) {
        StringBuilder stringBuilder = new StringBuilder();

        for(IMMessage message : msgs) {
            String messageString = messageToString(message);
            ComparisonUtils.logMessage("message", CoroutineHelper.safeString(message.getFromAccount()), message.getUuid(), messageString, message.getTime());
            stringBuilder.append(messageString).append(" ");
        }

        return stringBuilder.toString().trim();
    }

    /**
     * Builds a one-line log rendering of the notification's fields in a fixed order, calling each
     * getter directly.
     */
    public static String notificationToString(CustomNotification notification) {
        return "IMMessage{" +
            "getSessionId=" +
            notification.getSessionId() +
            ", getServerTime=" +
            notification.getTime() +
            ", getFromAccount=" +
            notification.getFromAccount() +
            ", getContent=" +
            notification.getContent() +
            ", isSendToOnlineUserOnly=" +
            notification.isSendToOnlineUserOnly() +
            ", getApnsText=" +
            notification.getApnsText() +
            ", getConfig=" +
            notification.getConfig() +
            ", getNIMAntiSpamOption=" +
            notification.getNIMAntiSpamOption() +
            ", getPushPayload=" +
            notification.getPushPayload() +
            ", getSessionType=" +
            notification.getSessionType() +
            '}';
    }

    /**
     * Log rendering used by messagesToString and buildAppMessage; null fields print as "null"
     * through string concatenation.
     */
    public static String messageToString(IMMessage message) {
        return "IMMessage{getUuid=" +
            message.getUuid() +
            ", getTime=" +
            message.getTime() +
            ", getFromAccount=" +
            message.getFromAccount() +
            ", getContent=" +
            message.getContent() +
            ", getStatus=" +
            message.getStatus() +
            ", getMsgType=" +
            message.getMsgType() +
            ", getSessionId=" +
            message.getSessionId() +
            ", getFromNick=" +
            message.getFromNick() +
            ", getRemoteExtension=" +
            message.getRemoteExtension() +
            ", getConfig=" +
            message.getConfig() +
            ", getPushContent=" +
            message.getPushContent() +
            ", getAttachment=" +
            message.getAttachment() +
            ", getDirect=" +
            message.getDirect() +
            ", getFromClientType=" +
            message.getFromClientType() +
            ", getLocalExtension=" +
            message.getLocalExtension() +
            ", getMemberPushOption=" +
            message.getMemberPushOption() +
            ", getNIMAntiSpamOption=" +
            message.getNIMAntiSpamOption() +
            ", getPushPayload=" +
            message.getPushPayload() +
            ", getSessionType=" +
            message.getSessionType() +
            ", isRemoteRead=" +
            message.isRemoteRead() +
            '}';
    }

    public NimMessageBridge(NimProxy proxy) {
        this.proxy = proxy;
    }

    /**
     * Looks the chat id up in ConversationCache and rebuilds a UniqueId from the cached target's
     * id and type; an unknown id yields null.
     */
    public final ChatTarget parseUnique(String chatId) {
        ChatTarget cid = ConversationCache.INSTANCE.getKeyById(chatId);
        return cid == null ? null : UniqueId.fromTarget(cid.id, cid.type);
    }

    /**
     * Throws ClassCastException unless data is a CustomNotification, and IllegalStateException
     * when the session cannot be turned into a UniqueId.
     */
    public final AppMessage notificationToAppMessage(Object data) throws Throwable {
        CustomNotification notification = (CustomNotification)data;
        String sessionId = notification.getSessionId();
        UniqueId unique = UniqueId.of(sessionId, notification.getSessionType());
        if(unique == null) {
            throw new IllegalStateException("to unique is null");
        } else {
            // The notification content is the JSON payload, and its parsed MessageContent supplies
            // the type, mentions and visibility.
            JsonData data2 = JsonData.create(notification.getContent());
            MessageContent messageContent = MessageContent.fromJson(data2);
            Set<User> mentionedUsers = messageContent.mentionedUsers;
            String uid = UserData.instance.uid;
            String safeId = CoroutineHelper.safeString(notification.getFromAccount());
            String safeStr = CoroutineHelper.safeString(notification.getSessionId());
            // There is no uuid on this path, so the id is Objects.hash over target, sender, time
            // and content, written in decimal and reused as localId.
            String hashStr = String.valueOf(Objects.hash(unique, notification.getFromAccount(), notification.getTime(), notification.getContent()));
            long chatTime = notification.getTime();
            Message2 appConversation = new Message2();
            appConversation.id = hashStr;
            appConversation.displayTime = chatTime;
            appConversation.idType = 3;
            // Placeholder chat id, because this path does no ConversationCache lookup. Status 5
            // matches the value buildAppMessage gives successful messages.
            appConversation.chatId = "temp_chat_id";
            appConversation.cid = notification.getSessionId();
            appConversation.content = messageContent.toString();
            appConversation.payloadVersion = 2;
            appConversation.status = 5;
            appConversation.senderUid = safeId;
            appConversation.targetUid = safeStr;
            appConversation.time = chatTime;
            appConversation.type = messageContent.type;
            appConversation.mentionAll = messageContent.mentionAll;
            appConversation.mentioned = messageContent.mentionsMe();
            appConversation.localId = hashStr;
            // Unlike buildAppMessage, hidden content stays invisible here without consulting
            // Hooks.visibilityCheck.
            appConversation.invisible = messageContent.isHiddenFromUid(uid);
            appConversation.invisibleLastContent = messageContent.isVisibleLastContentToUid(uid);
            // The mention list is written only when someone is mentioned, as a JSON array of each
            // user's JSON.
            if(!ObservableLists.isNullOrEmpty(mentionedUsers)) {
                JsonData arr = JsonData.newList();
                for(User user : mentionedUsers) {
                    arr.put(user.toJson());
                }
                appConversation.mentionListString = arr.toString();
            }
            AppMessage appMessage = new AppMessage(appConversation);
            Logger.d("==>lib-im", "%s tryNotificationToAppMessage %s -> %s", "NimMessageBridge", notificationToString(notification), appMessage);
            return appMessage;
        }
    }

    /**
     * Entry point for incoming messages. A null message throws IllegalArgumentException, and an
     * unresolvable session or one without a cached chat id throws IllegalStateException before any
     * conversion work.
     */
    public final AppMessage toAppMessage(IMMessage message) throws IllegalStateException, IllegalArgumentException {
        if(message == null) {
            throw new IllegalArgumentException("message is null");
        } else {
            UniqueId from = getUnique(message);
            if(from == null) {
                throw new IllegalStateException("to unique is null");
            } else {
                String chatId = ConversationCache.INSTANCE.getIdByKey(from);
                // TextUtils.isEmpty treats a null id the same as an empty one.
                if(TextUtils.isEmpty(chatId)) {
                    throw new IllegalStateException("chat id is empty, unique=" + from);
                } else {
                    return buildAppMessage(message, chatId);
                }
            }
        }
    }

    /**
     * Builds or refreshes the Message2 for one message under the given chat id and wraps it
     * together with its parsed payload. Only CustomAttachment payloads carry content; any other
     * attachment, or none, parses an empty JSON map.
     */
    public final AppMessage buildAppMessage(IMMessage message, String businessId) throws IllegalStateException {
        UniqueId from = getUnique(message);
        if(from == null) {
            throw new IllegalStateException("to unique is null");
        } else {
            MsgAttachment attachment = message.getAttachment();
            JsonData mapData;
            if(attachment instanceof CustomAttachment) {
                mapData = ((CustomAttachment)attachment).toJsonData();
            } else {
                mapData = JsonData.newMap();
            }
            MessageContent messageContent = MessageContent.fromJson(mapData);
            Set<User> mentionedUsers = messageContent.mentionedUsers;
            String uid = UserData.instance.uid;
            String from1 = CoroutineHelper.safeString(message.getFromAccount());
            String from2 = CoroutineHelper.safeString(message.getSessionId());
            String uuid = message.getUuid();
            long chatTime = message.getTime();
            boolean inRead = message.isRemoteRead();

            // A message counts as read if the SDK reports it read or
            // ReceiptTracker.isReceivedAtLeast returns true for this chat id and message time.
            // Read maps to 2 and unread to 1.
            if (!inRead) {
                inRead = ReceiptTracker.INSTANCE.isReceivedAtLeast(businessId, chatTime);
            }
            int sendStatus = inRead ? 2 : 1;
            // A Message2 already cached under the uuid with key type 2 is updated in place, so its
            // displayTime is kept; only a new record takes the message time.
            Message2 appConversation = (Message2)CacheManager.get(new CacheKey(uuid, 2));
            if(appConversation == null) {
                appConversation = new Message2();
                appConversation.displayTime = chatTime;
            }
            appConversation.id = uuid;
            appConversation.idType = 3;
            appConversation.chatId = businessId;
            appConversation.cid = message.getSessionId();
            appConversation.content = messageContent.toString();
            appConversation.payloadVersion = 2;
            // ioType is 2 when the sender is the current user and 1 otherwise; status is 5 for
            // MsgStatusEnum.success and 6 for any other state.
            appConversation.ioType = TextUtils.equals(from1, uid) ? 2 : 1;
            appConversation.status = message.getStatus() == MsgStatusEnum.success ? 5 : 6;
            appConversation.senderUid = from1;
            appConversation.targetUid = from2;
            appConversation.time = chatTime;
            appConversation.type = messageContent.type;
            appConversation.mentionAll = messageContent.mentionAll;
            appConversation.mentioned = messageContent.mentionsMe();
            appConversation.localId = uuid;
            // Content not hidden from the user is visible, and hidden content becomes visible only
            // if the optional hook returns true. For example, hidden content with a hook returning
            // true leaves invisible false. With no hook, hidden content stays invisible.
            boolean ret = false;
            if(!messageContent.isHiddenFromUid(uid)) {
                ret = true;
            } else {
                Function1<Object, Boolean> func = Hooks.visibilityCheck;
                if(func != null) {
                    // The hook result is unboxed, so a null return throws NullPointerException.
                    ret = ((boolean)func.invoke(messageContent));
                }
            }
            appConversation.invisible = !ret;
            appConversation.invisibleLastContent = messageContent.isVisibleLastContentToUid(uid);
            // A stored read receipt of 2 is never lowered: a cached read message stays at 2 even
            // when this pass computes 1.
            if(appConversation.readReceipt != 2) {
                appConversation.readReceipt = sendStatus;
            }
            // On a reused record, an empty mention set leaves the previous mentionListString in
            // place.
            if(!ObservableLists.isNullOrEmpty(mentionedUsers)) {
                JsonData arr = JsonData.newList();
                for(User user : mentionedUsers) {
                    arr.put(user.toJson());
                }
                appConversation.mentionListString = arr.toString();
            }
            AppMessage appMessage = new AppMessage(appConversation);
            appMessage.isChatroom = false;
            appMessage.payload = messageContent;
            Logger.d("==>lib-im", "%s toAppMessage %s -> %s", "NimMessageBridge", messageToString(message), appMessage);
            return appMessage;
        }
    }

    /**
     * Builds the target from session id and type and may return null, which toAppMessage and
     * buildAppMessage reject with IllegalStateException.
     */
    public final UniqueId getUnique(IMMessage message) {
        return UniqueId.of(message.getSessionId(), message.getSessionType());
    }

    /**
     * Object-typed variant that throws ClassCastException when msg is not an IMMessage.
     */
    public final ChatTarget getUniqueFromObject(Object msg) {
        return getUnique((IMMessage)msg);
    }
}
