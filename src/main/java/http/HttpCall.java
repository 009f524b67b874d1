package http;

import com.srain.cube.request.RequestData;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import account.UserInfo2;
import analytics.AnalyticsTracker;
import api.ApiConfig;
import common.CommonHeaderProvider;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import userdata.UserData;

/**
 * One HTTP exchange for a RequestData, sent with NetHolder.client, the common headers, the device's id and
 * the signed-in user's token. This is where a request is actually sent: a URL without a scheme (ApiUrls
 * gives "/api/...") is resolved here against "http://" + api.ApiConfig.host.
 */
public final class HttpCall {
    private static final Pattern SCHEME = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://.*");

    private final RequestData requestData;
    private Response response;

    public HttpCall(RequestData requestData) {
        this.requestData = requestData;
    }

    /** Sends the request; a status outside 2xx is thrown as an IOException. */
    public void execute() throws IOException {
        Request request = buildRequest();
        Response r = NetHolder.client.newCall(request).execute();
        if (!r.isSuccessful()) {
            r.close();
            throw new IOException("HTTP " + r.code() + " " + r.message() + " for " + request.method() + " " + request.url());
        }
        response = r;
    }

    /** Appends the whole answer body to out, then releases the response. */
    public void readBody(StringBuilder out) throws IOException {
        if (response == null) {
            throw new IllegalStateException("readBody before execute");
        }
        try (Response r = response) {
            ResponseBody body = r.body();
            if (body != null) {
                out.append(body.string());
            }
        } finally {
            response = null;
        }
    }

    private Request buildRequest() throws IOException {
        RequestData data = requestData;
        String url = RequestData.buildQueryString(data.getQueryData(), absoluteUrl(data.mUrl), true);
        String method = data.getMethod().toUpperCase(Locale.ROOT);
        boolean noBody = "GET".equals(method) || "HEAD".equals(method);
        RequestBody body = null;
        if (!noBody && data.getBody() != null) {
            String contentType = data.getBodyContentType();
            body = RequestBody.create(data.getBody(), contentType == null ? null : MediaType.parse(contentType));
        } else if (!noBody) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : data.getPostData().entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            body = form.build();
        }
        Headers.Builder headers = new Headers.Builder();
        for (Map.Entry<String, Object> header : CommonHeaderProvider.getInstance().getHeaders().entrySet()) {
            if (header.getValue() != null) {
                headers.addUnsafeNonAscii(header.getKey(), String.valueOf(header.getValue()));
            }
        }
        // The device's own id, by which the server knows a client that no one is signed in on (the login screen's Help).
        headers.add("Device-Id", AnalyticsTracker.getInstance().getDeviceId());
        UserInfo2 token = UserData.instance.tokenInfo;
        if (token != null && token.isValid()) {
            // The signed-in user's token goes in the cookie that its login named, as the web pages send it.
            headers.add("Cookie", token.cookieName + "=" + token.accessToken);
        }
        return new Request.Builder().url(url).headers(headers.build()).method(method, body).build();
    }

    /** url itself when it has a scheme (but for https on the API host), else url under "http://" + ApiConfig.host. */
    static String absoluteUrl(String url) throws IOException {
        if (url == null || url.isEmpty()) {
            throw new IOException("request without url");
        }
        String host = ApiConfig.host;
        if (SCHEME.matcher(url).matches()) {
            // URLs built as https on the API host (ChatUrls) go to it with the host setting's scheme.
            String https = "https://" + host + "/";
            if (host == null || host.isEmpty() || SCHEME.matcher(host).matches() || !url.startsWith(https)) {
                return url;
            }
            url = url.substring(https.length() - 1);
        }
        if (host == null || host.isEmpty()) {
            throw new IOException("api.ApiConfig.host is not set, cannot send " + url);
        }
        String base = SCHEME.matcher(host).matches() ? host : "http://" + host;
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + (url.startsWith("/") ? url : "/" + url);
    }
}
