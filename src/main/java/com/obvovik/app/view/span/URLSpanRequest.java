/*
 * Turns a click on a request link into one asynchronous server call, and does nothing when the
 * link names no path. onLinkClick builds the endpoint from the link's authority and path, copies
 * the query parameters onto the request, and enqueues it. The only visible result is a toast,
 * shown later from the finish handler when the server answers with a message.
 */
package com.obvovik.app.view.span;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.ColorRes;

import com.obvovik.net.request.RequestWithJsonDataReturn;
import com.srain.cube.request.FailData;
import com.srain.cube.request.JsonData;
import com.srain.cube.request.RequestData;

import apihost.ApiHostConfig;
import app.request.ResponseCallback;
import appengine.ToastUtil;

/**
 * Link ("request://<path>?<params>") whose click calls the app's server API at
 * "<API host>/api/polaris/<path>" with the link's parameters; the server's "message", if any, is
 * shown as a toast. Failures are reported as for any API request.
 */
public class URLSpanRequest extends AppLinkSpan {
    public URLSpanRequest(String url, @ColorRes int linkTextColor) {
        super(url, linkTextColor);
    }

    @Override
    void onLinkClick(Context context, Uri uri) {
        String path = (uri.getAuthority() == null ? "" : uri.getAuthority())
                + (uri.getPath() == null ? "" : uri.getPath());
        // Leading slashes are dropped so the URL has no "//" after "/api/polaris/"; an empty
        // authority with path "/a" becomes "a".
        path = path.replaceFirst("^/+", "");
        // A link with neither authority nor path sends nothing.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        RequestWithJsonDataReturn<JsonData> request = new RequestWithJsonDataReturn<>();
        RequestData data = request.getRequestData().setRequestUrl(ApiHostConfig.host + "/api/polaris/" + path);
        // getQueryParameterNames throws on an opaque URI such as "request:foo", so parameters are
        // copied only from hierarchical links.
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                // getQueryParameter returns the first decoded value, so a repeated name sends only
                // its first value.
                data.addQueryData(name, uri.getQueryParameter(name));
            }
        }
        request.setRequestFinishHandler(new ResponseCallback<JsonData>() {
            @Override
            public void onRequestFinish(JsonData answer) {
                // A null answer or an empty message shows no toast.
                String message = answer == null ? null : answer.optString("message");
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.getInstance().showToast(message);
                }
            }

            @Override
            public void onRequestFail(FailData failData) {
            }
        });
        // Returns at once; the handler above runs when the response arrives.
        request.enqueue();
    }
}
