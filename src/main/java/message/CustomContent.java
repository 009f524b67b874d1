package message;

import com.srain.cube.request.JsonData;

import app.message.MessageContent;

/**
 * The content of a locally created custom message: its type and the attributes put on it.
 */
public final class CustomContent {
    public final int type;
    public final JsonData attrs = JsonData.newMap();

    public CustomContent(int type) {
        this.type = type;
    }

    public CustomContent put(String key, Object value) {
        attrs.put(key, value);
        return this;
    }

    /** A message payload of this type carrying these attributes. */
    public MessageContent toMessageContent() {
        MessageContent content = new MessageContent(type);
        content.attrs = attrs;
        return content;
    }
}
