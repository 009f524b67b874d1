package app.chat.im;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.text.TextUtils;

import com.obvovik.app.event.chat.NimNotificationEvent;
import com.obvovik.app.event.chat.SingleChatMessageReceiveEvent;
import com.obvovik.app.feature.chat.dialog.GreetingCardDialog;
import com.obvovik.app.feature.chat.dialog.GreetingCardDialog2;
import com.obvovik.app.feature.chat.dialog.GreetingCardNewDialog;
import com.obvovik.app.feature.chat.model.relationship.DeepRelationshipCardInfo;
import com.obvovik.app.feature.chat.data.MessageListData;
import com.obvovik.im.event.IMBeKickOutEvent;
import com.obvovik.app.feature.lantaren.entity.message.NimLantaRenMessageReceiveEvent;
import com.srain.cube.request.JsonData;

import java.util.List;

import app.im.MessageRequest;
import app.im.message.ConversationManager;
import app.im.message.MessageHandler;
import app.message.AppMessage;
import app.message.MessageContent;
import app.receipt.EventProcessor;
import appengine.AppResources;
import camera.Logger2;
import imcore.MessageEventListener;
import session.NimSessionTag;
import thread.pool.SimpleAsyncTask;
import userdata.UserData;

/**
 * The app's IM message handler: keeps the open chats' message lists in step with sent, received,
 * revoked and local messages, posts the IM events and rings for new messages.
 */
public final class MessageEventHandler extends MessageHandler implements MessageEventListener {
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    public static final MessageEventHandler instance = new MessageEventHandler();
    public static final MessageEventHandler INSTANCE = instance;

    /**
     * Received messages at or after this server time ring. Long.MAX_VALUE (in the background and
     * before the first foreground) keeps every message silent.
     */
    private volatile long ringtoneTimestampThreshold = Long.MAX_VALUE;

    public static final class Companion {
        private Companion() {
        }
    }

    private MessageEventHandler() {
    }

    public void setRingtoneTimestampThreshold(long timestamp) {
        this.ringtoneTimestampThreshold = timestamp;
    }

    /**
     * Shows a system tip (type 1) in the chat with the given key, e.g. why a message was not sent.
     * The tip exists only in memory; nothing happens for a key with no known chat.
     */
    public void insertLocalMessage(String key, String tip) {
        NimSessionTag chatToken = ConversationManager.INSTANCE.findChatToken(key);
        if (chatToken == null) {
            Logger2.warnf("==>lib-im", "insertLocalMessage: no chat for key %s", key);
            return;
        }
        MessageContent content = new MessageContent(1);
        content.text = tip;
        AppMessage message = new AppMessage(chatToken, content);
        message.status = 5;
        dispatchMessageAdded(message);
    }

    @Override
    public void onMessageAdded(AppMessage message) {
        MessageListData.Companion.getInstance().onNewMessage(message, false);
    }

    @Override
    public void onMessageUpdated(AppMessage message) {
        MessageListData.Companion.getInstance().updateMessage(message);
    }

    /** A resent message is already listed, so only its item is refreshed. */
    @Override
    public void onPendingMessage(MessageRequest request) {
        preparePending(request);
        if (request.resend) {
            onMessageUpdated(request.pendingMessage);
        } else {
            onMessageAdded(request.pendingMessage);
        }
    }

    @Override
    public void onMessagesReceived(List<AppMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        boolean ring = false;
        long threshold = ringtoneTimestampThreshold;
        for (AppMessage message : messages) {
            onMessageReceived(message);
            MessageListData.Companion.getInstance().onNewMessage(message, true);
            if (message.payload.type == 10117 && !UserData.instance.isCurrentUser(message.senderUid)) {
                showGreetingCard(new DeepRelationshipCardInfo(message.payload.attrs.optJson("cardMessage")));
            }
            if (!message.isSilent && message.time >= threshold && !UserData.instance.isCurrentUser(message.senderUid)) {
                ring = true;
            }
        }
        // One sound per batch, however many messages it holds.
        if (ring) {
            playRingtone();
        }
        new SingleChatMessageReceiveEvent().post();
    }

    @Override
    public void onChatRoomMessages(List<AppMessage> messages) {
        for (AppMessage message : messages) {
            new NimLantaRenMessageReceiveEvent(message.chatToken, message).post(); // the app's chat rooms are its party rooms
        }
    }

    @Override
    public void onMessageRevoked(AppMessage message) {
        String key = message.chatToken.getKey();
        MessageListData.Companion.getInstance().removeMessage(message.id, key);
        ConversationManager.INSTANCE.updateConversation(key, true);
    }

    /** Broadcast content is a server push, which the event processor takes on the main thread (dedup, receipt). */
    @Override
    public void onBroadcastMessage(String content) {
        if (!TextUtils.isEmpty(content)) {
            SimpleAsyncTask.postToMain(() -> EventProcessor.INSTANCE.processEvent(JsonData.create(content)));
        }
    }

    @Override
    public void onCustomNotification(AppMessage message) {
        new NimNotificationEvent(message.chatToken, message).post();
    }

    @Override
    public void onOnlineStatusChanged(String status) {
        Logger2.infof("==>lib-im", "online status: %s", status);
        if ("server_kick_out".equals(status) || "kick_by_other_client".equals(status)) {
            new IMBeKickOutEvent(status).post();
        }
    }

    /** A received deep-relationship gift carries its card: the commitment card, else the level's greeting card. */
    private static void showGreetingCard(DeepRelationshipCardInfo card) {
        if (card.getCommitmentCard()) {
            GreetingCardNewDialog.Companion.show(card.getFromUserId(), card.getDepthStatus() == 1, card.getContent());
        } else if (card.getLevel() == 2) {
            GreetingCardDialog2.Companion.show(card.getFromUserId(), card.getDepthStatus(), card.getContent());
        } else {
            GreetingCardDialog.Companion.show(card.getFromUserId(), card.getDepthStatus(), card.getContent());
        }
    }

    private static void playRingtone() {
        try {
            Context context = AppResources.getAppContext();
            Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (Throwable t) {
            Logger2.errorThrowable("==>lib-im", "play ringtone failed", t);
        }
    }
}
