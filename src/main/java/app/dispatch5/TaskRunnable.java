/*
 * Runs one of five fixed jobs. The job is chosen by kind, and its inputs come from four untyped
 * slots filled when the object is built. Kind 0 starts a capture call, 1 reports that a load
 * started, 2 continues a background task, and 3 schedules a transport event; every other value
 * handles a remote audio state change. A runnable built with objects of the wrong types for its
 * kind throws a ClassCastException when run.
 */
package app.dispatch5;

import android.util.Pair;

import androidx.camera.core.ImageCapture;

import com.ss.bytertc.engine.data.RemoteAudioState;
import com.ss.bytertc.engine.data.RemoteAudioStateChangeReason;
import com.ss.bytertc.engine.data.RemoteStreamKey;
import com.obvovik.lib_av.log.AVLogClient;
import com.obvovik.lib_av.proxy.bytedance.ByteRtcProxy;

import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import actions.PersistEventAction;
import app.dispatch.RuntimeChecks;
import app.dispatch.SourceList;
import app.dispatch2.LoadErrorInfo;
import app.dispatch2.LoadEventData;
import app.dispatch2.MediaSource;
import app.call.CallManager;
import app.util2.Intrinsics;
import avcall.CallListener;
import backends.BackendTransport;
import camera.Logger2;
import scheduling.EventScheduler;
import tasks.BackgroundTask;
import tasks.CompletionForwarder;
import tasks.TaskCompletion;
import tasks.TaskContinuation;
import transport.EventContext;
import transport.TransportEvent;
import transportapi.ScheduleCallback;

public final class TaskRunnable implements Runnable {

