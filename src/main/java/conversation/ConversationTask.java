package conversation;

import app.im.message.ConversationManager;

/**
 * Runs a change of the conversation list off the main thread. Kind 1 reloads the conversation
 * list afterwards; other kinds only run the change.
 */
public final class ConversationTask implements Runnable {
    private final ConversationManager manager;
    private final Runnable change;
    private final int kind;

    public ConversationTask(ConversationManager manager, Runnable change, int kind) {
        this.manager = manager;
        this.change = change;
        this.kind = kind;
    }

    @Override
    public void run() {
        change.run();
        if (kind == 1) {
            manager.refresh();
        }
    }
}
