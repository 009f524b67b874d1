/*
 * Tagged event that keeps the tag in a second field and tests it against a target with equals.
 */
package com.obvovik.base.event;

public class EventWithRequestTag extends BaseEventWithTag {

    public final Object requestTag;

    public EventWithRequestTag(Object requestTag) {
        super(requestTag);
        this.requestTag = requestTag;
    }

    public boolean isTheSameRequest(Object target) {
        return requestTag.equals(target);
    }
}
