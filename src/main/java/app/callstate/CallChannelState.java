package app.callstate;

/**
 * Call state shared between the call screens and the incoming-call handler: the channel of a call
 * that is already being set up, so a repeated invite for it can be recognised.
 */
public final class CallChannelState {
    private static final CallChannelState INSTANCE = new CallChannelState();

    /** Channel id of the call being set up; empty when none. */
    public volatile String pendingChannelId = "";

    private CallChannelState() {
    }

    public static CallChannelState getInstance() {
        return INSTANCE;
    }
}
