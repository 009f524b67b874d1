/*
 * Event that carries the producing request's tag so handlers can skip replies to other requests.
 */
package com.obvovik.base.event;

public class BaseEventWithTag extends BaseEvent {

    public final Object mRequestTag;

    public BaseEventWithTag(Object tag) {
        this.mRequestTag = tag;
    }

    /**
     * The same reference or equal tags count as a match; a null event tag matches only a null
     * argument.
     */
    public boolean isNotFromThisRequestTag(Object tag) {
        if (this.mRequestTag == tag)
            return false;

        if (this.mRequestTag == null)
            return true;

        return !this.mRequestTag.equals(tag);
    }

    public boolean isFromThisRequestTag(Object tag) {
        return this.mRequestTag == tag;
    }
}
