package receiver;

import app.message.AppMessage;

/**
 * Receives single messages as they arrive.
 */
public interface MessageReceiver {
    void onMessage(AppMessage message);
}
