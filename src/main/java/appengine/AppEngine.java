/*
 * Process-wide singleton that tracks app start-up. It holds lists of sync, async and one-way
 * initializers and queues callbacks until its state reaches 3. initSync runs the sync list on the
 * calling thread, and EngineInitTask later runs the async list, sets state to 3 and drains the
 * queue.
 */
package appengine;

import android.content.Context;

import camera.Logger2;

import component.ApplicationComponent;

import java.util.Iterator;
import java.util.LinkedList;

public final class AppEngine {
    public static AppEngine instance;
    /**
     * Starts at 1; 3 means init is done, and EngineInitTask sets it while holding this object's
     * lock.
     */
    public int state = 1;
    public LinkedList pendingCallbacks = new LinkedList();
    public LinkedList syncInitializers = new LinkedList();
    public LinkedList asyncInitializers = new LinkedList();
    public LinkedList oneWayInitializers = new LinkedList();

    public static synchronized AppEngine getInstance() {
        AppEngine appEngine;
        synchronized (AppEngine.class) {
            if (instance == null) {
                instance = new AppEngine();
            }
            appEngine = instance;
        }
        return appEngine;
    }

    /**
     * Shares this object's lock with the drain in EngineInitTask, so a runnable is either queued
     * before the drain or run directly once state is 3.
     */
    public final synchronized void runAfterInitDone(Runnable runnable) {
        if (this.state == 3) {
            Logger2.warnf("AppEngine", "runAfterInitDone, but all the components have been initiated, invoke callback directly: %s", runnable);
            runnable.run();
        } else {
            this.pendingCallbacks.add(runnable);
        }
    }

    public final boolean isInitDone() {
        return this.state == 3;
    }

    public final void initSync(Context context) {
        Logger2.info("AppEngine", "start initSync");
        LinkedList linkedList = this.syncInitializers;
        if (linkedList == null) {
            return;
        }
        Iterator it = linkedList.iterator();
        while (it.hasNext()) {
            ApplicationComponent applicationComponent = (ApplicationComponent) it.next();
            Logger2.infof("AppEngine", "initSync %s", applicationComponent);
            applicationComponent.initSync(context);
        }
        // Clearing keeps the list non-null but empty, so a second initSync call runs no component
        // again.
        this.syncInitializers.clear();
    }
}
