package tasks;

import app.message.MessageContent;
import toast.ToastRunnable;

/**
 * A runnable whose work is picked by kind and done on target. Kind 10 shows the text of a
 * MessageContent.ToastAction as a short toast (post it to the main thread).
 */
public final class IndexedRunnable implements Runnable {
    public static final int SHOW_TOAST_ACTION = 10;

    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == SHOW_TOAST_ACTION) {
            String content = ((MessageContent.ToastAction) target).content;
            if (content != null && !content.isEmpty()) {
                new ToastRunnable(content, true, kind).run();
            }
            return;
        }
        throw new IllegalStateException("IndexedRunnable kind " + kind + " is not known");
    }
}
