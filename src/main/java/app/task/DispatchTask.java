/*
 * Carries one deferred call as an integer action code plus a target object and an argument, so a
 * single Runnable type can be posted for many unrelated calls across camera, media playback and
 * engine code. When run, the code picks a branch by action, casts target and argument to the types
 * that branch expects and makes one call or a short sequence of calls on them. A target or
 * argument of the wrong runtime type fails with ClassCastException. Instances share no state, and
 * all three fields are final once the constructor returns.
 */
package app.task;

import android.hardware.camera2.CaptureRequest;
import android.os.Looper;
import android.util.Pair;
import android.util.Size;

import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.camera.core.CameraControl;
import androidx.camera.core.ImageSaver;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;

import com.galravan.xeengine.game.GameEngine;
import com.galravan.xeengine.lightningrender.LightningRenderImpl$1;
import com.galravan.xeengine.lightningrender.LightningRenderImpl$4;
import com.galravan.xeengine.lightningrender.StickerModel;
import com.galravan.xeengine.lua.XELuaEngine;
import com.galravan.xeengine.script.XEScriptEngine;
import com.galravan.xeengine.xnative.XEEventDispatcher;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;

import callback.ResultListener;
import callback.ResultSource;
import config.CameraConfigHolder;
import control.CameraRequestControl;
import app.dispatch5.ActionHandler;
import app.dispatch5.CameraLogger;
import app.dispatch5.ResultCallback;
import mediautil.MediaLog;
import mediautil.StateHolder;
import player.DecodeStats;
import player.PlayerInternal;
import player.QueuedMessage;
import player.SourceList;
import preview.Cancellable;
import preview.SurfaceResultListener;
import source.SourceInfo;
import unnamed.ImageSaveCallback;
import video.VideoListener;

/**
 * Runs one deferred action, chosen by {@code action}, on {@code target} with {@code argument}.
 */
