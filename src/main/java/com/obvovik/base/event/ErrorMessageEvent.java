/*
 * Tagged event carrying an error message for the request named by its tag.
 */
package com.obvovik.base.event;

public class ErrorMessageEvent extends BaseEventWithTag {

    public final String errorMessage;

    public ErrorMessageEvent(Object tag, String message) {
        super(tag);
        this.errorMessage = message;
    }
}
