package fetcher;

import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;

import okhttp3.Call;

/** Cancels an image's call when Fresco no longer wants the image. */
public class CallCancellationCallbacks extends BaseProducerContextCallbacks {
    private final Call call;

    public CallCancellationCallbacks(ImageNetworkFetcher fetcher, Call call) {
        this.call = call;
    }

    @Override
    public void onCancellationRequested() {
        call.cancel();
    }
}
