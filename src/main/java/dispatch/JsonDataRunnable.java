package dispatch;

import com.srain.cube.request.JsonData;

import app.im.message.ConversationManager;

/**
 * Work on a chat id and its JSON data, picked by kind. Kind 29 stores the data as the chat's
 * conversation extra; other kinds do nothing.
 */
public final class JsonDataRunnable implements Runnable {
    public final String text;
    public final JsonData data;
    public final int kind;

    public JsonDataRunnable(String text, JsonData data, int kind) {
        this.text = text;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 29) {
            ConversationManager.INSTANCE.postChatData(text, data);
        }
    }
}
