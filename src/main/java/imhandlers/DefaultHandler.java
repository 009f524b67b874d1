package imhandlers;

import com.obvovik.app.event.chat.MessageSendFailure;
import com.obvovik.app.feature.chat.data.MessageListData;

import app.chat.im.MessageEventHandler;
import app.im.MessageRequest;
import app.util2.AppHelpers;
import im.status.ImStatusHandler;

/**
 * Failed statuses of a send request, the end of the chain: reported as im-error, IM login and
 * timeout errors get their dialog, the list item shows the failure and MessageSendFailure is
 * posted.
 */
public final class DefaultHandler implements ImStatusHandler {
    @Override
    public void handle(MessageRequest request) {
        AppHelpers.INSTANCE.handle(request);
        MessageEventHandler.instance.handleImException(request);
        MessageListData.Companion.getInstance().updateMessage(request.pendingMessage);
        new MessageSendFailure(request).post();
    }
}
