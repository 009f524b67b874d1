/*
 * Empty interface with no methods, so implementing it adds no behavior.
 */
package io.callback;

public interface Marker {}
