/*
 * Stand-in for the srain-cube library (com.srain.cube, not served by any registry):
 * NetworkStatusManager, the current network (NetworkInfo) kept up to date from connectivity
 * broadcasts, with change listeners. Only the members the app calls.
 */
package com.srain.cube.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkStatusManager {

    /** Told of every connectivity change. */
    public interface b_2 {
        void b(Intent intent);
    }

    /** The shared instance. */
    public static final NetworkStatusManager i = new NetworkStatusManager();

    /** The active network, or null when there is none (or it is not known yet). */
    public volatile NetworkInfo d;

    private final List<b_2> mListeners = new CopyOnWriteArrayList<>();
    private volatile Context mContext;

    private NetworkStatusManager() {
        ensureRegistered();
    }

    public void addOnNetworkChangeListener(b_2 listener) {
        ensureRegistered();
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /** Registers for connectivity broadcasts once the application object exists. */
    private synchronized void ensureRegistered() {
        if (mContext != null) {
            return;
        }
        Context app = currentApplication();
        if (app == null) {
            return;
        }
        mContext = app;
        refresh();
        try {
            app.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    refresh();
                    for (b_2 listener : mListeners) {
                        listener.b(intent);
                    }
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (RuntimeException e) {
            // no broadcasts (e.g. receiver limits): d keeps the state read above
        }
    }

    private void refresh() {
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            d = cm == null ? null : cm.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            // e.g. ACCESS_NETWORK_STATE not granted
            d = null;
        }
    }

    /** The process's Application, looked up through ActivityThread (no context is handed in). */
    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Context ? (Context) app : null;
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return null;
        }
    }
}
