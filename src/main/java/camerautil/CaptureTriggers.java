package camerautil;

import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.SurfaceOrientedMeteringPointFactory;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.imagecapture.CameraCapturePipeline;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import executors.CameraExecutors;

/**
 * The pre-capture steps of a still capture, run through the bound camera's control: an auto-focus
 * scan and the AE precapture sequence.
 */
public final class CaptureTriggers {
    private CaptureTriggers() {
    }

    /** Starts an auto-focus scan on the centre of the frame; it is not cancelled automatically. */
    public static ListenableFuture<FocusMeteringResult> triggerAf(ImageCapture imageCapture) {
        CameraControl control = imageCapture.getCamera().getCameraControl();
        MeteringPoint centre = new SurfaceOrientedMeteringPointFactory(1f, 1f).createPoint(0.5f, 0.5f);
        return control.startFocusAndMetering(
                new FocusMeteringAction.Builder(centre, FocusMeteringAction.FLAG_AF).disableAutoCancel().build());
    }

    /** Runs the camera's precapture sequence for the use case's capture mode and flash type. */
    public static ListenableFuture<Void> triggerAePrecapture(ImageCapture imageCapture) {
        CameraControlInternal control = imageCapture.getCamera().getCameraControlInternal();
        ListenableFuture<CameraCapturePipeline> pipeline =
                control.getCameraCapturePipelineAsync(imageCapture.getCaptureMode(), flashType(imageCapture));
        return Futures.transformAsync(pipeline, CameraCapturePipeline::invokePreCapture,
                CameraExecutors.directExecutor());
    }

    /** Whether the use case flashes by turning the torch on instead of firing the flash. */
    public static boolean usesTorchAsFlash(ImageCapture imageCapture) {
        return flashType(imageCapture) == ImageCapture.FLASH_TYPE_USE_TORCH_AS_FLASH;
    }

    private static int flashType(ImageCapture imageCapture) {
        return ((ImageCaptureConfig) imageCapture.getCurrentConfig())
                .getFlashType(ImageCapture.FLASH_TYPE_ONE_SHOT_FLASH);
    }
}
