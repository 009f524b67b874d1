/*
 * Base for bus events: carries an optional failure flag and FailData, and posts itself, normal or
 * sticky, through AppEventBus after a debug log line tagged with the short class name.
 */
package com.obvovik.base.event;

import com.srain.cube.request.FailData;

import camera.Logger2;

import org.greenrobot.eventbus.EventBus;

public class BaseEvent {

    private boolean mFailed;

    private FailData mFailData;

    public BaseEvent() {
    }

    /**
     * Sets the failure flag but leaves FailData null, so code reading getFailData must handle null
     * even when isFailed is true.
     */
    @Deprecated
    public BaseEvent fail() {
        this.mFailed = true;
        return this;
    }

    public void post() {
        // Log label is the last dot-separated part of the class name, e.g.
        // "com.obvovik.base.event.UserNameUpdateEvent" gives "UserNameUpdateEvent".
        String[] split = this.getClass().getName().split("\\.");
        Logger2.debugf("cp-event", "%s, %s", split[split.length - 1], this);
        AppEventBus.getInstance().post(this);
    }

    /**
     * The bus keeps the latest sticky event of each class and delivers it to sticky subscribers
     * that register later.
     */
    public void postSticky() {
        String[] split = this.getClass().getName().split("\\.");
        Logger2.debugf("cp-event", "sticky %s, %s", split[split.length - 1], this);
        AppEventBus.getInstance().postSticky(this);
    }

    public BaseEvent fail(FailData request) {
        this.mFailed = true;
        this.mFailData = request;
        return this;
    }

    public FailData getFailData() {
        return this.mFailData;
    }

    public boolean isFailed() {
        return this.mFailed;
    }
}
