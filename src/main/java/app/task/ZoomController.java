package app.task;

import androidx.camera.core.CameraControl;

import java.util.concurrent.Executor;

/**
 * Zoom of a bound camera: requests go to its camera control and their completion is handled on
 * the executor.
 */
public final class ZoomController {
    public final CameraControl control;
    public final Executor executor;

    public ZoomController(CameraControl control, Executor executor) {
        this.control = control;
        this.executor = executor;
    }
}