public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run: codes 0 to 28 each have their own case, and every other value,
     * including negatives, falls through to the default case.
     */
    public final int action;

    /**
     * Object the chosen branch acts on; its runtime type must match the cast in that branch.
     */
    public final Object target;

    /**
     * Value passed to the chosen branch, such as a completer, file, surface request, string or
     * counters object; case 0 accepts null here for its completer.
     */
    public final Object argument;

    /**
     * Parameters come in the order target, argument, action, which differs from the field order,
     * so callers pass the action code last.
     */
    public DispatchTask(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Runs exactly one branch per call; any exception a branch does not catch itself
        // propagates to the thread or executor running this task.
        switch (action) {
            case 0: {
                // Case 0 requests an auto focus trigger; when the session is inactive the
                // completer, if present, is failed with OperationCanceledException and no request
                // is sent.
                CameraSession cameraSession = ((CameraSession) target);
                CallbackToFutureAdapter.a_2 completer = (CallbackToFutureAdapter.a_2) argument;
                final SessionState sessionState = cameraSession.sessionState;
                if (!sessionState.active) {
                    if (completer != null) {
                        completer.d(
                                new CameraControl.OperationCanceledException("Camera is not active."));
                    }
                    return;
                }
                // Submit a single request that triggers auto focus.
                final androidx.camera.core.impl.f_2.a_2 aeAction = new androidx.camera.core.impl.f_2.a_2();
                aeAction.c = 1;
                aeAction.e = true;
                final androidx.camera.core.impl.m_2 aeOptions = androidx.camera.core.impl.m_2.x();
                CaptureRequest.Key key = CaptureRequest.CONTROL_AF_TRIGGER;
                // The option id is the prefix plus the platform key name, so for
                // CONTROL_AF_TRIGGER it becomes
                // camera2.captureRequest.option.android.control.afTrigger.
                String optionId = android.support.v4.media.d_2.u("camera2.captureRequest.option.")
                        .append(key.getName()).toString();
                // Value 1 is CONTROL_AF_TRIGGER_START in the platform constants, so the request
                // starts a focus scan rather than cancelling one.
                aeOptions.A(new androidx.camera.core.impl.a_2<>(optionId, Object.class, key), 1);
                aeAction.c(new CameraConfigHolder(androidx.camera.core.impl.n_2.w(aeOptions)));
                // The completer, possibly null, is handed to the callback registered on the
                // request; this branch never completes it on the path that submits a request.
                final CaptureCallback captureCallback = new CaptureCallback(completer);
                aeAction.b(captureCallback);
                // The built request is wrapped in a one-element immutable list, which is the form
                // the control's submit method takes.
                sessionState.control.submitCaptureRequests(Collections.singletonList(aeAction.e()));
                break;
            }
            // Case 1 forwards the argument unchanged to the listener.
            case 1: {
                ((ResultListener) target).onResult(((androidx.camera.core.impl.c_2) argument));
                break;
            }
            // Case 2 ignores argument and only invokes onError on the target.
            case 2: {
                ((androidx.camera.core.impl.SessionConfig.c_2) target).onError();
                break;
            }
            case 3: {
                Camera2CameraImpl cameraImpl = ((Camera2CameraImpl) target);
                Collection useCases = (Collection) argument;
                // The finally block makes f.m() on the camera run even when z throws; the
                // exception still propagates after it.
                try {
                    cameraImpl.z(useCases);
                } finally {
                    cameraImpl.f.m();
                }
                break;
            }
            case 4: {
                androidx.camera.camera2.internal.j_2 useCaseInfo = ((androidx.camera.camera2.internal.j_2) target);
                androidx.camera.camera2.internal.i_2 state = (androidx.camera.camera2.internal.i_2) argument;
                androidx.camera.camera2.internal.h_2 cameraStore = useCaseInfo.b;
                // Removal from both collections happens while holding lock b of the store, so code
                // synchronizing on the same object never sees the entry in one collection but not
                // the other.
                synchronized (cameraStore.b) {
                    cameraStore.c.remove(useCaseInfo);
                    cameraStore.d.remove(useCaseInfo);
                }
                // q and f.m are called after the lock is released, so they run without holding the
                // store's lock.
                useCaseInfo.q(state);
                useCaseInfo.f.m(state);
                break;
            }
            // Case 5 passes the completer to the request control.
            case 5: {
                ((CameraRequestControl) target).attachCompleter((CallbackToFutureAdapter.a_2) argument);
                break;
            }
            // Cases 6 and 8 hand the wrapped result to a static handler together with the target.
            case 6: {
                ResultCallback.handleResult((ResultCallback) target, (ResultSource.ResultWrapper) argument);
                break;
            }
            case 7: {
                ImageSaver imageSaver = (ImageSaver) target;
                File tempFile = (File) argument;
                // A null saver or temporary file throws NullPointerException before any file is
                // touched.
                Objects.requireNonNull(imageSaver);
                Objects.requireNonNull(tempFile);
                ImageSaver.SaveError saveError = null;
                String errorMessage = null;
                Exception exception = null;
                try {
                    // Replace an existing target file with the temporary file.
                    Objects.requireNonNull(imageSaver.c);
                    Objects.requireNonNull(imageSaver.c);
                    File targetFile = imageSaver.c.a;
                    // With no destination file, nothing is renamed and no error is set, so the
                    // success callback still runs and the temporary file is deleted in finally.
                    if (targetFile != null) {
                        if (targetFile.exists()) {
                            // The existing destination is deleted first because File.renameTo can
                            // fail when the destination exists on some platforms; the delete
                            // result is not checked, so a failed delete shows up as a failed
                            // rename.
                            targetFile.delete();
                        }

                        if (!tempFile.renameTo(targetFile)) {
                            saveError = ImageSaver.SaveError.FILE_IO_FAILED;
                            errorMessage = "Failed to rename file.";
                        }
                    }

                } catch (IllegalArgumentException e) {
                    // IllegalArgumentException maps to the same FILE_IO_FAILED error but keeps the
                    // exception as cause; any other exception still runs finally but then skips
                    // both callbacks.
                    saveError = ImageSaver.SaveError.FILE_IO_FAILED;
                    errorMessage = "Failed to write destination file.";
                    exception = e;
                } finally {
                    // The temporary file is always removed.
                    tempFile.delete();
                }

                // Exactly one outcome is reported: an error goes to imageSaver.a with its message
                // and exception, and success posts an ImageSaveCallback to executor d.
                if (saveError != null) {
                    imageSaver.a(saveError, errorMessage, exception);
                } else {
                    try {
                        imageSaver.d.execute(new ImageSaveCallback(imageSaver, null, 10));
                    } catch (RejectedExecutionException e) {
                        // A rejecting executor only produces a log entry; the saved file stays in
                        // place and no callback is delivered.
                        CameraLogger.error("ImageSaver",
                                "Application executor rejected executing OnImageSavedCallback"
                                        + ".onImageSaved callback. Skipping.", null);
                    }
                }
                break;
            }
            case 8: {
                ActionHandler.handleResult((ActionHandler) target, (ResultSource.ResultWrapper) argument);
                break;
            }
            // The target is also cast to SurfaceResultListener, so it must implement both types or
            // a ClassCastException is thrown.
            case 9: {
                SurfaceRequest.g_2 susrfaceRequestCallback =
                        (SurfaceRequest.g_2) target;
                SurfaceRequest.f_2 tempResult = (SurfaceRequest.f_2) argument;
                ((SurfaceResultListener) susrfaceRequestCallback).a(tempResult);
                break;
            }
            case 10: {
                DeferrableSurface deferrableSurface = (DeferrableSurface) target;
                String stackTraceString = (String) argument;
                // Only the surface is checked for null; a null stack trace string is printed as
                // null in the log.
                Objects.requireNonNull(deferrableSurface);
                // get blocks this task's thread until the termination future finishes.
                try {
                    // Wait for the termination future to complete.
                    deferrableSurface.e.get();
                    // On normal completion the static counter h is decremented and passed, with
                    // the current value of g, to f along with the termination text.
                    deferrableSurface.f(
                            "Surface terminated",
                            DeferrableSurface.h.decrementAndGet(),
                            DeferrableSurface.g.get());
                } catch (Exception e) {
                    // Any failure of the future, including interruption, is logged with the stack
                    // trace captured by whoever posted this task and then rethrown.
                    CameraLogger.error("DeferrableSurface",
                            "Unexpected surface termination for " + deferrableSurface
                                    + "\nStack Trace:\n" + stackTraceString, null);
                    final String message;
                    // The closed flag c and use count b are read while holding lock a, so the
                    // message shows one consistent pair of values.
                    synchronized (deferrableSurface.a) {
                        message =
                                String.format(
                                        "DeferrableSurface %s [closed: %b, use_count: %s] "
                                                + "terminated with unexpected exception.",
                                        deferrableSurface,
                                        deferrableSurface.c,
                                        deferrableSurface.b);
                    }

                    // Rethrown as IllegalArgumentException with the original as cause, which ends
                    // this run with an exception.
                    throw new IllegalArgumentException(message, e);
                }
                break;
            }
            case 11: {
                androidx.camera.view.d_2 surfaceViewImpl = (androidx.camera.view.d_2) target;
                androidx.camera.view.d_2.b_2 mSurfaceCallback = surfaceViewImpl.f;
                SurfaceRequest surfaceRequest = (SurfaceRequest) argument;
                // a() is called before the new request and size are stored in b and a, so at that
                // moment the callback still holds the previous values.
                mSurfaceCallback.a();
                mSurfaceCallback.b = surfaceRequest;
                Size surfaceSize =  surfaceRequest.a;
                mSurfaceCallback.a = surfaceSize;
                // d is reset to false for every new request.
                mSurfaceCallback.d = false;
                // When b() returns false the holder of view e gets a fixed size equal to the
                // request's size, for example 1920 by 1080, and a log line notes the wait for a
                // new surface.
                if (!mSurfaceCallback.b()) {
                    CameraLogger.debug("SurfaceViewImpl", "Wait for new Surface creation.", null);
                    mSurfaceCallback.this$0.e.getHolder().setFixedSize(surfaceSize.getWidth(),
                            surfaceSize.getHeight());
                }
                break;
            }
            case 12: {
                androidx.camera.view.e_2 textureViewImpl = (androidx.camera.view.e_2) target;
                SurfaceRequest surfaceRequest = (SurfaceRequest) argument;
                // Clear cached surface if it has been detached.
                SurfaceRequest curSurfaceRequest = textureViewImpl.h;
                // Identity comparison: h and g are cleared only when the detached request is the
                // same object as the cached one, so a newer cached request stays in place.
                if (curSurfaceRequest != null && curSurfaceRequest == surfaceRequest) {
                    textureViewImpl.h = null;
                    textureViewImpl.g = null;
                }
                // Any pending l is cancelled through Cancellable and dropped whether or not the
                // cached request matched.
                if (textureViewImpl.l != null) {
                    ((Cancellable) textureViewImpl.l).a();
                    textureViewImpl.l = null;
                }
                break;
            }
            case 13: {
                StateHolder mediaPeriodHolder = (StateHolder) target;
                StateHolder.Receiver mediaPeriodInfo = (StateHolder.Receiver) argument;
                // The receiver gets a snapshot taken when this task runs, not when it was posted.
                mediaPeriodInfo.receive(mediaPeriodHolder.snapshot());
                break;
            }
            case 14: {
                PlayerInternal playerInternal = (PlayerInternal) target;
                QueuedMessage playerMessage = (QueuedMessage) argument;
                Objects.requireNonNull(playerInternal);
                // An ExoPlaybackException from delivery is logged and rethrown unchecked; other
                // runtime exceptions pass through without the log entry.
                try {
                    playerInternal.deliverMessage(playerMessage);
                } catch (ExoPlaybackException e) {
                    MediaLog.error("ExoPlayerImplInternal",
                            "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
                break;
            }
            case 15: {
                SourceList.LoadCallbackHolder loadCallbackHolder = (SourceList.LoadCallbackHolder) target;
                Pair<Integer, SourceInfo.LoadSource> args = (Pair<Integer, SourceInfo.LoadSource>) argument;
                // The pair's first and second elements become the two listener arguments; a null
                // pair throws NullPointerException.
                loadCallbackHolder.owner.eventListener.onEvent(args.first, args.second);
                break;
            }
            case 16: {
                androidx.media3.exoplayer.audio.b_2.a_2 eventDispatcher =
                        (androidx.media3.exoplayer.audio.b_2.a_2) target;
                DecodeStats decoderCounters = (DecodeStats) argument;
                Objects.requireNonNull(eventDispatcher);
                // Take the counters' lock so their latest values are visible.
                synchronized (decoderCounters) {
                }
                // Listener b receives the same counters object that was locked above.
                eventDispatcher.b.onAudioDisabled(decoderCounters);
                break;
            }
            case 17: {
                androidx.media3.exoplayer.audio.b_2.a_2 eventDispatcher =
                        (androidx.media3.exoplayer.audio.b_2.a_2) target;
                String name = (String) argument;
                // Case 17 forwards the decoder name to the listener unchanged.
                eventDispatcher.b.onAudioDecoderReleased(name);
                break;
            }
            case 18: {
                DefaultDrmSessionManager.d_2 reference = (DefaultDrmSessionManager.d_2) target;
                androidx.media3.common.h_2 format = (androidx.media3.common.h_2) argument;
                final DefaultDrmSessionManager manager = reference.this$0;
                // A session is acquired only when p is non-zero and c is false; otherwise the task
                // does nothing and the format is dropped.
                if (manager.p != 0 && !reference.c) {
                    final Looper looper = manager.t;
                    // Looper t must be set whenever this branch proceeds, or NullPointerException
                    // is thrown before f is called.
                    Objects.requireNonNull(looper);
                    // b is assigned the result of f before the reference is added to n.
                    reference.b = manager.f(looper, reference.a, format, false);
                    reference.this$0.n.add(reference);
                }
                break;
            }
            case 19: {
                // Cases 19 to 21 call the video listener held by the dispatcher, passing the
                // argument straight through.
                VideoListener.Dispatcher eventDispatcher = (VideoListener.Dispatcher) target;
                Exception codecException = (Exception) argument;
                eventDispatcher.listener.onVideoCodecError(codecException);
                break;
            }
            case 20: {
                VideoListener.Dispatcher eventDispatcher = (VideoListener.Dispatcher) target;
                DecodeStats currentDecode = (DecodeStats) argument;
                Objects.requireNonNull(eventDispatcher);
                // Take the counters' lock so their latest values are visible.
                synchronized (currentDecode) {
                }
                eventDispatcher.listener.onVideoDisabled(currentDecode);
                break;
            }
            case 21: {
                VideoListener.Dispatcher eventDispatcher = (VideoListener.Dispatcher) target;
                androidx.media3.common.w_2 size = (androidx.media3.common.w_2) argument;
                eventDispatcher.listener.onVideoSizeChanged(size);
                break;
            }
            case 22: {
                GameEngine api = (GameEngine) target;
                String content = (String) argument;
                // Cases 22 to 28 and the default call static helpers of engine classes with the
                // target as first parameter and the argument as second.
                GameEngine.b(api, content);
                break;
            }
            case 23: {
                LightningRenderImpl$1 impl1 = (LightningRenderImpl$1) target;
                String content = (String) argument;
                LightningRenderImpl$1.a(impl1, content);
                break;
            }
            case 24: {
                LightningRenderImpl$4 impl4 = (LightningRenderImpl$4) target;
                StickerModel model = (StickerModel) argument;
                LightningRenderImpl$4.a(impl4, model);
                break;
            }
            case 25: {
                LightningRenderImpl$4 impl4 = (LightningRenderImpl$4) target;
                String content = (String) argument;
                LightningRenderImpl$4.c(impl4, content);
                break;
            }
            case 26: {
                XELuaEngine luaEngine = (XELuaEngine) target;
                String content = (String) argument;
                XELuaEngine.b(luaEngine, content);
                break;
            }
            case 27: {
                XELuaEngine luaEngine = (XELuaEngine) target;
                XEScriptEngine.XEScriptEngineRegister engineRegister = (XEScriptEngine.XEScriptEngineRegister) argument;
                XELuaEngine.c(luaEngine, engineRegister);
                break;
            }
            case 28: {
                XEEventDispatcher dispatcher = (XEEventDispatcher) target;
                // The list is raw, so its element types are not checked here.
                List content = (List) argument;
                XEEventDispatcher.r(dispatcher, content);
                break;
            }
            // Any action not matched above lands here, so a wrong or out-of-range code gives a
            // ClassCastException unless target and argument happen to fit these types.
            default: {
                XEEventDispatcher dispatcher = (XEEventDispatcher) target;
                long[] x = (long[]) argument;
                XEEventDispatcher.q(dispatcher, x);
                break;
            }
        }
    }
}
