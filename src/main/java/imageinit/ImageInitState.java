package imageinit;

/**
 * Whether the image pipeline set-up has run in this process.
 */
public final class ImageInitState {
    public static volatile boolean initialized;

    private ImageInitState() {
    }
}
