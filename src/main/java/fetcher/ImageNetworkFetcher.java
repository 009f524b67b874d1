/*
 * Fresco calls createFetchState once per request, then fetch with that state; fetch hands both to
 * FrescoImageRequestJob.create, and the outcome comes back through callback, not a return value.
 */
package fetcher;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.obvovik.app.net.FrescoImageRequestJob;

import okhttp3.Call;

/** Fresco's network fetcher: each fetch is a FrescoImageRequestJob on the job queue, sent with callFactory. */
public class ImageNetworkFetcher extends BaseNetworkFetcher<ImageNetworkFetcher.ImageFetchState> {
    public final Call.Factory callFactory;

    /**
     * FetcherHolder builds the app's instance with the shared NetHolder.client as callFactory.
     */
    public ImageNetworkFetcher(Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    /**
     * Keeps the ProducerContext in its own final field next to the consumer that FetchState holds.
     */
    public static class ImageFetchState extends FetchState {
        public final ProducerContext context;

        public ImageFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
            super(consumer, context);
            this.context = context;
        }
    }

    @Override
    public ImageFetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        return new ImageFetchState(consumer, context);
    }

    @Override
    public void fetch(ImageFetchState fetchState, Callback callback) {
        FrescoImageRequestJob.create(fetchState, callback);
    }
}
