/*
 * Runnable that reports a finished request to its callback: a null result calls onRequestFail with
 * the callback's FailData, and anything else calls onRequestSuccess.
 */
package app.request;

public final class RequestResultTask implements Runnable {

    public final Object data;
    public final RequestCallback2 callback;

    public RequestResultTask(Object data, RequestCallback2 callback) {
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (null == data) {
            callback.onRequestFail(null, callback.getFailData());
        } else {
            callback.onRequestSuccess(data);
        }
    }
}
