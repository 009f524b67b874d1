/*
 * Runnable that passes its CacheAbleRequest to the static CacheAbleRequest.a when run.
 */
package app.request;

import com.srain.cube.request.CacheAbleRequest;

public final class CacheRequestTask implements Runnable {
    public final CacheAbleRequest request;

    public CacheRequestTask(CacheAbleRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        CacheAbleRequest.a(request);
    }
}
