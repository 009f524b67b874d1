/*
 * Gathers every extra of an Intent and every parameter of its data URI's query string into one map
 * and wraps it as a JsonData request. Query parameters are added after the extras, so on a shared
 * key the URI value replaces the extra. A missing bundle or an empty query adds nothing.
 */
package com.obvovik.base.content;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.srain.cube.request.JsonData;
import com.srain.cube.request.RequestData;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class IntentRequest extends JsonData {

    public static IntentRequest fromIntent(Intent intent) {
        Map<String, Object> params = new HashMap<>();

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                params.put(key, bundle.get(key));
            }
        }

        Uri data = intent.getData();
        if (data != null) {
            String query = data.getEncodedQuery();
            if (!TextUtils.isEmpty(query)) {
                Map<String, String> queryParams = RequestData.parseQuery(query);
                params.putAll(queryParams);
            }
        }

        IntentRequest iJson = new IntentRequest();
        iJson.init(params);
        return iJson;
    }

}
