/*
 * Acts as a future step that opens a camera capture session. It holds the session, device, output
 * configuration and surface list given at construction. When the previous future completes, apply
 * returns the future from l_2.v, built from those four stored values, so the session opens only
 * after that earlier step finishes.
 */
package app.task;

import android.hardware.camera2.CameraDevice;

import compat.OutputConfig;
import com.google.common.util.concurrent.ListenableFuture;
import futureutil.FutureTransform;

import java.util.List;

public final class SessionOpener implements FutureTransform {
    public final androidx.camera.camera2.internal.l_2 captureSession;
    public final CameraDevice cameraDevice;
    public final OutputConfig sessionConfig;
    public final List surfaces;

    public SessionOpener(androidx.camera.camera2.internal.l_2 captureSession, CameraDevice cameraDevice, OutputConfig outputConfig, List list) {
        this.captureSession = captureSession;
        this.cameraDevice = cameraDevice;
        this.sessionConfig = outputConfig;
        this.surfaces = list;
    }

    @Override // futureutil.FutureTransform
    public final ListenableFuture apply(Object obj) {
        androidx.camera.camera2.internal.l_2 captureSession = this.captureSession;
        CameraDevice cameraDevice = this.cameraDevice;
        OutputConfig outputConfig = this.sessionConfig;
        List surfaceList = this.surfaces;
        List surfaceResults = (List) obj;
        return androidx.camera.camera2.internal.l_2.v(captureSession, cameraDevice, outputConfig, surfaceList);
    }
}
