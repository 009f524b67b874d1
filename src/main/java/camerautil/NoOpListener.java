package camerautil;

/**
 * Completion listener for a future whose outcome is ignored.
 */
public final class NoOpListener implements Runnable {
    public static final NoOpListener INSTANCE = new NoOpListener();

    private NoOpListener() {
    }

    @Override
    public void run() {
    }
}
