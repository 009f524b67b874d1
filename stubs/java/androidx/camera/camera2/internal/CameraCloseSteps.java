/*
 * Bridge into the served CameraX camera2 library (not a stand-in): the camera's release of a capture
 * session, a step of its close that the app's merged dispatcher runs, reachable here from the
 * library's own package.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraInternal;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraCloseSteps {
    private CameraCloseSteps() {
    }

    public static ListenableFuture<Void> releaseSession(CameraInternal camera, Object session) {
        return ((Camera2CameraImpl) camera).releaseSession((CaptureSessionInterface) session, false);
    }
}
