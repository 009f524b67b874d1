/*
 * Bridge into the served Facebook SDK (not a stand-in): what the suggested-events click listener does
 * with a predicted event, a step private to the SDK's ViewOnClickListener that the app's merged
 * dispatcher runs, done here through the SDK's public and module-level members: a production event is
 * logged as a suggested event, an eligible one is posted to the app's suggested_events edge.
 */
package com.facebook.appevents.suggestedevents;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.InternalAppEventsLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public final class SuggestedEventSteps {
    private SuggestedEventSteps() {
    }

    public static void processPredictedResult(String event, String buttonText, float[] dense) {
        if (SuggestedEventsManager.isProductionEvents$facebook_core_release(event)) {
            new InternalAppEventsLogger(FacebookSdk.getApplicationContext()).logEventFromSE(event, buttonText);
        } else if (SuggestedEventsManager.isEligibleEvents$facebook_core_release(event)) {
            Bundle params = new Bundle();
            try {
                params.putString("event_name", event);
                StringBuilder denseText = new StringBuilder();
                for (float f : dense) {
                    denseText.append(f).append(",");
                }
                JSONObject metadata = new JSONObject();
                metadata.put("dense", denseText.toString());
                metadata.put("button_text", buttonText);
                params.putString("metadata", metadata.toString());
            } catch (JSONException e) {
                return;
            }
            GraphRequest request = GraphRequest.newPostRequest(null,
                    String.format(Locale.US, "%s/suggested_events", FacebookSdk.getApplicationId()), null, null);
            request.setParameters(params);
            request.executeAndWait();
        }
    }
}
