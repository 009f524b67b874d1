/*
 * Tagged event wrapping a JSON response, with the result code and message extracted from it.
 */
package com.obvovik.base.event;

import com.srain.cube.request.JsonData;

public class BaseJsonEvent extends BaseEventWithTag {
    public final JsonData jsonData;
    public String resultCode = "";
    public String resultMessage = "";

    /**
     * With null data both strings stay empty, never null.
     */
    public BaseJsonEvent(Object tag, JsonData data) {
        super(tag);
        this.jsonData = data;
        if (data != null) {
            this.resultCode = data.optString("resultCode", "");
            this.resultMessage = data.optString("message", "");
        }
    }

    /**
     * Only the exact code string counts as success; a missing code becomes empty and so fails.
     */
    public boolean requestLogicOk() {
        return this.resultCode.equals("000000");
    }

    public String resultLogicMessage() {
        return this.resultMessage;
    }
}
