/*
 * Checks an outgoing message against its stored conversation before it is sent. When sending is
 * refused, it writes a status code into the pending message and inserts a local tip into the
 * conversation. Requests flagged charroom or lantaren pass through untouched, and a message that
 * meets none of the refusals keeps its status.
 */
package app.chat.moderation;

import com.obvovik.amo.R;
import com.obvovik.base.utils.time.CountDown;

import appengine.AppResources;
import app.chat.im.MessageEventHandler;
import app.im.MessageRequest;
import app.im.message.ConversationManager;
import entity.ChatInfo;
import im.status.ImStatusChain;

public final class BlockedChatInterceptor implements ImStatusChain.Handler2 {
    public final ChatSession chatSession;

    public BlockedChatInterceptor(ChatSession chatSession) {
        this.chatSession = chatSession;
    }

    @Override
    public final void handle(MessageRequest request) {
        if (!request.charroom && !request.lantaren) {
            String key = request.getRoomKey();
            ChatInfo conversation = ConversationManager.INSTANCE.getConversation(key);
            // With no stored conversation the status becomes 13 and no tip is inserted.
            if (conversation == null) {
                request.pendingMessage.status = 13;
            } else if (conversation.hasFlag(8)) {
                request.pendingMessage.status = 8;
                String cannot_send_message_tip = AppResources.getString(R.string.chat_message_admin_black);
                MessageEventHandler instance = MessageEventHandler.INSTANCE;
                instance.insertLocalMessage(key, cannot_send_message_tip);
            } else if (conversation.hasFlag(4)) {
                request.pendingMessage.status = 8;
                String cannot_send_message_tip2 = AppResources.getString(R.string.chat_message_admin_blacked);
                MessageEventHandler instance2 = MessageEventHandler.INSTANCE;
                instance2.insertLocalMessage(key, cannot_send_message_tip2);
            } else {
                CountDown countDown = CountDown.createFromJson(conversation.getExtraData().optJson("countDown"));
                boolean sims = request.pendingMessage.payload.type == 1003;
                // Status 9 applies only while flag 16 is set and the countdown read from the extra
                // data is valid and not yet expired by server time. Payloads of type 1003 are
                // exempt, and the tip shows the remaining time.
                boolean c = conversation.hasFlag(16) && countDown.isValid() && !countDown.isExpiredByServers();
                if (c && !sims) {
                    request.pendingMessage.status = 9;
                    String cannot_send_message_tip3 = AppResources.getFormattedString(R.string.chat_message_admin_baned, countDown.getDigitalCountDownTextByServers());
                    MessageEventHandler instance3 = MessageEventHandler.INSTANCE;
                    instance3.insertLocalMessage(key, cannot_send_message_tip3);
                }
            }
        }
    }
}
