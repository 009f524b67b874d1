package imhandlers;

import com.obvovik.app.event.chat.MessageSendSuccess;
import com.obvovik.app.feature.chat.data.MessageListData;

import app.im.MessageRequest;
import app.message.AppMessage;
import app.util2.AppHelpers;
import im.status.ImStatusHandler;

/**
 * Status 5 ("success") of a send request, the end of the chain: the message leaves the active
 * set, its list item shows the sent message, and MessageSendSuccess is posted.
 */
public final class ErrorHandler implements ImStatusHandler {
    @Override
    public void handle(MessageRequest request) {
        AppHelpers.INSTANCE.removeFailedMessage(request);
        AppMessage sent = request.successMessage != null ? request.successMessage : request.pendingMessage;
        MessageListData.Companion.getInstance().updateMessage(sent);
        new MessageSendSuccess(request).post();
    }
}
