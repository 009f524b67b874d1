package app.im.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.function2.ThrowingConsumer;
import app.message.AppMessage;
import im.core.ResultCallback;
import imlogin.ImLoginCredentials;
import kotlin.jvm.functions.Function1;
import target.ChatTarget;

/**
 * Base of the IM vendor proxies (M: vendor message, U: vendor chat id, N: vendor notification),
 * with the app-side hooks the IM layer calls, set once at start-up.
 */
public abstract class Hooks<M, U, N> {
    public static final Companion Companion = new Companion();
    /** Turns message text into what the chat shows, e.g. emoji and links. */
    public static volatile Function1<CharSequence, CharSequence> textFormatter;
    /** Opens the route URL of a tapped message action. */
    public static volatile ThrowingConsumer<Object> switchCallback;
    /** Decides whether a message not addressed to the current user is shown; unset hides it. */
    public static volatile Function1<Object, Boolean> visibilityCheck;

    /** Received messages are stored either way; listeners hear of them only while this is set. */
    public final AtomicBoolean isStarted = new AtomicBoolean();

    /** Logs in to the vendor's IM service; the callback gets the outcome. */
    public abstract void vendorLogin(ImLoginCredentials params, ResultCallback<Void> callback);

    /** Appends the message to its conversation's list in map, keeping arrival order. */
    public final void addConverted(Map<ChatTarget, List<AppMessage>> map, ChatTarget target, AppMessage message) {
        List<AppMessage> messages = map.get(target);
        if (messages == null) {
            messages = new ArrayList<>();
            map.put(target, messages);
        }
        messages.add(message);
    }

    /**
     * Last step for a received message after conversion; a vendor proxy may adjust it or return null
     * to drop it. The base keeps it as it is.
     */
    public AppMessage handleMessage(AppMessage message) {
        return message;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
