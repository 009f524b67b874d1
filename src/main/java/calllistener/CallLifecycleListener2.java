package calllistener;

import message.CallMessage;

/**
 * Receives the signalling messages of a call.
 */
public interface CallLifecycleListener2 {
    void onCallMessage(CallMessage message);
}
