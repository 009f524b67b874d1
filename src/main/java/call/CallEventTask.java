package call;

import calllistener.CallEventListener;

/**
 * Delivers one call event on the thread it runs on (the main thread). Kind 0: the audio route
 * changed, flag says whether it is now a headset.
 */
public final class CallEventTask implements Runnable {
    public final CallEvents events;
    public final boolean flag;
    public final int kind;

    public CallEventTask(CallEvents events, boolean flag, int kind) {
        this.events = events;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        events.headsetOn = flag;
        CallEventListener listener = events.listener;
        if (listener != null) {
            listener.onHeadsetChanged(flag);
        }
    }
}
