/*
 * ThrowingFunction with two shared instances: messageConverter wraps a stored Message2 in a new
 * AppMessage, and fieldExtractor, like any kind other than 0, reads a ChatInfo's toUserAccid. The
 * input is cast without checks, so an object of the wrong type throws ClassCastException.
 */
package app.im.message;

import entity.ChatInfo;
import app.chat.entity.Message2;
import app.function2.ThrowingFunction;
import app.message.AppMessage;

public final class MessageConverter implements ThrowingFunction {

    public final int kind;

    public MessageConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0:
                Message2 message = (Message2) o;
                return new AppMessage(message);
            default:
                return ((ChatInfo) o).toUserAccid;
        }
    }

    public static final MessageConverter messageConverter = new MessageConverter(0);
    public static final MessageConverter fieldExtractor = new MessageConverter(1);
}
