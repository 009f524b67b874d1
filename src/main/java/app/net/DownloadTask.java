/*
 * Builds, but does not start, a GET for url with no-store cache control on the shared NetHolder
 * client. The resulting Call is kept for the caller to run, and a listener is attached afterward
 * through the public field.
 */
package app.net;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import http.NetHolder;

public final class DownloadTask {
    public DownloadListener listener;
    public String url;
    public String filePath;
    public Call call;

    public DownloadTask(String str, String str2) {
        this.url = str;
        this.filePath = str2;
        Request.Builder builder = new Request.Builder()
                .cacheControl(new CacheControl.Builder().noStore().build());
        builder.url(str);
        builder.get();
        OkHttpClient client = NetHolder.client;
        Request request = builder.build();
        call = client.newCall(request);
    }

    /**
     * Declares no methods; DownloadCallback casts any listener to FileTaskEntry.
     */
    public interface DownloadListener {
    }
}
