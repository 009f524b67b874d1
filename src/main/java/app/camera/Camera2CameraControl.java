/*
 * Keeps the capture options and one completer for a camera control, with the options guarded by
 * lock. setCompleter swaps in a new completer, calls camera.v() at once when enabled or else
 * leaves updatePending set, and cancels any replaced completer. getCamera2Config builds the
 * options stamped with that completer's hash code, which CaptureCallback compares against the
 * value in each capture result's tag.
 */
package app.camera;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

import app.task.k_2;

/** Holds the capture request options and the completer waiting for them to be applied. */
public final class Camera2CameraControl {
    public final k_2 camera;
    public final Executor executor;
    public boolean enabled;
    public boolean updatePending;
    public final Object lock;
    public n.a_2.a_3 currentOptions;
    public final CaptureCallback callback;
    public CallbackToFutureAdapter.a_2<Void> completer;

    public final n.a_2 getCamera2Config() {
        synchronized (lock) {
            CallbackToFutureAdapter.a_2<Void> completer = this.completer;
            if (completer != null) {
                // Tags the request so the capture result can be matched to the completer.
                currentOptions.a.A(n.a_2.y, completer.hashCode());
            }
            return currentOptions.b();
        }
    }

    public Camera2CameraControl(k_2 camera, Executor executor) {
        enabled = false;
        updatePending = false;
        lock = new Object();
        currentOptions = new n.a_2.a_3();
        callback = new CaptureCallback(this);

        this.camera = camera;
        this.executor = executor;
    }

    public final void setCompleter(CallbackToFutureAdapter.a_2<Void> completer) {
        // Set before the enabled check so that, while disabled, DispatchRunnable kind 0 knows to
        // call camera.v() once the control is enabled.
        updatePending=true;
        CallbackToFutureAdapter.a_2<Void> potentialOldCompleter=this.completer;
        if(potentialOldCompleter==null){
            potentialOldCompleter=null;
        }
        this.completer=completer;
        if(enabled) {
            camera.v();
            updatePending=false;
        }
        // The old completer gets an OperationCanceledException only after the new one is
        // installed, so a capture result can no longer match it.
        if(potentialOldCompleter != null) {
            potentialOldCompleter.d(new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options."));
        }
    }
}
