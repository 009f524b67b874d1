package listener;

import message.CallMessage;

/**
 * A call listener that also receives media and message events of the call.
 */
public interface CallEventListener extends CallLifecycleListener {
    default void onRemoteVideoReceived2(String fuid) {
    }

    default void onUserMuted(String fuid, boolean muted) {
    }

    default void onMessageReceive2(CallMessage message) {
    }

    default void onLocalVideoFailure2() {
    }
}
