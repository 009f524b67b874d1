/*
 * Packs four untyped arguments and an integer selector into a Runnable whose run() casts the
 * arguments and performs one of nine unrelated callbacks: finishing a camera session close,
 * forwarding a frame to an image analyzer, reporting an image-save error, releasing a preview
 * surface, reporting a cancelled load, predicting an event for a clicked view, running a Bolts
 * continuation, laying out a feed video, or handling a remote audio state change. The caller must
 * put the arguments in the order the chosen branch reads them, because every cast is unchecked
 * until run() executes. Selector values 0 to 7 each have their own branch, and every other value
 * takes the remote audio branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.task

import android.util.Pair
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.CameraCloseSteps
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageSaver
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.Logger
import androidx.camera.core.SettableImageProxy
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.OperationCanceledException
import analytics.AnalyticsEvent
import app.call.CallManager
import app.dispatch.SourceRegistry.LoadCallbackHolder
import app.source.LoadErrorInfo
import app.source.LoadEventData
import app.source.SourceNode
import camera.Cancellable
import camera.Logger2
import com.facebook.FacebookSdk
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.SuggestedEventSteps
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Continuation
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.Utility
import com.google.common.util.concurrent.ListenableFuture
import com.ss.bytertc.engine.data.RemoteAudioState
import com.ss.bytertc.engine.data.RemoteAudioStateChangeReason
import com.ss.bytertc.engine.data.RemoteStreamKey
import com.obvovik.app.widget.player.FeedVideoPlayer
import com.obvovik.lib_av.log.AVLogClient
import com.obvovik.lib_av.proxy.bytedance.BytedanceCallProxy
import crashguard.CrashGuard
import executors.CameraExecutors
import org.json.JSONObject
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException

/**
 * The four fields have no fixed meaning; the type decides how each is cast. A wrong combination is
 * accepted here and fails only later, with a ClassCastException thrown from run().
 */
class CallbackTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val type: Int
) : Runnable {

    /**
     * Each branch reads first through fourth in that order and casts them with as. Nothing is kept
     * between runs, so one instance can be run more than once.
     */
    override fun run() {
        when (type) {
            0 -> {
                val camera2CameraImpl = first as CameraInternal
                val documentSession = second as Any
                val handleAsync = third as DeferrableSurface
                val completer = fourth as Runnable
                // The served camera keeps no set of sessions configured for closing to drop this one
                // from; releasing the session is the step that remains.
                val session = CameraCloseSteps.releaseSession(camera2CameraImpl, documentSession)
                // The surface is closed before its termination future is read. Without the close,
                // that future would not complete and the completer below would not run.
                handleAsync.close()
                val handle = handleAsync.terminationFuture
                // successfulAsList completes once both inputs have finished, whether each one
                // succeeds or fails, so the completer runs after both the session release and the
                // surface termination.
                val future = Futures.successfulAsList(listOf(session, handle))
                val futureImpl = future as ListenableFuture<*>
                // With the direct executor the completer runs on the thread that completes the
                // combined future, or at once if that future is already done.
                futureImpl.addListener(completer, CameraExecutors.directExecutor())
            }

            1 -> {
                val imageAnalysisImpl = first as androidx.camera.core.i_2
                val imageProxyImpl = second as ImageProxy
                val analyzerResultCallback = third as ImageAnalysis.Analyzer
                val completer = fourth as CallbackToFutureAdapter.Completer<Any?>
                // When e is false the analyzer is never called, and the completer fails with
                // OperationCanceledException instead.
                if (imageAnalysisImpl.e) {
                    val metadata = imageProxyImpl.imageInfo.tagBundle
                    val timestamp = imageProxyImpl.imageInfo.getTimestamp()
                    // Every field except the third argument comes from the frame's own image info.
                    // The third argument is read from the analysis object, so the analyzer sees
                    // that value instead of the frame's.
                    val impl = ImmutableImageInfo.create(
                        metadata, timestamp, imageAnalysisImpl.b,
                        imageProxyImpl.imageInfo.sensorToBufferTransformMatrix, imageProxyImpl.imageInfo.flashState
                    )
                    // The analyzer gets a wrapper that reports the rebuilt info, while the image
                    // data still comes from the original frame.
                    analyzerResultCallback.analyze(SettableImageProxy(imageProxyImpl, null, impl))
                    // The completer is set only after analyze has returned.
                    completer.set(null)
                    return
                }
                completer.setException(OperationCanceledException("ImageAnalysis is detached"))
            }

            2 -> {
                val imageSaver = first as ImageSaver
                val saveError = second as ImageSaver.SaveError
                val message = third as String
                val cause = fourth as Throwable
                val imageCapture = imageSaver.e as ImageCapture.OnImageSavedCallback
                Objects.requireNonNull(imageCapture)
                // The codes match ImageCapture's constants: FILE_IO_FAILED maps to 1
                // (ERROR_FILE_IO), and every other SaveError maps to 0 (ERROR_UNKNOWN).
                val errorCode = when (saveError) {
                    ImageSaver.SaveError.FILE_IO_FAILED -> 1
                    else -> 0
                }
                val imageCaptureException = ImageCaptureException(
                    errorCode,
                    message,
                    cause
                )
                // The app's callback receives the error on whatever thread runs this task.
                imageCapture.onError(imageCaptureException)
            }

            3 -> {
                val textureViewImpl = first as androidx.camera.view.e_2
                val surface = second as Surface
                val listenableFuture = third as ListenableFuture<*>
                val surfaceRequest = fourth as SurfaceRequest
                Objects.requireNonNull(textureViewImpl)
                Logger.d("TextureViewImpl", "Safe to release surface.")
                // If a cancellable is still held in l, it is cancelled and cleared before the
                // surface is released.
                val callback = textureViewImpl.l
                if (callback != null) {
                    val cancellable = callback as Cancellable
                    cancellable.cancel()
                    textureViewImpl.l = null
                }
                surface.release()
                // The identity checks clear g and h only while they still point to this run's
                // future and request. A newer future or request stored in the meantime is left in
                // place.
                if (textureViewImpl.g === listenableFuture) {
                    textureViewImpl.g = null
                }
                if (textureViewImpl.h === surfaceRequest) {
                    textureViewImpl.h = null
                }
            }

            4 -> {
                val eventData = first as LoadCallbackHolder
                val pair = second as Pair<*, *>
                val loadEventData = third as LoadEventData
                val loadErrorInfo = fourth as LoadErrorInfo
                // The pair is unpacked in place: its first element must be an Int and its second a
                // LoadSource, or the cast throws before the listener is called.
                eventData.outer.eventListener.onLoadCanceled(
                    pair.first as Int,
                    pair.second as SourceNode.LoadSource,
                    loadEventData,
                    loadErrorInfo
                )
            }

            5 -> {
                val viewData = first as JSONObject
                val buttonText = second as String
                val modelPredictor = third as ViewOnClickListener
                val pathId = fourth as String
                // The whole prediction is skipped while CrashGuard reports the listener class as
                // crashing.
                if (!CrashGuard.isCrashing(ViewOnClickListener::class.java)) {
                    try {
                        var appName = Utility.getAppName(FacebookSdk.getApplicationContext())
                        Objects.requireNonNull(appName)
                        appName = appName.lowercase(Locale.getDefault())
                        // If no dense features come back, nothing is predicted and nothing is
                        // added to the history.
                        val features = FeatureExtractor.getDenseFeatures(viewData, appName)
                        // The listener keeps its screen's name to itself; the SDK names a screen by the
                        // local class name of the activity that it tracks, the one on screen here.
                        val screenName = ActivityLifecycleTracker.getCurrentActivity()?.localClassName ?: ""
                        val texts = arrayOf<String>(
                            FeatureExtractor.getTextFeature(buttonText, screenName, appName)
                        )
                        if (features != null) {
                            // The batch has one row, one feature array and one text, so
                            // predictions[0] is the result for this click.
                            val predictions = ModelManager.predict(
                                ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                arrayOf(features),
                                texts
                            )
                            if (predictions != null) {
                                val prediction = predictions[0]
                                // Every non-null prediction is recorded under pathId, including
                                // "other", but only predictions other than "other" are processed
                                // further.
                                PredictionHistoryManager.addPrediction(pathId, prediction)
                                if (prediction != "other") {
                                    SuggestedEventSteps.processPredictedResult(prediction, buttonText, features)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    } catch (e: Throwable) {
                        CrashGuard.handle(e, ViewOnClickListener::class.java)
                    }
                }
            }

            6 -> {
                // The token is nullable, and a null token means no cancellation check is made.
                val cancellationToken = first as CancellationToken?
                val taskCompletionSource2 = second as TaskCompletionSource<Any>
                val taskContinuation = third as Continuation<Any, Any>
                val task2 = fourth as Task<Any>
                // Cancellation is checked only once, before the continuation starts. A request
                // made while then() is running does not stop it.
                if (cancellationToken != null && cancellationToken.isCancellationRequested) {
                    taskCompletionSource2.setCancelled()
                    return
                }
                try {
                    val then = taskContinuation.then(task2)
                    taskCompletionSource2.setResult(then)
                } catch (e: CancellationException) {
                    taskCompletionSource2.setCancelled()
                } catch (e: Exception) {
                    taskCompletionSource2.setError(e)
                }
            }

            7 -> {
                val feedVideoPlayer = first as FeedVideoPlayer
                val view = second as View
                val viewGroup = third as ViewGroup
                val secondPlayer = fourth as FeedVideoPlayer
                val scaleType = FeedVideoPlayer.DEFAULT_VALUE
                // The receiver lays out the normal video for the given view and container, and the
                // second player from fourth is passed as its third argument.
                feedVideoPlayer.resolveNormalVideoShow(
                    view,
                    viewGroup,
                    secondPlayer
                )
            }

            else -> {
                // This branch handles type 8 and any other value outside 0 to 7.
                val remoteStreamKey = first as RemoteStreamKey
                val remoteAudioState = second as RemoteAudioState
                val remoteAudioStateChangeReason = third as RemoteAudioStateChangeReason
                val bytedanceCallProxy = fourth as BytedanceCallProxy
                // The event records the user id, state and reason, and it is logged before any
                // listener is notified.
                val event = AnalyticsEvent("onRemoteAudioStateChanged")
                event.put("fuid", remoteStreamKey.userId)
                event.put("state", remoteAudioState)
                event.put("reason", remoteAudioStateChangeReason)
                AVLogClient.instance.log(event)
                Logger2.infof(
                    "call",
                    bytedanceCallProxy.logTag,
                    "onRemoteVideoStateChanged, fuid: " + remoteStreamKey.userId + ", state: " + remoteAudioState + ", reason: " + remoteAudioStateChangeReason
                )
                // Only two combinations reach the listener. Stopped because of a remote mute calls
                // onStreamMuted(userId, true), and decoding because of a remote unmute calls
                // onStreamMuted(userId, false). Any other combination is only logged, and nothing
                // is called while callListener is null.
                if (remoteAudioState == RemoteAudioState.REMOTE_AUDIO_STATE_STOPPED && remoteAudioStateChangeReason == RemoteAudioStateChangeReason.REMOTE_AUDIO_STATE_CHANGE_REASON_REMOTE_MUTED) {
                    val userId: String = remoteStreamKey.userId
                    CallManager.instance.callListener?.onStreamMuted(
                        userId,
                        true
                    )
                    return
                }
                if (remoteAudioState == RemoteAudioState.REMOTE_AUDIO_STATE_DECODING && remoteAudioStateChangeReason == RemoteAudioStateChangeReason.REMOTE_AUDIO_STATE_CHANGE_REASON_REMOTE_UNMUTED) {
                    val userId: String = remoteStreamKey.userId
                    CallManager.instance.callListener?.onStreamMuted(
                        userId,
                        false
                    )
                }
            }
        }
    }
}
