package selectors;

import app.function2.ThrowingFunction;
import app.message.AppMessage;

/**
 * Field selectors over messages, for mapping message lists.
 */
public final class MessageSelectors {
    /** The sender's uid. */
    public static final ThrowingFunction<AppMessage, String> USER_ID = message -> message.senderUid;

    private MessageSelectors() {
    }
}
