/*
 * Stand-in for the srain-cube library (com.srain.cube, not served by any registry): RequestData,
 * what one HTTP request sends (url, method, query data, post data or a raw body), plus the
 * query-string helpers the app uses. Only the members the app calls.
 */
package com.srain.cube.request;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestData {

    /** Request url without the query data (read directly by the signing code). */
    public String mUrl;

    private String mMethod;
    private final Map<String, Object> mQueryData = new LinkedHashMap<>();
    private final Map<String, Object> mPostData = new LinkedHashMap<>();
    private String mBodyContentType;
    private String mBody;

    public String getRequestUrl() {
        return mUrl;
    }

    public RequestData setRequestUrl(String url) {
        mUrl = url;
        return this;
    }

    /** Sets the HTTP method explicitly ("GET", "POST", ...). */
    public RequestData method(String method) {
        mMethod = method;
        return this;
    }

    /** The explicit method, else POST when there is post data or a body, else GET. */
    public String getMethod() {
        if (mMethod != null) {
            return mMethod;
        }
        return mBody != null || !mPostData.isEmpty() ? "POST" : "GET";
    }

    /** A null value leaves the key out. */
    public RequestData addQueryData(String key, Object value) {
        if (value != null) {
            mQueryData.put(key, value);
        }
        return this;
    }

    public RequestData addQueryData(Map<String, ?> data) {
        if (data != null) {
            for (Map.Entry<String, ?> entry : data.entrySet()) {
                addQueryData(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    /** A null value leaves the key out. */
    public RequestData addPostData(String key, Object value) {
        if (value != null) {
            mPostData.put(key, value);
        }
        return this;
    }

    public RequestData addPostData(Map<String, ?> data) {
        if (data != null) {
            for (Map.Entry<String, ?> entry : data.entrySet()) {
                addPostData(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    /** A raw body; when set it is sent instead of the post data as a form. */
    public RequestData setRequestBody(String contentType, String body) {
        mBodyContentType = contentType;
        mBody = body;
        return this;
    }

    public Map<String, Object> getQueryData() {
        return mQueryData;
    }

    public Map<String, Object> getPostData() {
        return mPostData;
    }

    public String getBodyContentType() {
        return mBodyContentType;
    }

    public String getBody() {
        return mBody;
    }

    /** url with data appended as a url-encoded query string. */
    public static String buildQueryString(Map<?, ?> data, String url) {
        return buildQueryString(data, url, true);
    }

    /**
     * url followed by "?" (or "&" when url already has a query) and key=value pairs joined by
     * "&", in the map's order; null values are left out; encode url-encodes keys and values.
     */
    public static String buildQueryString(Map<?, ?> data, String url, boolean encode) {
        StringBuilder sb = new StringBuilder(url == null ? "" : url);
        if (data == null || data.isEmpty()) {
            return sb.toString();
        }
        boolean needSeparator = sb.length() > 0;
        if (needSeparator) {
            int q = sb.indexOf("?");
            if (q < 0) {
                sb.append('?');
                needSeparator = false;
            } else if (q == sb.length() - 1 || sb.charAt(sb.length() - 1) == '&') {
                needSeparator = false;
            }
        }
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (needSeparator) {
                sb.append('&');
            }
            needSeparator = true;
            String key = String.valueOf(entry.getKey());
            String value = String.valueOf(entry.getValue());
            sb.append(encode ? encode(key) : key).append('=').append(encode ? encode(value) : value);
        }
        return sb.toString();
    }

    /** Splits an encoded query ("a=1&b=x%20y") into decoded pairs, in order. */
    public static Map<String, String> parseQuery(String query) {
        Map<String, String> result = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return result;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!key.isEmpty()) {
                result.put(key, value);
            }
        }
        return result;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    @Override
    public String toString() {
        return getMethod() + " " + mUrl + " query=" + mQueryData + " post=" + mPostData
                + (mBody != null ? " body=" + mBody : "");
    }
}
