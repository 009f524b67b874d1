package conversation;

import java.util.function.Predicate;

import app.im.message.ConversationManager;

/**
 * Drops the conversations whose chat id matches, off the main thread. Kind 1 reloads the
 * conversation list afterwards; other kinds only drop them.
 */
public final class ConversationTask implements Runnable {
    private final ConversationManager manager;
    private final Predicate<Object> change;
    private final int kind;

    public ConversationTask(ConversationManager manager, Predicate<Object> change, int kind) {
        this.manager = manager;
        this.change = change;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.removeConversations(change);
        if (kind == 1) {
            manager.refresh();
        }
    }
}
