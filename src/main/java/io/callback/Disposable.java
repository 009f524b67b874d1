/*
 * Contract with a single no-argument dispose method that returns nothing.
 */
package io.callback;

public interface Disposable {
    void dispose();
}
