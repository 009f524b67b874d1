package app.task;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

import camerautil.ZoomSnapshot;
import executors.CameraExecutors;

/**
 * Sends the zoom ratio of a snapshot to the controller's camera and completes the completer with
 * the request's outcome (null on success, its failure otherwise). kind is the caller's tag; run
 * does not read it.
 */
public final class ZoomCompletionTask implements Runnable {
    public final ZoomController controller;
    public final CallbackToFutureAdapter.Completer completer;
    public final ZoomSnapshot snapshot;
    public final int kind;

    public ZoomCompletionTask(ZoomController controller, CallbackToFutureAdapter.Completer completer,
            ZoomSnapshot snapshot, int kind) {
        this.controller = controller;
        this.completer = completer;
        this.snapshot = snapshot;
        this.kind = kind;
    }

    @Override
    public void run() {
        ListenableFuture<Void> request = controller.control.setZoomRatio(snapshot.getZoomRatio());
        request.addListener(() -> {
            try {
                request.get();
                completer.set(null);
            } catch (ExecutionException e) {
                completer.setException(e.getCause() != null ? e.getCause() : e);
            } catch (Exception e) {
                completer.setException(e);
            }
        }, CameraExecutors.directExecutor());
    }
}
