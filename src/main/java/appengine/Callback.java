/*
 * One-method, no-argument listener interface whose onDone signals completion.
 */
package appengine;

public interface Callback {
    void onDone();
}
