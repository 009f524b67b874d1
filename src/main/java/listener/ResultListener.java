package listener;

/**
 * Told that a result is ready.
 */
public interface ResultListener {
    void onResult();
}
