/*
 * RequestProcessor for JSON that runs a callback's HTTP request and turns the body into the
 * callback's result. executeSync does the blocking work: build the call, read the body, reload
 * remote config when the answer names another config hash, then let the callback parse the JSON;
 * an exception records a network FailData and yields null. executeAsync runs it on the
 * cube-request executor and reports through AsyncRequestTask. executeAndDispatch runs it on the
 * caller's thread and posts the outcome to the main thread. In both, a null result is reported as
 * failure.
 */
package app.request;

import com.obvovik.base.remoteconfig.RemoteConfigClient;
import com.srain.cube.request.FailData;
import com.srain.cube.request.JsonData;

import http.HttpCall;
import thread.pool.SimpleAsyncTask;
import thread.pool.SimpleExecutor;
import app.util2.DebugLog;

public final class JsonRequestExecutor implements RequestProcessor<JsonData> {

    public static JsonRequestExecutor instance;
    public SimpleExecutor executor = new SimpleExecutor("cube-request-");

    public static <T> T executeSync(RequestCallback2<T, JsonData> callback) {
        try {
            callback.getRequestData();
            StringBuilder result = new StringBuilder();
            HttpCall request;
            request = DebugLog.createCall(callback);
            // A null call returns null without setting FailData, so the failure path sees whatever
            // FailData the callback already holds.
            if (request != null) {
                request.execute();
                request.readBody(result);
                JsonData originData = JsonData.create(result.toString());
                // Each answer names the hash of the server's remote config; another hash than the
                // one kept has the remote config loaded again.
                String configHash = originData.optJson("extData").optString("remoteConfigHash");
                RemoteConfigClient remoteConfig = RemoteConfigClient.Companion.getInstance();
                // An empty hash never triggers a reload; e.g. a stored "a1" with an answer naming
                // "b2" reloads, while an answer naming "a1" does not.
                if (!configHash.isEmpty() && !configHash.equals(remoteConfig.getStore().data.optString("hash"))) {
                    remoteConfig.refreshFromRemote();
                }
                T r = callback.onDataFromServer(originData);
                return r;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.setFailData(FailData.networkError(callback));
            return null;
        }
    }

    @Override
    public final <T> void executeAsync(RequestCallback2<T, JsonData> callback) {
        AsyncRequestTask<T> task = new AsyncRequestTask<>(callback);
        executor.executor.execute(task);
    }

    @Override
    public final <T> void onPrepare(RequestCallback2<T, JsonData> callback) {

    }

    @Override
    public final <T> T executeAndDispatch(RequestCallback2<T, JsonData> callback) {
        T result = executeSync(callback);
        // The result is both returned to the caller and delivered on the main thread, where null
        // goes to onRequestFail with the callback's FailData.
        SimpleAsyncTask.postToMain(new RequestResultTask(result, callback));
        return result;
    }

    @Override
    public final void onFail(RequestCallback2 callback, FailData data) {

    }

    @Override
    public final <T> T fetchSyncRequest(RequestCallback2<T, JsonData> callback, int action, String tag, long timeout) {
        // Returns null whatever the arguments.
        return null;
    }

    /**
     * Background task for executeAsync: doInBackground stores executeSync's result in the field,
     * and onPostExecute reads it to choose success or failure; the cancelled flag is not
     * consulted.
     */
    public static final class AsyncRequestTask<T>
            extends SimpleAsyncTask {

        public RequestCallback2<T, JsonData> callback;
        public T result;

        public AsyncRequestTask(RequestCallback2<T, JsonData> callback) {
            this.callback = callback;
        }

        @Override
        public final void doInBackground() {
            this.result = JsonRequestExecutor.executeSync(this.callback);
        }

        @Override
        public final void onPostExecute(boolean cancelled) {
            if (null == result) {
                callback.onRequestFail(null, callback.getFailData());
            } else {
                callback.onRequestSuccess(result);
            }
        }
    }
}
