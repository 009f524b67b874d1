package fetcher;

import http.NetHolder;

/** The app's one image network fetcher, over the shared OkHttp client. */
public final class FetcherHolder {
    public static ImageNetworkFetcher instance = new ImageNetworkFetcher(NetHolder.client);

    private FetcherHolder() {
    }
}
