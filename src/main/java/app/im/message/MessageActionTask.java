/*
 * Runnable that hands one message to a MessageHandler on whichever thread runs it, such as an IO
 * pool thread.
 */
package app.im.message;

import app.message.AppMessage;

public final class MessageActionTask implements Runnable {

    public final MessageHandler target;
    public final AppMessage message;
    public final int action;

    public MessageActionTask(MessageHandler target, AppMessage message, int action) {
        this.action = action;
        this.target = target;
        this.message = message;
    }

    @Override
    public final void run() {
        // Action 0 reports the message displayed, 1 reports it added, and every other value
        // reports it updated.
        switch (action) {
            case 0:
                target.onMessageDisplayed(message);
                break;
            case 1:
                target.onMessageAdded(message);
                break;
            default:
                target.onMessageUpdated(message);
                break;
        }
    }
}
