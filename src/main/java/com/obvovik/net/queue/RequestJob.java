package com.obvovik.net.queue;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.RetryConstraint;
import com.srain.cube.request.FailData;

import app.request.RequestCallback2;
import thread.pool.SimpleAsyncTask;
import x4.l_2;

/**
 * A queued job that sends one request on a queue thread and reports the outcome to the request,
 * on the main thread when it asks for that. A request that throws is not retried.
 */
public class RequestJob<T> extends Job {
    public final RequestCallback2<T, ?> request;

    public RequestJob(l_2 params, RequestCallback2<T, ?> request) {
        super(params.b());
        this.request = request;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        request.requestSync();
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        Exception cause = throwable instanceof Exception ? (Exception) throwable
                : new IllegalStateException("request job cancelled, reason " + cancelReason, throwable);
        request.setFailData(new FailData(cause, request.getRequestData()));
        deliver(null);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.CANCEL;
    }

    /**
     * A null result or a recorded failure goes to onRequestFail.
     */
    private void deliver(final T result) {
        Runnable report = () -> {
            FailData failData = request.getFailData();
            if (result != null && failData == null) {
                request.onRequestSuccess(result);
            } else {
                request.onRequestFail(null, failData);
            }
        };
        if (request.isPostToMainThread()) {
            SimpleAsyncTask.postToMain(report);
        } else {
            report.run();
        }
    }
}
