/*
 * Runs a Fresco network image fetch as a job-queue job. create wraps a fetch state and callback in
 * a non-persistent job that waits for a network connection and adds it to JobQueueManager. onRun
 * then builds an OkHttp GET request for the image URI, registers cancellation callbacks for the
 * call on the fetch context and enqueues the call with FetchResponseCallback. onRun returns once
 * the call is queued, so the job finishes before the response arrives.
 */
package com.obvovik.app.net;

import android.net.Uri;
import android.os.SystemClock;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.facebook.imagepipeline.common.BytesRange;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import fetcher.CallCancellationCallbacks;
import fetcher.FetchResponseCallback;
import fetcher.FetcherHolder;
import fetcher.ImageNetworkFetcher;

import net.quaranor.JobQueueManager;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

public class FrescoImageRequestJob extends Job {
    public final ImageNetworkFetcher.ImageFetchState mFetchState;
    public final NetworkFetcher.Callback mCallback;

    public FrescoImageRequestJob(Params params, ImageNetworkFetcher.ImageFetchState fetchState, NetworkFetcher.Callback callback) {
        super(params);
        mFetchState = fetchState;
        mCallback = callback;
    }

    public static void create(ImageNetworkFetcher.ImageFetchState fetchState, NetworkFetcher.Callback callback) {
        // Priority 10 is used; requireNetwork keeps the job waiting until a connection exists, and
        // a non-persistent job is lost if the process dies.
        Params params = new Params(10);
        params.requireNetwork();
        params.setPersistent(false);
        FrescoImageRequestJob job = new FrescoImageRequestJob(params, fetchState, callback);
        JobQueueManager.getInstance().addJob(job);
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        try {
            ImageNetworkFetcher.ImageFetchState fetchState = mFetchState;
            NetworkFetcher.Callback callback = mCallback;
            Uri uri = fetchState.context.getImageRequest().getSourceUri();

            try {
                Request.Builder builder = new Request.Builder()
                        .cacheControl(new CacheControl.Builder().noStore().build());
                builder.url(uri.toString());
                builder.get();
                BytesRange range = fetchState.context.getImageRequest().getBytesRange();
                if (range != null) {
                    // A byte range on the image request becomes an HTTP Range header, so only that
                    // part of the image is fetched.
                    builder.addHeader("Range", range.toHttpRangeHeaderValue());
                }
                ImageNetworkFetcher fetcher = FetcherHolder.instance;
                Request request = builder.build();
                long startTime = SystemClock.elapsedRealtime();
                // The fetcher's callFactory must be an OkHttpClient; any other type throws here,
                // and the inner catch reports it to callback.onFailure.
                OkHttpClient client = (OkHttpClient) fetcher.callFactory;
                RealCall call = new RealCall(client, request, false);
                fetchState.context.addCallbacks(new CallCancellationCallbacks(fetcher, call));
                FirebasePerfOkHttpClient.enqueue(call, new FetchResponseCallback(fetcher, fetchState, callback, startTime));
            } catch (Exception e) {
                // Errors while building or enqueueing the request reach Fresco through the
                // callback instead of failing the job.
                callback.onFailure(e);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
