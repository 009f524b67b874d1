package calllistener;

/**
 * Told about the peer of a call: the uid a call targets, and the uid a call comes from.
 */
public interface CallEventListener {
    void onTargetUid(String targetUid);

    void onFuid(String fuid);

    default void onHeadsetChanged(boolean headset) {
    }
}
