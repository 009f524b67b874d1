package upload;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Upload callback for a caller blocked on the latch: records the uploaded url (L) or the error (G)
 * and releases the latch once; progress (M) is ignored.
 */
public final class SyncUploadCallback extends android.support.v4.media.b_2 {
    private final AtomicReference<Exception> error;
    private final CountDownLatch lock;
    private final AtomicReference<String> success;

    public SyncUploadCallback(AtomicReference<Exception> error, CountDownLatch lock, AtomicReference<String> success) {
        this.error = error;
        this.lock = lock;
        this.success = success;
    }

    @Override
    public void G(Exception e) {
        error.set(e);
        lock.countDown();
    }

    @Override
    public void L(String url) {
        success.set(url);
        lock.countDown();
    }

    @Override
    public void M(double progress) {
    }
}
