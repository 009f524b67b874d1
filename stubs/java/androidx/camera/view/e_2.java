/*
 * Stand-in for camera-view's shrunk TextureView preview implementation (e_2) as the app's
 * dispatcher names it: l holds the pending surface-release callback, g the future of the surface's
 * release and h the surface request that it serves.
 */
package androidx.camera.view;

import androidx.camera.core.SurfaceRequest;

import com.google.common.util.concurrent.ListenableFuture;

public class e_2 extends c_2 {
    public c_2.a_2 l;
    public ListenableFuture<?> g;
    public SurfaceRequest h;
}
