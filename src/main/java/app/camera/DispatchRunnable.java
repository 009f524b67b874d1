/*
 * Runs one small action on target, chosen by kind, passing value along. Kind 0 sets
 * Camera2CameraControl.enabled: enabling calls camera.v() if an update was left pending, while
 * disabling resets the options under the lock and cancels any waiting completer. Kinds 1 to 3 cast
 * the target and forward the value to a single call, and any other kind shows a status on a
 * BaseDialogFragment and ignores value.
 */
package app.camera;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.galravan.xeengine.lightningrender.LightningRenderImpl$1;
import com.galravan.xeengine.lightningrender.LightningRenderImpl$2;

import app.ui.BaseDialogFragment;

/** Runs one of several small tasks, chosen by kind, on a target with a boolean value. */
public final class DispatchRunnable implements Runnable {


    public final int kind;
    public final Object target;
    public final boolean value;

    public DispatchRunnable(Object target, boolean value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Camera2CameraControl camera2CameraControl = (Camera2CameraControl) target;
                // Nothing happens when enabled already equals value, so a repeated enable doesn't
                // call camera.v() again and a repeated disable doesn't reset the options again.
                if (camera2CameraControl.enabled != value) {
                    camera2CameraControl.enabled = value;
                    if (value) {
                        if (camera2CameraControl.updatePending) {
                            camera2CameraControl.camera.v();
                            camera2CameraControl.updatePending = false;
                        }
                    } else {
                        synchronized (camera2CameraControl.lock) {
                            // Replaced while holding the lock because getCamera2Config reads and
                            // builds currentOptions under the same lock.
                            camera2CameraControl.currentOptions = new n.a_2.a_3();
                        }
                        CallbackToFutureAdapter.a_2<Void> completer = camera2CameraControl.completer;
                        if (completer != null) {
                            completer.d(new CameraControl.OperationCanceledException("The camera control has became inactive."));
                            // Cleared after cancelling, so CaptureCallback finds no completer and
                            // a later setCompleter has no old one to cancel.
                            camera2CameraControl.completer = null;
                        }
                    }
                    return;
                }
                return;
            case 1:
                LightningRenderImpl$1.g((LightningRenderImpl$1) target, value);
                return;
            case 2:
                LightningRenderImpl$2.d((LightningRenderImpl$2) target, value);
                return;
            case 3:
                com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) target;
                boolean booleanValue = value;
                Object obj = com.google.firebase.installations.a_2.m;
                installations.b(booleanValue);
                return;
            default:
                // Any kind other than 0 to 3 lands here, so the target must be a
                // BaseDialogFragment or the cast throws ClassCastException.
                BaseDialogFragment dialog = (BaseDialogFragment) target;
                int state = BaseDialogFragment.STATE;
                dialog.showStatus("onStartSafelyAfterAppFinishInit");
                return;
        }
    }

}
