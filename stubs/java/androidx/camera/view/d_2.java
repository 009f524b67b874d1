/*
 * Stand-in for camera-view's shrunk SurfaceView preview implementation (d_2) as the app's
 * dispatcher names it: g holds the pending surface-release callback.
 */
package androidx.camera.view;

public class d_2 extends c_2 {
    public c_2.a_2 g;
}
