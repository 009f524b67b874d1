package imcore;

import java.util.List;

import app.message.AppMessage;

/**
 * Receives the IM events once the vendor objects are turned into app messages.
 */
public interface MessageEventListener {
    /** Messages of one-to-one chats, already stored in the database. */
    void onMessagesReceived(List<AppMessage> messages);

    void onChatRoomMessages(List<AppMessage> messages);

    void onMessageRevoked(AppMessage message);

    /** Content of a broadcast message: a server push as JSON. */
    void onBroadcastMessage(String content);

    void onCustomNotification(AppMessage message);

    /** Status name as NimProxy.statusToString gives it, e.g. "logined". */
    void onOnlineStatusChanged(String status);
}
