/*
 * Runnable that runs a given callback and then refreshes the ConversationManager's conversation
 * list. Kind 0 stops there, and any other kind also empties ConversationCache afterwards. Running
 * the callback first means the refresh sees its changes.
 */
package app.im.message;

import java.util.Objects;

public final class ChainedTask implements Runnable {
    public final ConversationManager manager;
    public final Runnable callback;
    public final int kind;

    public ChainedTask(ConversationManager manager, Runnable callback, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ConversationManager manager = this.manager;
                Runnable barkTask = this.callback;
                // A null manager throws before the callback runs, so nothing is done at all.
                Objects.requireNonNull(manager);
                barkTask.run();
                manager.updateConversationList();
                break;
            default:
                ConversationManager conversationManager = this.manager;
                Runnable task = this.callback;
                Objects.requireNonNull(conversationManager);
                task.run();
                conversationManager.updateConversationList();
                // Any kind but 0, such as 1 or -1, lands here and also drops every alias, target
                // and last-message mapping after the list update.
                ConversationCache.INSTANCE.clear();
        }
    }
}
