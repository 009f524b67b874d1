package com.obvovik.app.event.feedback.submit;

import com.obvovik.base.event.BaseJsonEvent;
import com.srain.cube.request.JsonData;

/** Answer to a feedback or report submission. */
public class FeedbackEvent extends BaseJsonEvent {
    public FeedbackEvent(Object requestTag, JsonData jsonData) {
        super(requestTag, jsonData);
    }

    /** Builds an event with no request tag from a parsed answer. */
    public static FeedbackEvent fromJson(JsonData jsonData) {
        return new FeedbackEvent(null, jsonData);
    }
}
