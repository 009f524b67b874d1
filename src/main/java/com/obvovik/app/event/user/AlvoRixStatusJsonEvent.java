package com.obvovik.app.event.user;

import com.obvovik.base.event.BaseJsonEvent;
import com.srain.cube.request.JsonData;

/** Answer to the new-girl status request: whether face verification and phone binding are done. */
public class AlvoRixStatusJsonEvent extends BaseJsonEvent {
    /** Set locally once a verification succeeds, without asking again. */
    public boolean verifySuccess;
    public final boolean cellphoneBindSuccess;

    public AlvoRixStatusJsonEvent(Object requestTag, JsonData jsonData) {
        super(requestTag, jsonData);
        JsonData data = jsonData != null ? jsonData : JsonData.create(null);
        verifySuccess = data.optBoolean("verifySuccess");
        cellphoneBindSuccess = data.optBoolean("cellphoneBindSuccess");
    }

    @Override
    public String toString() {
        return "AlvoRixStatusJsonEvent(verifySuccess=" + verifySuccess
                + ", cellphoneBindSuccess=" + cellphoneBindSuccess + ")";
    }
}
