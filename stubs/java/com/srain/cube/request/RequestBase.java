/*
 * Stand-in for the srain-cube library (com.srain.cube, not served by any registry): RequestBase,
 * one HTTP request sent with OkHttp. The answer is parsed with JsonData and handed to
 * onDataFromServer; failures are recorded as FailData. Subclasses supply the callbacks of
 * app.request.RequestCallback2 (onDataFromServer, onRequestSuccess, onRequestFail,
 * isPostToMainThread).
 */
package com.srain.cube.request;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.request.RequestCallback2;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class RequestBase<T> implements RequestCallback2<T, JsonData> {

    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private static final AtomicInteger THREAD_COUNT = new AtomicInteger();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "cube-request-" + THREAD_COUNT.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    private static volatile Handler sMainHandler;

    private final RequestData mRequestData = new RequestData();
    private volatile FailData mFailData;

    @Override
    public RequestData getRequestData() {
        return mRequestData;
    }

    @Override
    public FailData getFailData() {
        return mFailData;
    }

    @Override
    public RequestBase setFailData(FailData failData) {
        mFailData = failData;
        return this;
    }

    /**
     * Sends the request on the calling thread and returns onDataFromServer's result. On failure
     * (network, HTTP status, conversion) it returns null and getFailData() tells why.
     */
    @Override
    public T requestSync() throws Throwable {
        mFailData = null;
        JsonData origin;
        try {
            origin = JsonData.create(fetchText());
        } catch (IOException | RuntimeException e) {
            mFailData = new FailData(e, mRequestData);
            return null;
        }
        return convert(origin);
    }

    /** Sends the request on a background thread, then reports to onRequestSuccess/onRequestFail. */
    public void enqueue() {
        EXECUTOR.execute(() -> {
            T result;
            try {
                result = requestSync();
            } catch (Throwable t) {
                mFailData = new FailData(t instanceof Exception ? (Exception) t : new RuntimeException(t), mRequestData);
                result = null;
            }
            deliver(result);
        });
    }

    /** onDataFromServer, with a thrown exception recorded as FailData (result null). */
    T convert(JsonData origin) {
        try {
            return onDataFromServer(origin);
        } catch (Exception e) {
            mFailData = new FailData(e, mRequestData);
            return null;
        }
    }

    /** Reports result (or the recorded failure), on the main thread when isPostToMainThread(). */
    void deliver(final T result) {
        Runnable report = () -> {
            FailData failData = mFailData;
            if (result != null && failData == null) {
                onRequestSuccess(result);
            } else {
                if (failData == null) {
                    failData = new FailData(new IllegalStateException("no result for " + mRequestData.mUrl), mRequestData);
                    mFailData = failData;
                }
                onRequestFail(null, failData);
            }
        };
        if (isPostToMainThread() && Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = sMainHandler;
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
                sMainHandler = handler;
            }
            handler.post(report);
        } else {
            report.run();
        }
    }

    /** Performs the HTTP exchange described by the request data; returns the body text. */
    String fetchText() throws IOException {
        RequestData data = mRequestData;
        String url = RequestData.buildQueryString(data.getQueryData(), data.mUrl, true);
        String method = data.getMethod().toUpperCase(java.util.Locale.ROOT);
        RequestBody body = null;
        if (data.getBody() != null) {
            String contentType = data.getBodyContentType();
            body = RequestBody.create(data.getBody(), contentType == null ? null : MediaType.parse(contentType));
        } else if (!data.getPostData().isEmpty() || !"GET".equals(method) && !"HEAD".equals(method)) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : data.getPostData().entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            body = form.build();
        }
        if ("GET".equals(method) || "HEAD".equals(method)) {
            body = null;
        }
        Request request = new Request.Builder().url(url).method(method, body).build();
        try (Response response = HTTP_CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message() + " for " + data.mUrl);
            }
            ResponseBody responseBody = response.body();
            return responseBody == null ? "" : responseBody.string();
        }
    }
}
