package app.welvotix;

import java.util.Set;

/**
 * The voice room's side of the RTC engine: BytedanceRoomProxy hands the room's session events
 * here, and they go on to the listener the room screen set (none while no room is open).
 */
public final class WelvoTixManager {
    public static final WelvoTixManager instance = new WelvoTixManager();

    public volatile WelvoTixListener listener;

    private WelvoTixManager() {
    }

    public void onRtcLeave() {
        WelvoTixListener l = listener;
        if (l != null) {
            l.onRtcLeave();
        }
    }

    public void onMessage(WelvoTixMessage message) {
        WelvoTixListener l = listener;
        if (l != null) {
            l.onMessage(message);
        }
    }

    public void onError(int code) {
        WelvoTixListener l = listener;
        if (l != null) {
            l.onError(code);
        }
    }

    public void onLocalIndicator(Set<String> uids) {
        WelvoTixListener l = listener;
        if (l != null) {
            l.onLocalIndicator(uids);
        }
    }

    public void onConnectionLost() {
        WelvoTixListener l = listener;
        if (l != null) {
            l.onConnectionLost();
        }
    }

    public void onConnectionStateChanged(int state, int reason) {
        WelvoTixListener l = listener;
        if (l != null) {
            l.onConnectionStateChanged(state, reason);
        }
    }
}
