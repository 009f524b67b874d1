/*
 * Stand-in for camera-view's shrunk preview implementation base (c_2) as the app's dispatcher
 * names it: a_2 is told when the preview's surface may be released.
 */
package androidx.camera.view;

public abstract class c_2 {
    public interface a_2 {
    }
}
