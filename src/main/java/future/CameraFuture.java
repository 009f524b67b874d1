package future;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A pending camera operation, such as the camera start a fragment waits on.
 */
public interface CameraFuture<V> extends ListenableFuture<V> {
}
