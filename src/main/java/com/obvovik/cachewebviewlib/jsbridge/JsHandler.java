/*
 * A callback kept in the web view's handler map under a numeric id. It is called with no arguments
 * when a reply with that id arrives.
 */
package com.obvovik.cachewebviewlib.jsbridge;

public interface JsHandler<T>
{
    void handle();
}
