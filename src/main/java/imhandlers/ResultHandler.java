package imhandlers;

import java.util.concurrent.CompletionException;

import app.chat.db.MessageDaoImpl;
import app.im.MessageRequest;
import app.im.message.ConversationManager;
import app.message.AppMessage;
import com.obvovik.base.AppDatabase;
import im.status.NetworkStatusHandler;
import imclient.ImClient;
import com.obvovik.app.feature.lantaren.entity.message.NimLantaRenMessageSendEvent;

/**
 * Status 3 ("prepared") of a send request: the asynchronous step of NetworkStatusHandler sends the
 * message through the IM client; the sent message replaces the pending one in the message table
 * and updates its conversation. A failure reaches the status callback as its error.
 */
public final class ResultHandler extends NetworkStatusHandler {
    @Override
    public MessageRequest passThrough(MessageRequest request) {
        try {
            AppMessage sent = ImClient.INSTANCE.proxy.send(request.pendingMessage);
            if (request.lantaren) { // a party room's chat keeps no conversation; the room page shows the message
                new NimLantaRenMessageSendEvent(sent.chatToken, sent).post();
                request.successMessage = sent;
                return request;
            }
            ((MessageDaoImpl) AppDatabase.getInstance().messageDao()).insertMessage(sent.toBridgeMessage());
            ConversationManager.INSTANCE.updateConversation(sent.chatToken.getChatId(), true);
            request.successMessage = sent;
            return request;
        } catch (Exception e) {
            throw new CompletionException(e);
        }
    }
}
