package app.task

import android.util.Pair
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.camera2.internal.CaptureSession
import androidx.camera.core.`ImageCapture$b`
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageSaver
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.OperationCanceledException
import appinfo.AppInfoUtils
import analytics.AnalyticsEvent
import bindings.ViewBindings
import app.call.CallManager
import cameraview.Cancellable
import com.facebook.FacebookSdk
import com.facebook.appevents.ml.ModelManager
import com.ss.bytertc.engine.data.RemoteAudioState
import com.ss.bytertc.engine.data.RemoteAudioStateChangeReason
import com.ss.bytertc.engine.data.RemoteStreamKey
import com.obvovik.app.widget.player.FeedVideoPlayer
import com.obvovik.lib_av.log.AVLogClient
import com.obvovik.lib_av.proxy.bytedance.BytedanceCallProxy
import crashguard.CrashGuard
import dispatch.PlaybackSources.LoadCallbackHolder
import app.dispatch.StringFormatter
import futures.FutureCombiner
import futures.ListenableFutureImpl
import app.dispatch5.AnalyzerCallback
import app.dispatch5.CameraLogger
import app.dispatch5.ImageInfoImpl
import camera.Logger2
import media.LoadErrorInfo
import media.LoadEventData
import media.MediaInput
import org.json.JSONObject
import prediction.ModelPredictor
import prediction.PredictionRecorder
import prediction.TextFeatureExtractor
import taskflow.Task2
import taskflow.TaskCompletionSource2
import taskflow.TaskContinuation
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException

/**
 * Runnable carrying four untyped slots. Each type casts them to fixed classes, so a slot of the
 * wrong class, or null, throws when run.
 */
class CallbackTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val camera2CameraImpl = first as Camera2CameraImpl
                val documentSession = second as CaptureSession
                val handleAsync = third as DeferrableSurface
                val completer = fourth as Runnable
                camera2CameraImpl.s.remove(documentSession)
                val session = camera2CameraImpl.v(documentSession)
                handleAsync.a()
                val handle = handleAsync.d()
                val future = FutureCombiner.combine(listOf(session, handle))
                val futureImpl = future as ListenableFutureImpl
                // completer runs on the default executor once the combined future completes.
                futureImpl.addListener(completer, ViewBindings.defaultExecutor())
            }

            1 -> {
                val imageAnalysisImpl = first as androidx.camera.core.i_2
                val imageProxyImpl = second as androidx.camera.core.p_2
                val analyzerResultCallback = third as androidx.camera.core.h_2.a_2
                val completer = fourth as CallbackToFutureAdapter.a_2<Any?>
                // If e is unset the analyzer is not called and the future fails with
                // OperationCanceledException.
                if (imageAnalysisImpl.e) {
                    val metadata = imageProxyImpl.q0().b()
                    val timestamp = imageProxyImpl.q0().getTimestamp()
                    val impl = ImageInfoImpl(metadata, timestamp, imageAnalysisImpl.b)
                    analyzerResultCallback.a(AnalyzerCallback(imageProxyImpl, null, impl))
                    completer.b(null)
                    // Returns so the cancellation below is not also sent to a completer that
                    // already has a result.
                    return
                }
                completer.d(OperationCanceledException("ImageAnalysis is detached"))
            }

            2 -> {
                val imageSaver = first as ImageSaver
                val saveError = second as ImageSaver.SaveError
                val message = third as String
                val cause = fourth as Throwable
                val imageCapture = imageSaver.e as `ImageCapture$b`
                Objects.requireNonNull(imageCapture)
                // Only FILE_IO_FAILED maps to 1. Every other SaveError maps to 0; these match
                // CameraX's ImageCapture.ERROR_FILE_IO and ERROR_UNKNOWN.
                val errorCode = when (saveError) {
                    ImageSaver.SaveError.FILE_IO_FAILED -> 1
                    else -> 0
                }
                val imageCaptureException = ImageCaptureException(
                    errorCode,
                    message,
                    cause
                )
                imageCapture.`val$a`.a(imageCaptureException)
            }

            3 -> {
                val textureViewImpl = first as androidx.camera.view.e_2
                val surface = second as Surface
                val listenableFuture = third as ne.a_2<*>
                val surfaceRequest = fourth as SurfaceRequest
                Objects.requireNonNull(textureViewImpl)
                CameraLogger.d("TextureViewImpl", "Safe to release surface.", null)
                val callback = textureViewImpl.l
                // Cancels and clears the pending callback before the surface is released, so it is
                // never cancelled twice.
                if (callback != null) {
                    val cancellable = callback as Cancellable
                    cancellable.a()
                    textureViewImpl.l = null
                }
                surface.release()
                // Clears the field only if it still holds this future. A newer future stored in
                // the meantime is left alone.
                if (textureViewImpl.g === listenableFuture) {
                    textureViewImpl.g = null
                }
                // Same identity check: a newer SurfaceRequest is kept.
                if (textureViewImpl.h === surfaceRequest) {
                    textureViewImpl.h = null
                }
            }

            4 -> {
                val eventData = first as LoadCallbackHolder
                val pair = second as Pair<*, *>
                val loadEventData = third as LoadEventData
                val loadErrorInfo = fourth as LoadErrorInfo
                // pair must hold an Int first and a LoadSource second; anything else throws
                // ClassCastException here.
                eventData.outer.eventListener.onLoadCanceled(
                    pair.first as Int,
                    pair.second as MediaInput.LoadSource,
                    loadEventData,
                    loadErrorInfo
                )
            }

            5 -> {
                val viewData = first as JSONObject
                val buttonText = second as String
                val modelPredictor = third as ModelPredictor
                val pathId = fourth as String
                if (!CrashGuard.isCrashing(ModelPredictor::class.java)) {
                    try {
                        var appName = AppInfoUtils.getAppName(FacebookSdk.getApplicationContext())
                        Objects.requireNonNull(appName)
                        // Lowercasing uses the default locale, so the text fed to the model can
                        // differ by device locale, for example with a Turkish locale.
                        appName = appName.lowercase(Locale.getDefault())
                        val features = TextFeatureExtractor.extractFeatures(viewData, appName)
                        val texts = arrayOf<String>(
                            TextFeatureExtractor.buildText(buttonText, modelPredictor.screenName, appName)
                        )
                        // Without features nothing is predicted or recorded.
                        if (features != null) {
                            val predictions = ModelManager.f(
                                ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                arrayOf(features),
                                texts
                            )
                            if (predictions != null) {
                                // One feature row and one text go in, so only the first prediction
                                // is read.
                                val prediction = predictions[0]
                                // Recorded even when it is "other"; only other labels are passed
                                // on to handlePrediction.
                                PredictionRecorder.record(pathId, prediction)
                                if (prediction != "other") {
                                    ModelPredictor.Companion.handlePrediction(prediction, buttonText, features)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    } catch (e: Throwable) {
                        // Only non-Exception Throwables reach CrashGuard; Exceptions are swallowed
                        // silently.
                        CrashGuard.handle(e, ModelPredictor::class.java)
                    }
                }
            }

            6 -> {
                StringFormatter.record(first)
                val taskCompletionSource2 = second as TaskCompletionSource2<Any>
                val taskContinuation = third as TaskContinuation<Any, Any>
                val task2 = fourth as Task2<Any>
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
                feedVideoPlayer.resolveNormalVideoShow(
                    view,
                    viewGroup,
                    secondPlayer
                )
            }

            else -> {
                // Every type other than 0–7 lands here.
                val remoteStreamKey = first as RemoteStreamKey
                val remoteAudioState = second as RemoteAudioState
                val remoteAudioStateChangeReason = third as RemoteAudioStateChangeReason
                val bytedanceCallProxy = fourth as BytedanceCallProxy
                val event = AnalyticsEvent("onRemoteAudioStateChanged")
                event.put("fuid", remoteStreamKey.userId)
                event.put("state", remoteAudioState)
                event.put("reason", remoteAudioStateChangeReason)
                AVLogClient.Companion.getInstance().log(event)
                Logger2.i(
                    "call",
                    bytedanceCallProxy.logTag,
                    "onRemoteVideoStateChanged, fuid: " + remoteStreamKey.userId + ", state: " + remoteAudioState + ", reason: " + remoteAudioStateChangeReason
                )
                // Stopped with a remote mute reports muted. The return skips the unmute check.
                if (remoteAudioState == RemoteAudioState.REMOTE_AUDIO_STATE_STOPPED && remoteAudioStateChangeReason == RemoteAudioStateChangeReason.REMOTE_AUDIO_STATE_CHANGE_REASON_REMOTE_MUTED) {
                    val userId: String = remoteStreamKey.userId
                    // With no callListener set, the mute change is only logged.
                    CallManager.instance.callListener?.onStreamMuted(
                        userId,
                        true
                    )
                    return
                }
                // Only decoding with a remote unmute reports unmuted. Other state and reason pairs
                // are logged only.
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
