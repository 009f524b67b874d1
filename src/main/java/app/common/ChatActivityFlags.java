package app.common;

/** Flags the chat screen reads when it closes. */
public final class ChatActivityFlags {
    /**
     * Set while a human check is due; the chat screen then asks for the check dialog when it is
     * destroyed.
     */
    public static volatile boolean shouldShowVerifyHuman;

    private ChatActivityFlags() {
    }
}
