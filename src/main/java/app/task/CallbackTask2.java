/*
 * Packs many small callbacks into one class: each instance holds two captured objects, tag and
 * payload, plus an int kind, and most interface methods cast those two objects to the types they
 * need and forward to them. Methods shared by several callers (apply, attachCompleter,
 * runDatabaseOp, invoke) switch on kind, so the same two fields mean different things in each
 * branch. The image-capture branch of apply can build a second instance with kind 1, whose
 * attachCompleter turns the torch on, and both work on one shared TakePictureState. The other
 * methods are independent one-off handlers for message conversion, database updates, video track
 * selection, UI events and upload progress.
 */
package app.task;

import android.graphics.Point;

import androidx.camera.core.CameraControl;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.UseCase;
import androidx.camera.camera2.internal.SynchronizedCaptureSession;
import androidx.camera.core.impl.CameraCaptureMetaData;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.srain.cube.request.JsonData;
import com.srain.cube.request.RequestData;
import com.obvovik.app.event.coin.PayMethodListEvent;
import com.obvovik.app.event.user.UnionUserJsonEvent;
import com.obvovik.app.feature.pay.data.PayApiData;
import com.obvovik.app.feature.setting.activity.DeleteAccountReasonActivity;
import com.obvovik.app.feature.setting.adapter.AccountManagementAdapter;
import com.obvovik.app.feature.lantaren.view.pushview.ChannelFloatingPushLayout;
import com.obvovik.base.AppDatabase;
import com.obvovik.base.model.User;
import com.obvovik.base.net.request.JsonEventRequest;
import com.obvovik.base.utils.extensions.ExtensionsKt;
import com.obvovik.base.utils.upload.AliOSSUploadManager;
import com.obvovik.im.client.proxy.nim.NimProxy;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.TrackGroup;

