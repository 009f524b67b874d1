package app.floatwindow;

import java.util.List;

import rom.RomInfo;

/** Tells the float windows that waited for MIUI's permission screen the answer, then forgets them. */
public final class MiuiCallbackDispatcher implements FloatWindowListener {

    @Override
    public void onSuccess() {
        List<FloatWindowListener> waiting = RomInfo.pendingListeners;
        RomInfo.pendingListeners = null;
        for (FloatWindowListener listener : waiting) {
            listener.onSuccess();
        }
    }

    @Override
    public void onFail() {
        List<FloatWindowListener> waiting = RomInfo.pendingListeners;
        RomInfo.pendingListeners = null;
        for (FloatWindowListener listener : waiting) {
            listener.onFail();
        }
    }
}
