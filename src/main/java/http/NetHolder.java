package http;

import java.util.concurrent.TimeUnit;

import app.net2.DelegatingInterceptor;
import okhttp3.OkHttpClient;

/**
 * The OkHttp client shared by the app's requests; every call passes through DelegatingInterceptor.
 */
public final class NetHolder {
    public static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new DelegatingInterceptor())
            .build();

    private NetHolder() {
    }
}
