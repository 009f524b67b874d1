package actions;

import app.list.controller.BaseListViewController;

/**
 * A runnable posted to run later, chosen by kind; kind 8: target is a list controller whose first
 * page is loading, and its refresh spinner is shown unless a page has already arrived.
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        BaseListViewController<?, ?> controller = (BaseListViewController<?, ?>) target;
        if (!controller.dataLoaded && controller.refreshLayout != null) {
            controller.refreshLayout.setRefreshing(true);
        }
    }
}
