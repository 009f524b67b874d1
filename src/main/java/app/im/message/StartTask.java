/*
 * Runnable bound to a ConversationManager: kind 0 loads the conversations, and any other kind
 * starts the manager's flushTimer.
 */
package app.im.message;

public final class StartTask implements Runnable {
    public final int kind;
    public final ConversationManager chatManager;

    public StartTask(ConversationManager chatManager, int kind) {
        this.kind = kind;
        this.chatManager = chatManager;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                chatManager.loadConversations();
                break;
            default:
                chatManager.flushTimer.start();
        }
    }
}
