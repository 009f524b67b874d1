/*
 * Checks each capture result against the pending completer of the owning Camera2CameraControl.
 * When the request tag is a g0_2, it reads the "Camera2CameraControl" entry and acts only if that
 * value equals the completer's hash code. The completer is cleared from the control before b(null)
 * is called on it, so a later result with the same tag finds nothing to act on.
 */
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.task.k_2;

import v.g0_2;

/** Completes the pending completer once a capture result carries its tag. */
public final class CaptureCallback implements k_2.c_2 {

    public final Camera2CameraControl control;

    public CaptureCallback(Camera2CameraControl camera2CameraControl) {
        this.control=camera2CameraControl;
    }

    @Override
    public final boolean a(TotalCaptureResult totalCaptureResult)
    {
        CallbackToFutureAdapter.a_2<Void> completer = null;
        if (control.completer != null) {
            Object tag = totalCaptureResult.getRequest().getTag();
            if (tag instanceof g0_2) {
                Integer value = ((g0_2) tag).a("Camera2CameraControl");
                if (value != null && value.equals(control.completer.hashCode())) {
                    completer = control.completer;
                    control.completer = null;
                }
            }
        }
        if (completer != null) {
            completer.b(null);
        }
        return false;
    }
}