    // Selects which body run() executes.
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ImageCapture) this.first).F((ImageCapture.n_2) this.second, (Executor) this.third, (ImageCapture.m_2) this.fourth);
                return;
            case 1:
                // The pair carries an Integer first and a load source second, and both are passed
                // on with the load data and error info.
                SourceList.LoadCallbackHolder loadCallbackHolder = (SourceList.LoadCallbackHolder) this.first;
                Pair pair = (Pair) this.second;
                LoadEventData loadEventData = (LoadEventData) this.third;
                LoadErrorInfo loadErrorInfo = (LoadErrorInfo) this.fourth;
                loadCallbackHolder.owner.eventListener.onLoadStarted((Integer) pair.first, (MediaSource.LoadSource) pair.second, loadEventData, loadErrorInfo);
                return;
            // Runs the continuation on the finished task and then settles the captured completion.
            case 2:
                RuntimeChecks.touch(this.first);
                TaskCompletion completion = (TaskCompletion) this.second;
                TaskContinuation continuation = (TaskContinuation) this.third;
                BackgroundTask task = (BackgroundTask) this.fourth;
                Intrinsics.checkNotNullParameter(completion, "$tcs");
                Intrinsics.checkNotNullParameter(continuation, "$continuation");
                Intrinsics.checkNotNullParameter(task, "$task");
                try {
                    BackgroundTask nextTask = (BackgroundTask) continuation.then(task);
                    // If the continuation returns no follow-up task, the completion gets a null
                    // result at once. Otherwise the follow-up task forwards its own outcome when
                    // it finishes.
                    if (nextTask == null) {
                        completion.setResult(null);
                        return;
                    } else {
                        nextTask.continueWith(new CompletionForwarder(completion));
                        return;
                    }
                } catch (CancellationException e) {
                    completion.setCancelled();
                    return;
                } catch (Exception e) {
                    completion.setError(e);
                    return;
                }
            case 3:
                EventScheduler scheduler = (EventScheduler) this.first;
                EventContext eventContext = (EventContext) this.second;
                ScheduleCallback callback = (ScheduleCallback) this.third;
                TransportEvent event = (TransportEvent) this.fourth;
                Logger logger = EventScheduler.LOGGER;
                Objects.requireNonNull(scheduler);
                try {
                    // Looks up the backend by the context's name. An unregistered name is logged
                    // and reported to the callback as an IllegalArgumentException, and nothing is
                    // persisted.
                    BackendTransport backend = scheduler.backendRegistry.get(eventContext.getBackendName());
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", eventContext.getBackendName());
                        EventScheduler.LOGGER.warning(format);
                        callback.onComplete(new IllegalArgumentException(format));
                        return;
                    }
                    TransportEvent decorated = backend.decorate(event);
                    // Persists the decorated event inside the guard's critical section. Success is
                    // reported only after that call returns.
                    scheduler.guard.runCriticalSection(new PersistEventAction(scheduler, eventContext, decorated));
                    callback.onComplete(null);
                    return;
                } catch (Exception e) {
                    EventScheduler.LOGGER.warning(android.support.v4.media.d_2.u("Error scheduling event ").append(e.getMessage()).toString());
                    callback.onComplete(e);
                    return;
                }
            default:
                RemoteStreamKey remoteStreamKey = (RemoteStreamKey) this.first;
                RemoteAudioState remoteAudioState = (RemoteAudioState) this.second;
                RemoteAudioStateChangeReason remoteAudioStateChangeReason = (RemoteAudioStateChangeReason) this.third;
                ByteRtcProxy rtcProxy = (ByteRtcProxy) this.fourth;
                Intrinsics.checkNotNullParameter(remoteStreamKey, "$key");
                Intrinsics.checkNotNullParameter(remoteAudioState, "$state");
                Intrinsics.checkNotNullParameter(remoteAudioStateChangeReason, "$reason");
                Intrinsics.checkNotNullParameter(rtcProxy, "this$0");
                // Every state change is logged. A change also updates the call listener only for
                // stopped with remote muted (true) or decoding with remote unmuted (false). Other
                // combinations are only logged, and a null listener is skipped.
                app.av.AvEvent avEvent = new app.av.AvEvent("onRemoteAudioStateChanged");
                avEvent.put("fuid", remoteStreamKey.getUserId());
                avEvent.put("state", remoteAudioState);
                avEvent.put("reason", remoteAudioStateChangeReason);
                AVLogClient.Companion.getInstance().log(avEvent);
                Logger2.info(rtcProxy.tag, "rtc room onRemoteAudioStateChanged(), fuid: " + remoteStreamKey.getUserId() + ", state: " + remoteAudioState + ", reason: " + remoteAudioStateChangeReason);
                if (remoteAudioState == RemoteAudioState.REMOTE_AUDIO_STATE_STOPPED && remoteAudioStateChangeReason == RemoteAudioStateChangeReason.REMOTE_AUDIO_STATE_CHANGE_REASON_REMOTE_MUTED) {
                    CallManager.Companion companion = CallManager.Companion;
                    CallManager callManager = CallManager.INSTANCE;
                    String userId = remoteStreamKey.getUserId();
                    Intrinsics.checkNotNullExpressionValue(userId, "getUserId(...)");
                    CallListener listener = callManager.listener;
                    if (listener != null) {
                        listener.onUserMuted(userId, true);
                    }
                    return;
                } else if (remoteAudioState == RemoteAudioState.REMOTE_AUDIO_STATE_DECODING && remoteAudioStateChangeReason == RemoteAudioStateChangeReason.REMOTE_AUDIO_STATE_CHANGE_REASON_REMOTE_UNMUTED) {
                    CallManager.Companion companion2 = CallManager.Companion;
                    CallManager callManager2 = CallManager.INSTANCE;
                    String userId2 = remoteStreamKey.getUserId();
                    Intrinsics.checkNotNullExpressionValue(userId2, "getUserId(...)");
                    CallListener listener2 = callManager2.listener;
                    if (listener2 != null) {
                        listener2.onUserMuted(userId2, false);
                    }
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * The arguments arrive as four slots followed by kind. Their order must match the casts in the
     * chosen branch of run().
     */
    public TaskRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
