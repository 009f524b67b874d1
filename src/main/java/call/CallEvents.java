package call;

import calllistener.CallEventListener;

/** Call events from the RTC room, handed to the listener of the call screen that is open. */
public final class CallEvents {
    public static final CallEvents INSTANCE = new CallEvents();

    /** The open call screen's listener; null when none is open. */
    public volatile CallEventListener listener;
    /** Whether audio goes to a wired or Bluetooth headset. */
    public volatile boolean headsetOn;

    private CallEvents() {
    }
}
