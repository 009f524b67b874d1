/*
 * Bridge into the served Facebook SDK (not a stand-in): the suggested-events click listener's own
 * step for a predicted event (private to the SDK's ViewOnClickListener), which the app's merged
 * dispatcher runs; reached by reflection, since the Kotlin compiler can't call it in place.
 */
package com.facebook.appevents.suggestedevents;

import java.lang.reflect.Method;

public final class SuggestedEventSteps {
    private SuggestedEventSteps() {
    }

    public static void processPredictedResult(String event, String buttonText, float[] dense) throws ReflectiveOperationException {
        Method step = ViewOnClickListener.Companion.getClass()
                .getDeclaredMethod("processPredictedResult", String.class, String.class, float[].class);
        step.setAccessible(true);
        step.invoke(ViewOnClickListener.Companion, event, buttonText, dense);
    }
}
