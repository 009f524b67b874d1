/*
 * Base for the IM message handler: it stores pending outgoing messages, loads stored ones, logs
 * received ones to the IM log client and reports incoming messages to ConversationManager.
 * Subclasses supply onMessageAdded, onMessageUpdated and onPendingMessage. dispatchMessageAdded
 * runs onMessageAdded on an IO thread through MessageActionTask. onMessageDisplayed clears the
 * newTip attribute and queues the message for storage under the current user. A received message
 * is logged and counted only when it is a chatroom message or its conversation is already known.
 */
package app.im.message;

import com.bytedance.realx.video.BackgroundTask;
import com.obvovik.base.AppDatabase;
import com.obvovik.im.datamodel.exception.IMException;
import com.obvovik.im.log.IMLogClient;

import org.joda.time.DateTime;

import analytics.AnalyticsEvent;
import keys.CacheKey;
import camera.Logger2;
import app.chat.db.MessageDaoImpl;
import dbtask.CacheManager;
import app.event.dispatch.SwitchCallback;
import entity.ChatInfo;
import app.chat.entity.Message2;
import guard.Guard;
import imclient.ImClient;
import app.im.MessageRequest;
import app.message.AppMessage;
import store.MessageStoreTask;
import app.task.DispatchTask2;
import thread.pool.ThreadPools;
import userdata.UserData;
import util.ComparisonUtils;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public abstract class MessageHandler {
    public SwitchCallback switchCallback;

    /**
     * Pairs a list of messages with a total count.
     */
    public static final class MessagePage {

        public final List<AppMessage> messages;

        public final int total;

        public MessagePage(List<AppMessage> messages, int total) {
            this.messages = messages;
            this.total = total;
        }
    }

    /**
     * Writes the request's pending message to the database before it is sent, with an im-stream
     * event logged before and after the insert. An insert failure is only printed, so the
     * conversation is still refreshed. Ends by posting a CacheKey of kind 3 for the room key and
     * updating that conversation.
     */
    public void preparePending(MessageRequest request) {
        Logger2.debugf("==>lib-im", "preparePendingMessage: %s", request);
        AppMessage msg = request.pendingMessage;
        AnalyticsEvent event = new AnalyticsEvent("im-stream");
        event.put("op", "abs.preparePendingMessageStart");
        event.put("message", msg);
        IMLogClient.Companion instance = IMLogClient.Companion;
        instance.getInstance().log(event);
        // The AppMessage is converted to its Message2 database form for the insert.
        Message2 dataInfo = msg.toBridgeMessage();
        try {
            ((MessageDaoImpl) AppDatabase.getInstance().messageDao()).insertMessage(dataInfo);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        event = new AnalyticsEvent("im-stream");
        event.put("op", "abs.preparePendingMessageUpsert");
        event.put("message", msg);
        instance.getInstance().log(event);
        ConversationManager manager = ConversationManager.INSTANCE;
        final String roomKey = request.getRoomKey();
        Objects.requireNonNull(manager);
        Guard.check();
        CacheManager.post(new CacheKey(roomKey, 3));
        manager.updateConversation(roomKey, true);
    }

    /**
     * Reads a message by client message id on the caller's thread; a missing row or a failed read
     * yields null, the failure only printed.
     */
    public static AppMessage loadMessage(String clientMsgId) {
        Message2 message;
        try {
            MessageDaoImpl userDao =
                    (MessageDaoImpl) AppDatabase.getInstance().messageDao();
            message = userDao.getMessageById(clientMsgId);
        } catch (Throwable th) {
            th.printStackTrace();
            message = null;
        }
        return message != null ? new AppMessage(message) : null;
    }

    /**
     * Builds one im-stream receive event for the message and logs it; all three arguments are
     * checked non-null first. send_offset is now minus message.time, e.g. a message stamped 10000
     * ms and logged at 10250 ms gives 250.
     */
    public void logReceive(AppMessage message, String conversationType, String conversationName) {

        ComparisonUtils.checkNotNull(message, "message");
        ComparisonUtils.checkNotNull(conversationType, "conversationType");
        ComparisonUtils.checkNotNull(conversationName, "conversationName");

        AnalyticsEvent event = new AnalyticsEvent("im-stream");
        event.put("op", "receive");
        event.put("send_offset", System.currentTimeMillis() - message.time);
        event.put("vendor_type", ImClient.INSTANCE.getVendorType());
        event.put("chat_id", message.chatToken.getId());
        event.put("message_id", message.id);
        event.put("unique_key", message.payload.toJsonData().optString("unique_key"));
        event.put("message_time", message.time);
        event.put(
                "message_date",
                new DateTime(message.time).toString("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINESE)
        );
        event.put("text", message.payload.text);
        event.put("payload", message.payload);
        event.put("sUid", message.senderUid);
        event.put("rUid", UserData.instance.uid);
        event.put("invisible", message.isSilent);
        event.put("log_version", 3);
        event.put("conversation_type", conversationType);
        event.put("conversation_name", conversationName);
        IMLogClient.Companion.getInstance().log(event);
    }

    public abstract void onMessageAdded(AppMessage message);

    /**
     * The attribute changes in memory first, then a MessageStoreTask of kind 4 is queued under the
     * current user's id.
     */
    public void onMessageDisplayed(AppMessage message) {
        message.payload.putAttr("newTip", false);
        CacheManager.postForUser(UserData.instance.uid, new MessageStoreTask(message, 4));
    }

    public abstract void onMessageUpdated(AppMessage message);

    /**
     * Chatroom messages are logged under their chat target's id and reported without a
     * conversation check. Other messages need a conversation known to ConversationManager; when
     * none is found, an im-error event is logged and the message is neither logged as received nor
     * reported.
     */
    public void onMessageReceived(AppMessage assistantResponse) {
        String chatId;
        Logger2.debugf("==>lib-im", "onMessageReceived %s", assistantResponse);
        chatId = assistantResponse.chatToken.getId();
        if (assistantResponse.isChatroom) {
            // ConversationCache must hold a target for this chat id, or reading .id throws
            // NullPointerException.
            logReceive(assistantResponse, "CHATROOM", ConversationCache.INSTANCE.getKeyById(assistantResponse.chatToken.getId()).id);
            ConversationManager.INSTANCE.onMessageIn(chatId);
            return;
        }
        ConversationManager manager = ConversationManager.INSTANCE;
        ChatInfo conversation = manager.getConversation(chatId);
        // The im-error event repeats the receive fields but carries no conversation type or name,
        // and reads the vendor type straight from the proxy.
        if (conversation == null) {
            AnalyticsEvent event = new AnalyticsEvent("im-error");
            event.put("op", "receive");
            event.put("send_offset", System.currentTimeMillis() - assistantResponse.time);
            event.put("vendor_type", ImClient.INSTANCE.proxy.vendorType);
            event.put("chat_id", assistantResponse.chatToken.getId());
            event.put("message_id", assistantResponse.id);
            event.put("unique_key", assistantResponse.payload.toJsonData().optString("unique_key"));
            event.put("message_time", assistantResponse.time);
            event.put("message_date", new DateTime(assistantResponse.time).toString("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINESE));
            event.put("text", assistantResponse.payload.text);
            event.put("payload", assistantResponse.payload);
            event.put("sUid", assistantResponse.senderUid);
            event.put("rUid", UserData.instance.uid);
            event.put("invisible", assistantResponse.isSilent);
            event.put("log_version", 3);
            IMLogClient.Companion.getInstance().log(event);
            Logger2.error("==>lib-im", "onMessageReceived, waiting ensure conversation for id:" + chatId);
            return;
        }
        // Known conversation: logged under its type and name, then reported to the manager.
        logReceive(assistantResponse, conversation.type, conversation.name);
        manager.onMessageIn(chatId);
    }

    public abstract void onPendingMessage(MessageRequest request);

    /**
     * Reacts to a failed request's exception on the main thread: code 1000 while the login state
     * is unlogin runs the error dialog task, code 408 runs DispatchTask2.TASK_15 in either login
     * state, and any other case does nothing.
     */
    public final void handleImException(MessageRequest request) {
        Throwable th = request.exception;
        int iMExceptionCode = IMException.getIMExceptionCode(th);
        String loginState = ImClient.INSTANCE.getLoginState();
        if (iMExceptionCode != 1000 || !"unlogin".equals(loginState)) {
            if (iMExceptionCode == 408) {
                ThreadPools.executeMain(DispatchTask2.TASK_15);
            }
        } else {
            ThreadPools.executeMain(BackgroundTask.sendErrorDialogTask);
        }
    }

    /**
     * Returns at once; onMessageAdded runs later on an IO pool thread through action 1.
     */
    public final void dispatchMessageAdded(AppMessage msg) {
        ThreadPools.executeIo(new MessageActionTask(this, msg, 1));
    }
}
