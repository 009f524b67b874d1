/*
 * Times the SDK's login data sync and records its start and end through IMLogClient. Once sync
 * completes, it starts a repeating task on the proxy. The same AnalyticsEvent carries the timer
 * from the begin status to the completed status.
 */
package app.im.nim;

import analytics.AnalyticsEvent;
import app.util5.Disposables;
import com.netease.nimlib.d.d.h.t_2;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.obvovik.im.client.proxy.nim.NimProxy;
import com.obvovik.im.log.IMLogClient;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public final class LoginSyncObserver implements Observer, Serializable {
    public final NimProxy proxy;
    public final AnalyticsEvent logEvent;

    public LoginSyncObserver(NimProxy nimProxy, AnalyticsEvent analyticsEvent) {
        this.proxy = nimProxy;
        this.logEvent = analyticsEvent;
    }

    @Override
    public final void onEvent(Object obj) {
        NimProxy nimProxy = this.proxy;
        AnalyticsEvent event = this.logEvent;
        LoginSyncStatus loginSyncStatus = (LoginSyncStatus) obj;
        // BEGIN_SYNC starts the "rt" timer on the same event object that SYNC_COMPLETED later
        // stops, so one instance must see both statuses for the timing to pair up; every other
        // status does nothing.
        if (loginSyncStatus != LoginSyncStatus.BEGIN_SYNC) {
            if (loginSyncStatus == LoginSyncStatus.SYNC_COMPLETED) {
                event.stopTimer("rt");
                event.put("status", "end");
                IMLogClient.Companion.getInstance().log(event);
                // The previous subscription goes to disposeAll before the field is overwritten;
                // otherwise its Disposable would be lost and could no longer be disposed.
                Disposables.disposeAll(nimProxy.syncDisposable);
                // The interval fires at once (delay 0) and then every 6000 ms, observed on the io
                // scheduler; each tick goes to a t_2 built with the proxy and 20.
                nimProxy.syncDisposable = Observable.interval(0L, 6000L, TimeUnit.MILLISECONDS).observeOn(Schedulers.io()).subscribe(new t_2(nimProxy, 20)::accept);
            }
            return;
        }
        event.startTimer("rt");
        event.put("status", "start");
        IMLogClient.Companion.getInstance().log(event);
    }
}
