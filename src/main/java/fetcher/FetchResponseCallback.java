/*
 * Relays an OkHttp image call's outcome to Fresco: success streams the body, any other status or
 * I/O error is a failure, and an error on a cancelled call becomes a cancellation.
 */
package fetcher;

import com.facebook.imagepipeline.producers.NetworkFetcher;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Hands an image response's body to Fresco's callback; a failed or cancelled call tells it so. */
public class FetchResponseCallback implements Callback {
    private final NetworkFetcher.Callback callback;

    public FetchResponseCallback(ImageNetworkFetcher fetcher, ImageNetworkFetcher.ImageFetchState fetchState,
                                 NetworkFetcher.Callback callback, long startTime) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body closes when this block exits, so the callback must read the stream before
        // returning.
        try (ResponseBody body = response.body()) {
            if (response.isSuccessful()) {
                // contentLength() is -1 when unknown; Math.max turns that into 0.
                callback.onResponse(body.byteStream(), (int) Math.max(body.contentLength(), 0));
            } else {
                callback.onFailure(new IOException("Unexpected HTTP code " + response));
            }
        } catch (IOException e) {
            // Errors thrown while the callback reads also pass the cancellation check in
            // onFailure.
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (call.isCanceled()) {
            callback.onCancellation();
        } else {
            callback.onFailure(e);
        }
    }
}
