/*
 * Application component for push setup. initSync only logs the fixed channel name while holding
 * the instance lock, and initAsync hands off to the overridable initPush. trackTimedEvent builds
 * an analytics event with op and result fields and sends it through BaseLogClient.
 */
package app.push;

import android.content.Context;

import analytics.AnalyticsEvent;

import camera.Logger2;

import com.obvovik.base.log.BaseLogClient;

import component.AsyncComponent;
import component.ApplicationComponent;

public class PushAgentBase implements ApplicationComponent, AsyncComponent {
    public final String channelName;
    public PushReporter listener;

    public PushAgentBase() {
        this.channelName = "android_getui";
    }

    @Override
    public final void initSync(Context context) {
        synchronized (this) {
            Logger2.infof("lib-push", "init push agent, type: %s", this.channelName);
        }
    }

    public final void trackTimedEvent(String op, String result) {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("getui-push");
        analyticsEvent.put("op", op);
        analyticsEvent.put("result", result);
        BaseLogClient.Companion.getInstance().log(analyticsEvent);
    }

    @Override
    public final void initAsync(Context context) {
        initPush(context);
    }

    public void initPush(Context context) {
        throw null;
    }
}
