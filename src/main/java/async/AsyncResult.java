package async;

import java.util.ArrayList;
import java.util.List;

/**
 * A value that arrives later, set once. Listeners added before it arrives are called on the thread
 * that sets it; listeners added after are called at once.
 */
public final class AsyncResult<T> {
    public interface Listener<T> {
        void onResult(T value);
    }

    private final List<Listener<T>> listeners = new ArrayList<>();
    private boolean done;
    private T value;

    /** Only the first call has an effect. */
    public void set(T result) {
        List<Listener<T>> toCall;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            value = result;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Listener<T> listener : toCall) {
            listener.onResult(result);
        }
    }

    public void addListener(Listener<T> listener) {
        T result;
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                return;
            }
            result = value;
        }
        listener.onResult(result);
    }
}
