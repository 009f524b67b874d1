package com.obvovik.app.data;

import com.srain.cube.request.JsonData;
import com.obvovik.net.request.RequestWithJsonDataReturn;

import apiurls.ApiUrls;

/** Blocking requests for the signed-in user's app configuration. */
public final class UserRequests {

    private UserRequests() {
    }

    /** Fetches the remote configs on the calling thread; null when the request fails. */
    public static JsonData getConfig() {
        RequestWithJsonDataReturn<JsonData> request = new RequestWithJsonDataReturn<>();
        request.getRequestData().setRequestUrl(ApiUrls.REMOTE_CONFIG_GET_REMOTE_CONFIGS);
        return request.requestSync();
    }
}