import analytics.PlaybackListener;
import anim.StartListener;
import apiurls.ApiUrls;
import app.chat.db.ConversationDao;
import app.chat.db.ConversationDaoImpl;
import app.chat.db.MessageDao;
import app.chat.db.MessageDaoImpl;
import app.chat.entity.Message2;
import app.chat.im.MessageEventHandler;
import app.im.MessageRequest;
import app.im.message.ConversationManager;
import app.message.AppMessage;
import callbacks.PairCallback;
import camerautil.CameraLog;
import camerautil.CaptureTriggers;
import camerautil.NoOpListener;
import camerautil.NullResultFunction;
import camerautil.TakePictureState;
import camerautil.ZoomSnapshot;
import util.ComparisonUtils;
import databinding.DeleteAccountReasonBinding;
import androidx.media3.exoplayer.DecoderCounters;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import dispatch.Dispatcher;
import dispatchers.AppDispatchers;
import io.reactivex.SingleEmitter;
import events.Event;
import events.EventRelay;
import executors.CameraExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import futureutil.FutureTransform;
import futureutil.FutureUtils;
import futureutil.ImmediateFuture;
import im.bridge.NimMessageBridge;
import im.status.NetworkStatusHandler;
import app.im.client.Hooks;
import mapping.ValueMapper;
import mediautil.ListenerGroup;
import mediautil.MediaUtil;
import pushdata.GiftPushable;
import reactive.EmitterSource;
import scheduling.UploadScheduler;
import sheet.SheetHost;
import androidx.sqlite.db.SupportSQLiteStatement;
import sync.SyncGuard;
import tasks.TaskQueue;
import trackselect.VideoTrackSelector;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class CallbackTask2 implements FutureTransform, CallbackToFutureAdapter.Resolver, ListenerGroup.Event,
        VideoTrackSelector.TrackInfo.Factory, SheetHost.SlideListener, SyncGuard.GuardedBlock, EventRelay.Receiver,
        com.netease.nimlib.net.a.d.b_2.a_2, TaskQueue.Job, com.blankj.utilcode.util.KeyboardUtils.OnSoftInputChangedListener,
        QMUIDialogAction.ActionListener, StartListener, OSSProgressCallback, EmitterSource, ValueMapper, java.util.function.Supplier {
    /**
     * Chooses the branch in the methods that switch on it; the constructor does not check it, and
     * values with no matching case fall into each method's default branch.
     */
    public final int kind;
    /**
     * The meaning of tag and payload depends on which interface method is called and on kind; a
     * mismatched pairing fails with ClassCastException at the cast inside that method.
     */
    public final Object tag;
    public final Object payload;

    public CallbackTask2(Object obj, Object obj2, int i) {
        this.kind = i;
        this.tag = obj;
        this.payload = obj2;
    }

    /**
     * Builds an app message from the raw IM message under the placeholder chat id "temp_chat_id"
     * and hands it to hooks.handleMessage. A non-null result is stored in the payload map under
     * the raw message's unique key and returned. Any Throwable is caught and logged, with the
     * message attached when obj is an IMMessage, and the method then returns null, so a failed
     * conversion never reaches the caller. The tag must be a NimProxy, because its messageHelper
     * is read through that cast.
     */
    @Override
    public Object mapValue(Object obj) {
        Hooks hooks = (Hooks) this.tag;
        Map map = (Map) this.payload;
        Hooks.Companion companion = Hooks.Companion;
        AppMessage appMessage = null;
        try {
            NimMessageBridge nimMessageBridge = ((NimProxy) hooks).messageHelper;
            AppMessage buildAppMessage = nimMessageBridge.buildAppMessage((IMMessage) obj, "temp_chat_id");
            // A null build result throws here and is caught below, so the method returns null for
            // that message.
            ComparisonUtils.checkNotNull(buildAppMessage, "message");
            AppMessage convert = hooks.handleMessage(buildAppMessage);
            if (convert != null) {
                hooks.addConverted(map, ((NimProxy) hooks).messageHelper.getUniqueFromObject(obj), convert);
                appMessage = convert;
            }
        } catch (Throwable th) {
            if (obj instanceof IMMessage) {
                ComparisonUtils.logError("convertReceiveMessage", (IMMessage) obj, th);
            }
            th.printStackTrace();
        }
        return appMessage;
    }

    /**
     * kind 0 checks the surfaces resolved for a capture session; any other kind runs the
     * pre-capture step of an image capture and returns a future that succeeds with null once
     * focus, torch or AE work has been started.
     */
    @Override // futureutil.FutureTransform
    public ListenableFuture apply(Object obj) {
        switch (this.kind) {
            case 0: {
                SynchronizedCaptureSession session = (SynchronizedCaptureSession) this.tag;
                List surfaces = (List) this.payload;
                List list = (List) obj;
                CameraLog.debug("SyncCaptureSessionBase", "[" + session + "] getSurface...done", null);
                ListenableFuture result;
                // The resolved list must line up with the payload surface list: a null at position
                // i blames surfaces.get(i). For example [s0, null] reports the DeferrableSurface
                // at index 1. The null check runs first, and an empty list never holds a null, so
                // the two failures cannot overlap.
                if (list.contains(null)) {
                    DeferrableSurface surface = (DeferrableSurface) surfaces.get(list.indexOf(null));
                    DeferrableSurface.SurfaceClosedException e = new DeferrableSurface.SurfaceClosedException("Surface closed",
                            surface);
                    result = new ImmediateFuture.Failed<>(e);
                } else if (list.isEmpty()) {
                    IllegalArgumentException e = new IllegalArgumentException("Unable to open capture session without surfaces");
                    result = new ImmediateFuture.Failed<>(e);
                } else {
                    result = FutureUtils.immediate(list);
                }
                return result;
            }
            default: {
                ImageCapture imageCapture = (ImageCapture) this.tag;
                TakePictureState state = (TakePictureState) this.payload;
                CameraCaptureResult captureResult = (CameraCaptureResult) obj;
                ImageCapture.Defaults defaults = ImageCapture.DEFAULT_CONFIG;
                // The capture result is stored on the shared state before any branch reads it,
                // which is why the checks below read state.a rather than the local copy.
                state.a = captureResult;
                // Autofocus is triggered only in the maximize-quality capture mode, when the AF
                // mode is ON_MANUAL_AUTO and AF is INACTIVE. state.c records it; the trigger's
                // future outcome is ignored.
                if (imageCapture.getCaptureMode() == ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY
                        && captureResult.getAfMode() == CameraCaptureMetaData.AfMode.ON_MANUAL_AUTO
                        && state.a.getAfState() == CameraCaptureMetaData.AfState.INACTIVE) {
                    CameraLog.debug("ImageCapture", "triggerAf", null);
                    state.c = true;
                    CaptureTriggers.triggerAf(imageCapture).addListener(NoOpListener.INSTANCE, CameraExecutors.directExecutor());
                }
                // Uses ImageCapture's flash-mode constants: 0 (auto) needs flash only when AE
                // reports FLASH_REQUIRED, 1 (on) always needs it, 2 (off) never does, and any
                // other value raises AssertionError.
                int flashMode = imageCapture.getFlashMode();
                int flashNeeded = 0;
                if (flashMode != 0) {
                    if (flashMode != 1) {
                        if (flashMode != 2) {
                            throw new AssertionError(imageCapture.getFlashMode());
                        }
                    } else {
                        flashNeeded = 1;
                    }
                } else if (state.a.getAeState() == CameraCaptureMetaData.AeState.FLASH_REQUIRED) {
                    flashNeeded = 1;
                }
                ListenableFuture result;
                if (flashNeeded != 0) {
                    // When the torch serves as flash, flash is handled by opening the torch;
                    // otherwise an AE precapture is triggered.
                    if (CaptureTriggers.usesTorchAsFlash(imageCapture)) {
                        CameraInternal camera = imageCapture.getCamera();
                        // Torch already on: nothing to open
                        if (camera != null && camera.getCameraInfoInternal().getTorchState().getValue() == 1) {
                            result = FutureUtils.immediate(null);
                        } else {
                            CameraLog.debug("ImageCapture", "openTorch", null);
                            // Resolved by attachCompleter with kind 1 on a new instance that
                            // shares this TakePictureState; that method sets state.b and completes
                            // the future once enableTorch finishes.
                            result = CallbackToFutureAdapter.getFuture(new CallbackTask2(imageCapture, state, 1));
                        }
                    } else {
                        CameraLog.debug("ImageCapture", "triggerAePrecapture", null);
                        // state.d is set before the trigger starts. The trigger's own result is
                        // mapped to null so that every path returns the same future type.
                        state.d = true;
                        result = FutureUtils.transform(CaptureTriggers.triggerAePrecapture(imageCapture), NullResultFunction.INSTANCE,
                                CameraExecutors.directExecutor());
                    }
                } else {
                    result = FutureUtils.immediate(null);
                }
                return result;
            }
        }
    }

    /**
     * Each branch hands the completer to work that will finish it later and returns a label that
     * only describes the future. kind 0 posts a ZoomCompletionTask on the zoom controller's
     * executor. kind 1 sets state.b and turns the torch on, and a CompleterTask listener completes
     * the future when enableTorch settles. Any other kind parks the completer in the
     * AtomicReference so another holder can complete it, and returns the payload string followed
     * by "-status".
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Object result;
        switch (this.kind) {
            case 0: {
                ZoomController zoomController = (ZoomController) this.tag;
                ZoomSnapshot zoomSnapshot = (ZoomSnapshot) this.payload;
                zoomController.executor.execute(new ZoomCompletionTask(zoomController, completer, zoomSnapshot, 1));
                result = "setLinearZoom";
                return result;
            }
            case 1: {
                UseCase imageCapture = (ImageCapture) this.tag;
                TakePictureState state = (TakePictureState) this.payload;
                ImageCapture.Defaults defaults = ImageCapture.DEFAULT_CONFIG;
                // getCamera() is dereferenced without a check, so this branch expects the use case
                // to be bound to a camera.
                CameraControl control = imageCapture.getCamera().getCameraControl();
                state.b = true;
                control.enableTorch(true).addListener(new CompleterTask(completer, 7), CameraExecutors.directExecutor());
                result = "openTorch";
                return result;
            }
            default: {
                AtomicReference atomicReference = (AtomicReference) this.tag;
                String str = (String) this.payload;
                atomicReference.set(completer);
                return str + "-status";
            }
        }
    }

    @Override // com.netease.nimlib.net.a.d.b_2.a_2
    public void onResponse(String str, int i, Throwable th) {
        com.netease.nimlib.d.g.a_2.b((JSONObject) this.tag, (com.netease.nimlib.net.a.d.b_2.a_2) this.payload, str, i, th);
    }

    /**
     * The adapter's listener is notified only when one is set, but the dialog is dismissed in
     * either case.
     */
    @Override // com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener
    public void onClick(QMUIDialog dialog, int index) {
        AccountManagementAdapter adapter = (AccountManagementAdapter) this.tag;
        UnionUserJsonEvent.AccountEntity accountEntity = (UnionUserJsonEvent.AccountEntity) this.payload;
        AccountManagementAdapter.AccountActionListener listener = adapter.actionListener;
        if (listener != null) {
            listener.onAccountConfirmed(accountEntity);
        }
        dialog.dismiss();
    }

    /**
     * kind 11 deletes one message and appends any failure to the shared StringBuilder instead of
     * throwing. kind 18 updates a conversation's boolean flag, and any other kind updates a
     * conversation's string value. Both update branches bind the new value at index 1 and the
     * target id at index 2 (NULL when missing), then run the update in a transaction. The
     * transaction is marked successful only after the update returns, so an exception ends it
     * unmarked, which Room rolls back, and then propagates to the caller.
     */
    @Override
    public void runDatabaseOp(AppDatabase appDatabase) {
        int kind = this.kind;
        int separatorNeeded = 1;
        switch (kind) {
            case 11:
                AppMessage appMessage = (AppMessage) this.tag;
                StringBuilder sb = (StringBuilder) this.payload;
                MessageEventHandler.Companion companion = MessageEventHandler.Companion;
                try {
                    MessageDao messageDao = appDatabase.messageDao();
                    Message2[] messages = {appMessage.toBridgeMessage()};
                    ((MessageDaoImpl) messageDao).deleteMessages(messages);
                } catch (Exception e) {
                    // A ";" goes in only between entries: an empty builder becomes "failed delete
                    // message from database, error: ...", and a builder holding "x" becomes
                    // "x;failed delete ...".
                    if (sb.length() <= 0) {
                        separatorNeeded = 0;
                    }
                    if (separatorNeeded != 0) {
                        sb.append(";");
                    }
                    sb.append("failed delete message from database, error: " + e.getMessage());
                }
                return;
            case 18: {
                String targetId = (String) this.tag;
                Boolean enabled = (Boolean) this.payload;
                ConversationManager conversationManager = ConversationManager.INSTANCE;
                ConversationDao conversationDao = appDatabase.conversationDao();
                // The payload must be a non-null Boolean; unboxing null throws before any
                // statement is acquired.
                boolean booleanValue = enabled.booleanValue();
                ConversationDaoImpl conversationDaoImpl = (ConversationDaoImpl) conversationDao;
                conversationDaoImpl.database.assertNotSuspendingTransaction();
                // The prepared statement is shared through acquire/release, and the finally block
                // returns it even when the update throws, so later calls can reuse it.
                SupportSQLiteStatement statement = conversationDaoImpl.updateFlagStatement.acquire();
                statement.bindLong(1, booleanValue ? 1L : 0L);
                if (targetId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, targetId);
                }
                conversationDaoImpl.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    conversationDaoImpl.database.setTransactionSuccessful();
                    return;
                } finally {
                    conversationDaoImpl.database.endTransaction();
                    conversationDaoImpl.updateFlagStatement.release(statement);
                }
            }
            default: {
                String targetId = (String) this.tag;
                String newValue = (String) this.payload;
                ConversationManager conversationManager = ConversationManager.INSTANCE;
                ConversationDaoImpl conversationDaoImpl = (ConversationDaoImpl) appDatabase.conversationDao();
                conversationDaoImpl.database.assertNotSuspendingTransaction();
                SupportSQLiteStatement statement = conversationDaoImpl.updateValueStatement.acquire();
                if (newValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, newValue);
                }
                if (targetId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, targetId);
                }
                conversationDaoImpl.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    conversationDaoImpl.database.setTransactionSuccessful();
                    return;
                } finally {
                    conversationDaoImpl.database.endTransaction();
                    conversationDaoImpl.updateValueStatement.release(statement);
                }
            }
        }
    }

    /**
     * Only builds and enqueues the payment-method request for the given payType; the Single is
     * completed later by PayMethodListHandler, which receives the emitter together with the
     * request tag.
     */
    @Override
    public void subscribe(io.reactivex.SingleEmitter emitter) {
        Object requestTag = this.tag;
        String payType = (String) this.payload;
        JsonEventRequest jsonEventRequest = new JsonEventRequest(requestTag, PayMethodListEvent.class);
        RequestData requestData = jsonEventRequest.getRequestData();
        requestData.addQueryData("payType", payType);
        requestData.setRequestUrl(ApiUrls.PAY_METHOD_LIST_URL);
        jsonEventRequest.setRequestHandler(new PayApiData.PayMethodListHandler(requestTag, emitter));
        jsonEventRequest.enqueue();
    }

    /**
     * First finds a pixel cap: the smallest pixel count among formats that still cover at least
     * 98% of the viewport-fitted size. Then it marks each track as within or over that cap. When
     * either viewport side is Integer.MAX_VALUE there is no cap. The per-type support is read from
     * the payload array by groupIndex, so that array must cover every group index.
     */
    @Override // trackselect.VideoTrackSelector.TrackInfo.Factory
    public List createVideoTracks(int groupIndex, TrackGroup trackGroup, int[] formatSupport) {
        VideoTrackSelector.Params params = (VideoTrackSelector.Params) this.tag;
        int[] trackTypeSupports = (int[]) this.payload;
        Ordering<Integer> ordering = VideoTrackSelector.ORDERING;
        int trackTypeSupport = trackTypeSupports[groupIndex];
        int viewportWidth = params.maxWidth;
        int viewportHeight = params.maxHeight;
        boolean orientationMayChange = params.viewportOrientationMayChange;
        int maxPixelCount;
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            maxPixelCount = Integer.MAX_VALUE;
            // Formats with a non-positive width or height cannot become the cap. Example with a
            // 1280x720 viewport: 1920x1080 fits to (1280,720) and qualifies with 2073600 px,
            // 1280x720 qualifies with 921600 px, and 854x480 fails because 854 < 1254. The cap is
            // therefore 921600.
            for (int index = 0; index < trackGroup.length; index++) {
                Format format = trackGroup.getFormat(index);
                int width = format.width;
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        int fitHeight;
                        int fitWidth;
                        // Swap the viewport sides when the video and the viewport differ in orientation
                        if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                            fitHeight = viewportWidth;
                            fitWidth = viewportHeight;
                        } else {
                            fitWidth = viewportWidth;
                            fitHeight = viewportHeight;
                        }
                        int scaledWidth = width * fitHeight;
                        int scaledHeight = height * fitWidth;
                        Point point;
                        // Cross-multiplying compares aspect ratios without division. The wider
                        // side is pinned to the viewport, and the other side is rounded up with (a
                        // + b - 1) / b. Example: a 1920x1080 track in 1280x720 gives (1382400 +
                        // 1919) / 1920 = 720.
                        if (scaledWidth >= scaledHeight) {
                            int sdkLevel = MediaUtil.SDK_LEVEL;
                            int fittedHeight = (scaledHeight + width - 1) / width;
                            point = new Point(fitWidth, fittedHeight);
                        } else {
                            int sdkLevel = MediaUtil.SDK_LEVEL;
                            int fittedWidth = (scaledWidth + height - 1) / height;
                            point = new Point(fittedWidth, fitHeight);
                        }
                        int formatWidth = format.width;
                        int formatHeight = format.height;
                        int pixelCount = formatWidth * formatHeight;
                        // 0.98 gives a 2% tolerance, so a format a few pixels short of the fitted
                        // size still counts as covering the viewport.
                        if (formatWidth >= (int) (point.x * 0.98f) && formatHeight >= (int) (point.y * 0.98f)
                                && pixelCount < maxPixelCount) {
                            maxPixelCount = pixelCount;
                        }
                    }
                }
            }
        } else {
            maxPixelCount = Integer.MAX_VALUE;
        }
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int index = 0; index < trackGroup.length; index++) {
            Format format = trackGroup.getFormat(index);
            int width = format.width;
            int height;
            int pixelCount;
            if (width != -1 && (height = format.height) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }
            // With a cap in place, a format of unknown size (-1) counts as over the limit. Without
            // a cap, every track counts as within it.
            boolean withinMaxSize = maxPixelCount == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixelCount;
            int support = formatSupport[index];
            builder.add(new VideoTrackSelector.Candidate(groupIndex, trackGroup, index, params, support, trackTypeSupport,
                    withinMaxSize));
        }
        return builder.build();
    }

    @Override
    public void d(int height) {
        DeleteAccountReasonBinding binding = (DeleteAccountReasonBinding) this.tag;
        DeleteAccountReasonActivity deleteAccountReasonActivity = (DeleteAccountReasonActivity) this.payload;
        int marker = DeleteAccountReasonActivity.STATIC_MARKER;
        // Height 0 resets the sheet; any other height raises it by 88dp minus 30dp minus
        // bottomOffset.
        if (height == 0) {
            binding.sheet.setTranslationY(0.0f);
        } else {
            float offset = -deleteAccountReasonActivity.bottomOffset;
            binding.sheet.setTranslationY(-(ExtensionsKt.dpToPx(88) + offset - ExtensionsKt.dpToPx(30)));
        }
    }

    /**
     * Passes the raw keyboard height straight on, so any nonzero height gives the same fixed
     * offset; the offset does not scale with the height.
     */
    @Override // com.blankj.utilcode.util.KeyboardUtils.OnSoftInputChangedListener
    public void onSoftInputChanged(int height) {
        d(height);
    }

    /**
     * Marks the animation as started before notifying the callback. isFromGame defaults to false
     * when the push has no extras, and a missing user or uid is passed as "", so the callback
     * never receives a null uid.
     */
    @Override
    public void onStart() {
        ChannelFloatingPushLayout channelFloatingPushLayout = (ChannelFloatingPushLayout) this.tag;
        GiftPushable giftPushable = (GiftPushable) this.payload;
        int marker = ChannelFloatingPushLayout.STATIC_MARKER;
        channelFloatingPushLayout.animationStarted = true;
        JsonData extras = giftPushable.getExtras();
        boolean fromGame = false;
        if (extras != null) {
            fromGame = extras.optBoolean("isFromGame");
        }
        PairCallback callback = channelFloatingPushLayout.startCallback;
        if (callback != null) {
            User user = giftPushable.getUser();
            String uid = user == null ? null : user.getUid();
            if (uid == null) {
                uid = "";
            }
            callback.invoke(uid, Boolean.valueOf(fromGame));
        }
    }

    /**
     * Sends the event to the first receiver, then the second; if the first throws, the second is
     * not called.
     */
    @Override // events.EventRelay.Receiver
    public void dispatchEvent(Event event) {
        EventRelay.Receiver first = (EventRelay.Receiver) this.tag;
        EventRelay.Receiver second = (EventRelay.Receiver) this.payload;
        Dispatcher dispatcher = AppDispatchers.DISPATCHER;
        first.dispatchEvent(event);
        second.dispatchEvent(event);
    }

    /**
     * Called once for each registered listener: kind 3 reports new playback parameters, kind 4 new
     * device info, and any other kind reports video enabled with its decoder counters.
     */
    @Override // mediautil.ListenerGroup.Event
    public void invoke(Object obj) {
        switch (this.kind) {
            case 3: {
                PlaybackListener.EventInfo eventInfo = (PlaybackListener.EventInfo) this.tag;
                PlaybackParameters playbackParameters = (PlaybackParameters) this.payload;
                ((PlaybackListener) obj).onPlaybackParametersChanged(eventInfo, playbackParameters);
                return;
            }
            case 4: {
                PlaybackListener.EventInfo eventInfo = (PlaybackListener.EventInfo) this.tag;
                DeviceInfo deviceInfo = (DeviceInfo) this.payload;
                ((PlaybackListener) obj).onDeviceInfoChanged(eventInfo, deviceInfo);
                return;
            }
            default: {
                PlaybackListener.EventInfo eventInfo = (PlaybackListener.EventInfo) this.tag;
                DecoderCounters decoderStats = (DecoderCounters) this.payload;
                ((PlaybackListener) obj).onVideoEnabled(eventInfo, decoderStats);
                return;
            }
        }
    }

    /**
     * Reports progress as a fraction computed in double, for example 512 of 2048 bytes gives 0.25.
     * Because the division is floating point, a totalSize of 0 yields NaN or Infinity instead of
     * throwing.
     */
    @Override // com.alibaba.sdk.android.oss.callback.OSSProgressCallback
    public void onProgress(Object obj, long currentSize, long totalSize) {
        AliOSSUploadManager aliOSSUploadManager = (AliOSSUploadManager) this.tag;
        android.support.v4.media.b_2 listener = (android.support.v4.media.b_2) this.payload;
        PutObjectRequest putObjectRequest = (PutObjectRequest) obj;
        listener.M((double) currentSize / totalSize);
    }

    /**
     * Reads the stored events for the captured transport context and returns them as the result of
     * the guarded block.
     */
    @Override
    public Object runGuarded() {
        UploadScheduler scheduler = (UploadScheduler) this.tag;
        TransportContext context = (TransportContext) this.payload;
        return scheduler.eventStore.queryFor(context);
    }

    /**
     * The supplied value is whatever the network-status handler returns for the captured request.
     */
    @Override
    public Object get() {
        return ((NetworkStatusHandler) this.tag).passThrough((MessageRequest) this.payload);
    }
}
