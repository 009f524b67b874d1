/*
 * Background task that finishes AppEngine start-up in three steps. doInBackground runs and clears
 * every async initializer between perf markers and logs the timing. onPostExecute then, under the
 * engine's lock, nulls the async list, sets state to 3 and runs the queued callbacks. Finally it
 * hands the one-way initializers to the init thread pool.
 */
package appengine;

import android.content.Context;

import analytics.AnalyticsEvent;

import camera.Logger2;

import com.obvovik.base.log.AppPerformanceLogClient;

import component.AsyncComponent;
import component.ForegroundComponent;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import thread.pool.SimpleAsyncTask;
import thread.pool.ThreadPools;

public final class EngineInitTask extends SimpleAsyncTask {
    public final AppEngine engine;
    public final AnalyticsEvent perfTracker;
    public final Context context;

    @Override
    public final void doInBackground() {
        this.perfTracker.markStart("init-async");
        AppEngine engine = this.engine;
        Context context = this.context;
        Objects.requireNonNull(engine);
        Logger2.info("AppEngine", "start initAsync");
        for (AsyncComponent appInitializer : (LinkedList<AsyncComponent>) engine.asyncInitializers) {
            Logger2.infof("AppEngine", "initAsync %s", appInitializer);
            appInitializer.initAsync(context);
        }
        engine.asyncInitializers.clear();
        this.perfTracker.markEnd("init-async");
        AppPerformanceLogClient.Companion.getInstance().log(this.perfTracker);
    }

    @Override
    public final void onPostExecute(boolean result) {
        Logger2.infof("performance", "onFinish: %s", this.perfTracker);
        AppEngine engine = this.engine;
        // Holding the engine lock matches runAfterInitDone, so no callback can be queued after the
        // drain loop ends and be left unrun.
        synchronized (engine) {
            Logger2.info("AppEngine", "finish");
            engine.asyncInitializers = null;
            engine.state = 3;
            // Queued callbacks run on this thread while the lock is held; a callback that calls
            // runAfterInitDone sees state 3 and runs at once, because Java monitors are reentrant.
            while (!engine.pendingCallbacks.isEmpty()) {
                Runnable runnable = (Runnable) engine.pendingCallbacks.poll();
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
        // One-way initializers run only after all queued callbacks, on a pool thread; their list
        // is cleared afterwards but stays non-null.
        ThreadPools.executeInit(new Runnable() {
            @Override
            public final void run() {
                AppEngine engine = EngineInitTask.this.engine;
                Objects.requireNonNull(engine);
                Logger2.info("AppEngine", "start initiateAsyncOneWay");
                List oneWayInitializers = engine.oneWayInitializers;
                if (oneWayInitializers != null) {
                    for (ForegroundComponent foregroundComponent : (List<ForegroundComponent>) oneWayInitializers) {
                        Logger2.infof("AppEngine", "initiateAsyncOneWay %s", foregroundComponent);
                        foregroundComponent.initOneWay();
                    }
                    engine.oneWayInitializers.clear();
                }
            }
        });
    }

    public EngineInitTask(AppEngine appEngine, AnalyticsEvent analyticsEvent, Context context) {
        this.engine = appEngine;
        this.perfTracker = analyticsEvent;
        this.context = context;
    }
}
