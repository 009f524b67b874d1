package netinterceptor;

import java.io.IOException;

import camera.Logger2;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Passes each request on unchanged and logs its method, URL, status code and time taken; a
 * failed call is logged and rethrown.
 */
public final class DefaultInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        try {
            Response response = chain.proceed(request);
            Logger2.debugf("lib_net", "%s %s -> %d in %d ms", request.method(), request.url(), response.code(), (System.nanoTime() - start) / 1_000_000L);
            return response;
        } catch (IOException e) {
            Logger2.errorf("lib_net", "%s %s failed after %d ms: %s", request.method(), request.url(), (System.nanoTime() - start) / 1_000_000L, e);
            throw e;
        }
    }
}
