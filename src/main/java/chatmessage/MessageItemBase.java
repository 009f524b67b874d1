package chatmessage;

import com.srain.cube.request.JsonData;

import app.im.message.ConversationManager;
import app.message.AppMessage;
import chatitem.ChatMessageBaseItem;
import entity.ChatInfo;

/**
 * Base of the chat message rows: gives subclasses the message, its payload attributes (json), its
 * local extra data and the conversation it belongs to.
 */
public abstract class MessageItemBase extends ChatMessageBaseItem {
    private final JsonData json;

    protected MessageItemBase(AppMessage message) {
        super(message);
        this.json = message.payload.getAttrsCopy();
    }

    /** A copy of the message's attributes, read by the subclasses. */
    public JsonData getJson() {
        return json;
    }

    /** Whether the sender's own bubble background is to be shown (the attributes' "highlight" flag). */
    public boolean getHighlight() {
        return json.optBoolean("highlight");
    }

    /** The message's local extra data (its attributes); changes stay on the message. */
    public JsonData getExtra() {
        return getMessage().attributes;
    }

    public String getMessageId() {
        return getMessage().id;
    }

    /** The conversation of the message, or null when it is not loaded. */
    public ChatInfo getChatInfo() {
        return ConversationManager.INSTANCE.getConversation(getMessage().chatToken.getChatId());
    }
}
