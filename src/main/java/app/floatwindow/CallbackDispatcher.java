/*
 * Fans one overlay-permission outcome out to the listeners that
 * FloatWindowImpl.requestOverlayPermission queued in the static FloatActivity.a list.
 */
package app.floatwindow;

import com.yhao.floatwindow.FloatActivity;

import java.util.ArrayList;

/**
 * Forwards the permission result to every pending listener and then clears them.
 */
public final class CallbackDispatcher implements FloatWindowListener {

    @Override
    public final void onFail() {
        for (FloatWindowListener listener : (ArrayList<FloatWindowListener>) FloatActivity.a) {
            listener.onFail();
        }
        // Emptying the list keeps these listeners from being notified again on a later result.
        FloatActivity.a.clear();
    }

    @Override
    public final void onSuccess() {
        for (FloatWindowListener listener : (ArrayList<FloatWindowListener>) FloatActivity.a) {
            listener.onSuccess();
        }
        FloatActivity.a.clear();
    }
}
