package convert;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.message.AppMessage;
import target.ChatTarget;

/** Builds the conversation rows from messages grouped by conversation: each row's latest message. */
public final class ConversationBuilder {
    public static final ConversationBuilder instance = new ConversationBuilder();

    private ConversationBuilder() {
    }

    /** The newest message (by time) of each conversation in messagesByTarget. */
    public List<AppMessage> build(Map<ChatTarget, List<AppMessage>> messagesByTarget) {
        List<AppMessage> latest = new ArrayList<>();
        for (List<AppMessage> messages : messagesByTarget.values()) {
            AppMessage newest = null;
            for (AppMessage message : messages) {
                if (newest == null || message.time > newest.time) {
                    newest = message;
                }
            }
            if (newest != null) {
                latest.add(newest);
            }
        }
        return latest;
    }
}
