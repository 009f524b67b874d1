package app.fragment;

/**
 * Runs a lifecycle callback once app initialization has finished:
 * kind 0 reports resume, any other kind reports start.
 */
public final class AfterInitRunnable implements Runnable {

    public final int kind;
    public final LifecycleLoggingFragment owner;
    public final boolean visible;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.showStatus("onResumeSafelyAfterAppFinishInit");
                return;
            default:
                this.owner.showStatus("onStartSafelyAfterAppFinishInit");
                this.owner.onStartSafelyAfterAppFinishInit(this.visible);
                return;
        }
    }

    public AfterInitRunnable(LifecycleLoggingFragment owner, boolean visible, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.visible = visible;
    }
}
