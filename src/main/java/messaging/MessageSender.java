package messaging;

import app.im.MessageRequest;

/**
 * Sends chat message requests: each request is handed to the dispatcher, which runs it on the
 * calling thread.
 */
public class MessageSender {
    /** Takes one request through the sending steps. */
    public interface Dispatcher {
        void dispatch(MessageRequest request);
    }

    public final Dispatcher dispatcher;

    public MessageSender(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
