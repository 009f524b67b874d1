/*
 * Delays a fragment's view setup until AppEngine has finished initializing and reports the first
 * time the fragment becomes user-visible, through overridable empty hooks.
 */
package app.fragment;

import app.task.DispatchRunnable;
import appengine.AppEngine;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LazyLoadFragment extends LifecycleLoggingFragment {

    public static final int DEFAULT_STATE = 0;
    // Ensures onFirstVisible() runs only the first time the fragment becomes visible.
    public AtomicBoolean hintShown = new AtomicBoolean(false);

    public void doOnViewCreated() {
        if (AppEngine.getInstance().isInitDone()) {
            showStatus("doOnViewCreatedAfterAppFinishInit");
            onViewReady();
            return;
        }
        // Before init completes, a DispatchRunnable for this fragment is queued with AppEngine to
        // run once init is done.
        AppEngine.getInstance().runAfterInitDone(new DispatchRunnable(this, 27));
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // The flag is set only after onFirstVisible returns, so an exception from the hook leaves
        // it unset and a later visible hint calls the hook again.
        if (z && !this.hintShown.get()) {
            onFirstVisible();
            this.hintShown.set(true);
        }
    }

    public void onFirstVisible() {
    }

    public void onViewReady() {
    }

    public void ensureAdded() {
        isAdded();
    }

    public void onLazyDestroy() {
    }
}
