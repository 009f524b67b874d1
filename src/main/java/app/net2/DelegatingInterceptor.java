package app.net2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class DelegatingInterceptor implements Interceptor {

    public static Interceptor delegate;

    @Override public final Response intercept(Interceptor.Chain chain) throws IOException {
        Interceptor current = delegate;
        if (current == null) {
            // Without a delegate the request goes on down the chain unchanged.
            return chain.proceed(chain.request());
        }
        return current.intercept(chain);
    }
}
