/*
 * Single-method contract for a step that processes a MessageRequest according to its status.
 */
package im.status;

import app.im.MessageRequest;

public interface ImStatusHandler {
    void handle(MessageRequest request);
}
