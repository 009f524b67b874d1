/*
 * A generic marker interface with no methods, so implementing it adds no behavior.
 */
package com.obvovik.cachewebviewlib.jsbridge;

public interface JsPayload<T>
{
}
