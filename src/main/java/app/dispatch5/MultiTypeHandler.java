/*
 * Adapts captured objects to many single-method callback interfaces with one small holder class.
 * Each callback method casts the first and second slots to the types that its own caller packed,
 * then runs one fixed body. Only h() and invoke() branch on kind, so for every other method kind
 * has no effect. The slots are final and set once in the constructor, so one instance only ever
 * serves the single callback it was built for. A holder built with objects of the wrong types
 * fails with a ClassCastException the first time its callback fires, not when it is constructed.
 */
package app.dispatch5;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.ImageCapture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.room.RoomDatabase;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.android.billingclient.api.SkuDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;
import com.obvovik.amo.R;
import com.obvovik.app.feature.videocall.controller.VideoCallViewController;
import com.obvovik.app.feature.view.StatusLayout;
import com.obvovik.app.feature.lantaren.fragment.LantaRenMicQueueFragment;
import com.obvovik.app.feature.lantaren.popup.RoomChatUsersDialog;
import com.obvovik.app.view.UserAvatarDraweeView;
import com.obvovik.base.AppDatabase;
import com.obvovik.base.data.UserInfoDataProvider;
import com.obvovik.base.model.User;
import com.obvovik.base.remoteconfig.RemoteConfigClient;
import com.obvovik.base.utils.extensions.ExtensionsKt;
import com.obvovik.base.utils.upload.OssUploader;
import com.obvovik.im.client.proxy.nim.CustomAttachment;
import com.obvovik.im.client.proxy.nim.NimClientProxy;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import adapter.OnItemClickListener;
import analytics.PlaybackAnalyticsCollector;
import analytics.PlaybackAnalyticsListener;
import anim.ViewAnimator;
import app.camera.TaskDispatcher;
import app.chat.db.MessageDaoImpl;
import callback.EventCallback;
import app.dispatch4.EventInvoker;
import app.dispatch4.EventTransformer;
import app.function.Function0;
import im.bridge.NimMessageBridge;
import target.ChatTarget;
import target.UniqueId;
import app.im.nim.QueryMessageCallback;
import app.im.message.ConversationCache;
import app.im.message.ConversationManager;
import app.util2.Intrinsics;
import app.util4.ProgressListener;
import app.util5.ObservableLists;
import app.utils.PurchaseTracker;
import async.AsyncRunner;
import callbacks.Supplier;
import camera.Logger2;
import capture.CaptureStep;
import chatdb.MessageEntity;
import collections.ListExtensions;
import common.BuildEnv;
import common.CursorReaders;
import dbtasks.DbTasks;
import download.ModelFileDownload;
import drawables.Placeholders;
import eventstore.SqliteEventStore;
import executors.CameraExecutors;
import firebase.OperationResult;
import futures.ChainedFuture;
import futures.FutureUtils;
import guard.StoreGuard;
import image.ImageLoader;
import image.BubbleLayout;
import imclient.ImClient;
import imclient.ReceiptCallback;
import app.message.AppMessage;
import imservice.ImService;
import listeners.ListenerRegistry;
import micqueue.MicQueueAdapter;
import nimenv.NimEnvironments;
import roomquery.SqlQuery;
import runners.EventRunnable;
import rx.Consumer;
import transport.EventContext;
import transportapi.PayloadEncoding;
import transportapi.ScheduleCallback;
import uploading.EventUploader;

public final class MultiTypeHandler implements
        CallbackToFutureAdapter.b_2,
        ListenerRegistry.Event,
        ListenerRegistry.IterationFinishedEvent,
        ModelFileDownload.Callback,
        StoreGuard.CriticalSection,
        SqliteEventStore.Function,
        ScheduleCallback,
        Continuation,
        com.netease.nimlib.t.e_2.a_2,
        com.blankj.utilcode.util.k_2.b_2,
        com.android.billingclient.api.j_2,
        ViewAnimator.OnStopListener,
        Consumer,
        Supplier,
        OnItemClickListener,
        EventInvoker,
        OSSProgressCallback,
        EventTransformer,
        EventCallback,
        DbTasks.Query,
        DbTasks.Action {

    // Selects which callback body runs for the multi-purpose methods.
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * The arguments arrive as (first, second, kind), but kind is stored first. Swapping the two
     * objects still compiles and only fails later, at the cast inside the callback.
     */
    public MultiTypeHandler(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Completes the captured task source with the error when one is given, and otherwise with the
     * captured result. The try variants return quietly if the task is already complete, so a
     * second call does not throw.
     */
    @Override
    public void onComplete(Exception exc) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.first;
        OperationResult result = (OperationResult) this.second;
        if (exc != null) {
            taskCompletionSource.trySetException(exc);
        } else {
            taskCompletionSource.trySetResult(result);
        }
    }

    /**
     * Stores the progress listener and the downloaded file on the download holder before its ready
     * runnable runs, so the runnable can already read both. When no runnable is set, the values
     * are stored and nothing else happens.
     */
    @Override
    public void onFileReady(File file) {
        ModelManager.a_2 modelDownload = (ModelManager.a_2) this.first;
        ProgressListener progressListener = (ProgressListener) this.second;
        Intrinsics.checkNotNullParameter(modelDownload, "$slave");
        Intrinsics.checkNotNullParameter(file, "file");
        modelDownload.g = progressListener;
        modelDownload.f = file;
        Runnable onReady = modelDownload.h;
        if (onReady != null) {
            onReady.run();
        }
    }

    /**
     * Appends each delivered batch to the captured users list in place, so repeated calls add up
     * instead of replacing what is there. The whole list is then sorted and handed to the dialog's
     * adapter.
     */
    @Override
    public final void accept(Object obj) {
        List users = (List) this.first;
        RoomChatUsersDialog dialog = (RoomChatUsersDialog) this.second;
        List list = (List) obj;
        RoomChatUsersDialog.Companion companion = RoomChatUsersDialog.Companion;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // A null batch throws here, before the shared list is touched.
        Intrinsics.checkNotNull(list);
        users.addAll(list);
        try {
            ListExtensions.sort(users);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.adapter.Q(users, null);
    }

    /**
     * Reports upload progress as a fraction, computed with double division: 512 bytes of 2048
     * gives 0.25. A totalSize of 0 gives NaN when nothing is sent yet, or Infinity otherwise,
     * because dividing doubles by zero does not throw.
     */
    @Override
    public void onProgress(Object obj, long currentSize, long totalSize) {
        OssUploader uploader = (OssUploader) this.first;
        android.support.v4.media.b_2 listener = (android.support.v4.media.b_2) this.second;
        Intrinsics.checkNotNullParameter(uploader, "this$0");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.M(((double) currentSize) / totalSize);
    }

    /**
     * Delegates to the fragment's static handler and passes along the adapter and fragment
     * captured at creation.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        LantaRenMicQueueFragment.onQueueItemClick((MicQueueAdapter) this.first, (LantaRenMicQueueFragment) this.second, baseQuickAdapter, view, position);
    }

    /**
     * Combines the captured id string and session type with the incoming ack info, and returns
     * whatever k_2.f produces from them.
     */
    @Override
    public final Object transform(Object obj) {
        return com.netease.nimlib.d.c.i.k_2.f((String) this.first, (SessionTypeEnum) this.second, (SessionAckInfo) obj);
    }

    /**
     * Bundles the event flags with the collector's current event infos into one batch, then
     * delivers that batch with the captured player to the listener passed in.
     */
    @Override
    public final void onEvents(Object obj, androidx.media3.common.g_2 flags) {
        PlaybackAnalyticsCollector collector = (PlaybackAnalyticsCollector) this.first;
        androidx.media3.common.n_2 player = (androidx.media3.common.n_2) this.second;
        ((PlaybackAnalyticsListener) obj).onEvents(player, new PlaybackAnalyticsListener.EventBatch(flags, collector.eventInfos));
    }

    /**
     * Answers whether any stored event belongs to the captured context. When no id is found for
     * the context, it returns FALSE without a second query. Otherwise it selects at most one
     * matching row, and the HAS_ROW reader turns the cursor into TRUE or FALSE. For example, a
     * context id of 7 binds "7" and yields TRUE if one event with context_id 7 exists.
     */
    @Override
    public final Object apply(Object obj) {
        SqliteEventStore sqliteEventStore = (SqliteEventStore) this.first;
        EventContext eventContext = (EventContext) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        PayloadEncoding encoding = SqliteEventStore.DEFAULT_ENCODING;
        Long findContextId = sqliteEventStore.findContextId(database, eventContext);
        return findContextId == null ? Boolean.FALSE : (Boolean) SqliteEventStore.tryWithCursor(sqliteEventStore.readableDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{findContextId.toString()}), CursorReaders.HAS_ROW);
    }

    /**
     * Records one dropped-events entry for each map entry, using the entry value as the count and
     * the entry key as the name. An empty map records nothing. The values must be Integer and the
     * keys String, or the casts throw. It returns null only because the interface requires a
     * return value.
     */
    @Override
    public final Object execute() {
        EventUploader uploader = (EventUploader) this.first;
        Map droppedCounts = (Map) this.second;
        Objects.requireNonNull(uploader);
        for (Map.Entry entry : (Set<Map.Entry>) droppedCounts.entrySet()) {
            uploader.eventStore.recordDroppedEvents(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD,
                    (String) entry.getKey());
        }
        return null;
    }

    /**
     * Turns an app message into an IM message. It resolves the chat id to a cached target and then
     * to a unique id. A missing message, an empty chat id or an unresolved target each throws, so
     * no partly built message is ever returned.
     */
    @Override
    public final Object get() {
        ImClient imClient = (ImClient) this.first;
        AppMessage appMessage = (AppMessage) this.second;
        ImClient.Companion companion = ImClient.Companion;
        Objects.requireNonNull(imClient);
        NimMessageBridge bridge = ((NimClientProxy) imClient).messageBridge;
        Objects.requireNonNull(bridge);
        if (appMessage == null) {
            throw new IllegalArgumentException("appMessage is null");
        }
        String chatId = appMessage.session.getChatId();
        if (TextUtils.isEmpty(chatId)) {
            throw new IllegalStateException("cannot found chat id in AppMessage");
        }
        ChatTarget target = ConversationCache.INSTANCE.findByChatId(chatId);
        UniqueId uniqueId = target == null ? null : UniqueId.fromTarget(target.id, target.type);
        if (uniqueId == null) {
            throw new IllegalStateException(android.support.v4.media.d_2.o("cannot found unique by chat id:", chatId));
        }
        CustomAttachment fromJsonData = CustomAttachment.fromJsonData(appMessage.body.toJson());
        // Room-style targets (LANTAREN, CHATROOM, LIVEROOM) get a chat-room custom message that
        // carries only the attachment. Every other type gets a session message that also carries
        // the body content and the session type.
        IMMessage message = "LANTAREN".equals(uniqueId.type) || "CHATROOM".equals(uniqueId.type) || "LIVEROOM".equals(uniqueId.type) ? ChatRoomMessageBuilder.createChatRoomCustomMessage(uniqueId.id, fromJsonData) : MessageBuilder.createCustomMessage(uniqueId.id, uniqueId.sessionType, appMessage.body.content, fromJsonData);
        String fromAccount = message.getFromAccount();
        String account = bridge.proxy.loginInfo.get().account;
        // Fills in the sender from the current login only when the message has none and the login
        // account is not empty. A sender already set is never overwritten.
        if (TextUtils.isEmpty(fromAccount) && !TextUtils.isEmpty(account)) {
            message.setFromAccount(account);
        }
        // Client anti-spam is switched on only when the remote flag is true, with a default of
        // false, and the body extras mark the operator as "server_forbidden". If either condition
        // is missing, the flag stays untouched.
        if (RemoteConfigClient.Companion.getInstance().getStore().getData().optBoolean("features.im.forbid_when_hit_server_forbidden", false)
                && TextUtils.equals(appMessage.body.getExtras().optString("anti_spam_operator"), "server_forbidden")) {
            message.setClientAntiSpam(true);
        }
        // Test takes precedence over staging. Any build that is neither falls back to the bridge's
        // default environment.
        if (BuildEnv.isTest()) {
            message.setEnv(NimEnvironments.TEST);
        } else if (BuildEnv.isStaging()) {
            message.setEnv(NimEnvironments.STAGING);
        } else {
            message.setEnv(NimMessageBridge.DEFAULT_ENV);
        }
        Logger2.i("==>lib-im", "%s create %s -> %s", "NimMessageBridge", appMessage, NimMessageBridge.describe(message));
        return message;
    }

    /**
     * Runs the body chosen by kind, uses the completer it is given, and returns a label string.
     * Kind 0 starts a still capture; every other kind only stores the completer.
     */
    @Override
    public final Object h(CallbackToFutureAdapter.a_2 completer) {
        switch (this.kind) {
            case 0:
                {
                    ImageCapture imageCapture = (ImageCapture) this.first;
                    ImageCapture.i_2 request = (ImageCapture.i_2) this.second;
                    // Registers a listener on B that receives the completer. The direct executor
                    // runs it on whichever thread fires it.
                    imageCapture.B.e(new com.netease.nimlib.d.d.h.t_2(completer, 0), CameraExecutors.directExecutor());
                    ImageCapture.p_2 captureState = new ImageCapture.p_2();
                    // Under q's own lock, q is set only if it is still empty. Concurrent capture
                    // requests therefore keep the first stored value instead of overwriting each
                    // other.
                    synchronized (imageCapture.q) {
                        if (imageCapture.q.get() == null) {
                            imageCapture.q.set(imageCapture.C());
                        }
                    }
                    // Builds the capture chain. If p is false and C() is nonzero, the first step
                    // is an already completed null future; otherwise it waits on l.d. Two steps
                    // that share captureState follow, their result is discarded, and a final step
                    // uses the request. Each step runs on executor t.
                    ChainedFuture chain = ChainedFuture.from((ChainedFuture) FutureUtils.transform(ChainedFuture.from(!imageCapture.p && imageCapture.C() != 0 ? FutureUtils.immediateFuture(null)
                            : imageCapture.l.d(new androidx.camera.core.l_2(), 0L, null)).transformAsync(new CaptureStep(imageCapture, captureState, 1), imageCapture.t)
                            .transformAsync(new PictureStep(imageCapture, captureState, 1), imageCapture.t), CaptureResultFunctions.DISCARD_RESULT, imageCapture.t)).transformAsync(new PictureStep(imageCapture, request, 0), imageCapture.t);
                    // Routes the outcome of the whole chain, success or failure, to the callback
                    // that holds the completer and the shared capture state.
                    FutureUtils.addCallback(chain, new androidx.camera.core.k_2(imageCapture, captureState, completer), imageCapture.t);
                    // Adds a listener to the completer built on the chain, run on the main
                    // executor.
                    completer.a(new androidx.camera.camera2.internal.e_2(chain, 2), CameraExecutors.mainExecutor());
                    return "takePictureInternal";
                }
            default:
                {
                    // Stores the completer so that other code can complete the future later;
                    // nothing is completed here. The label appends a suffix to the name, so
                    // "preview" becomes "preview-Surface".
                    AtomicReference completerRef = (AtomicReference) this.first;
                    String name = (String) this.second;
                    completerRef.set(completer);
                    return name + "-Surface";
                }
        }
    }

    /**
     * Kind 2 reports a video codec error with the captured event info and exception. Every other
     * kind reports a tracks change, so any new kind value falls into that branch.
     */
    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 2:
                PlaybackAnalyticsListener.EventInfo errorEventInfo = (PlaybackAnalyticsListener.EventInfo) this.first;
                Exception exc = (Exception) this.second;
                ((PlaybackAnalyticsListener) obj).onVideoCodecError(errorEventInfo, exc);
                return;
            default:
                PlaybackAnalyticsListener.EventInfo tracksEventInfo = (PlaybackAnalyticsListener.EventInfo) this.first;
                androidx.media3.common.v_2 tracks = (androidx.media3.common.v_2) this.second;
                ((PlaybackAnalyticsListener) obj).onTracksChanged(tracksEventInfo, tracks);
                return;
        }
    }

    /**
     * Reports a completed purchase to the tracker. The price comes from a() divided by 1,000,000,
     * so 4,990,000 becomes 4.99. A null skuDetails gives a price of 0.0 and the name "supplement".
     * The same fallback name is used when b() returns null.
     */
    @Override
    public void i(com.android.billingclient.api.h_2 billingResult, String s) {
        SkuDetails skuDetails = (SkuDetails) this.first;
        String purchaseToken = (String) this.second;
        Intrinsics.checkNotNullParameter(purchaseToken, "$purchaseToken");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(s, "s");
        double price = skuDetails != null ? skuDetails.a() / 1000000.0d : 0.0d;
        String itemName = skuDetails != null ? skuDetails.b() : null;
        if (itemName == null) {
            itemName = "supplement";
        }
        PurchaseTracker.trackPurchase(price, itemName, purchaseToken);
    }

    /**
     * Writes the fetch outcome into the metadata preferences while holding the metadata lock.
     * Success stores status -1 together with the captured fetch time. A throttling exception
     * stores 2 and any other exception stores 1. A failed task without an exception writes
     * nothing. The task is returned unchanged, so the next step in the chain sees the same result.
     */
    @Override
    public Object then(Task task) {
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.first;
        Date fetchTime = (Date) this.second;
        int[] intervals = com.google.firebase.remoteconfig.internal.a_2.k;
        Objects.requireNonNull(fetchHandler);
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.h;
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    com.google.firebase.remoteconfig.internal.b_2 metadata2 = fetchHandler.h;
                    synchronized (metadata2.b) {
                        metadata2.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.b_2 metadata3 = fetchHandler.h;
                    synchronized (metadata3.b) {
                        metadata3.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }

    /**
     * Acts only when the reported height is 0. It first runs the delay callback and then calls
     * k_2.f with the activity window. Any nonzero height does nothing.
     */
    @Override
    public void d(int height) {
        Function0 delay = (Function0) this.first;
        Activity activity = (androidx.fragment.app.FragmentActivity) this.second;
        Intrinsics.checkNotNullParameter(delay, "$delay");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        if (height == 0) {
            delay.invoke();
            com.blankj.utilcode.util.k_2.f(activity.getWindow());
        }
    }

    /**
     * Loads every message stored under the literal chat id "temp_chat_id". Integer.MAX_VALUE means
     * there is in effect no row limit. Each row is converted through a TaskDispatcher of kind 28
     * that carries the client and the captured map.
     */
    @Override
    public final Object runDatabaseQuery(AppDatabase appDatabase) {
        ImClient imClient = (ImClient) this.first;
        Map map = (Map) this.second;
        ImClient.Companion companion = ImClient.Companion;
        Objects.requireNonNull(imClient);
        return ObservableLists.map(((MessageDaoImpl) appDatabase.messageDao()).queryByChatId("temp_chat_id", Integer.MAX_VALUE), new TaskDispatcher(imClient, map, 28));
    }

    /**
     * Does not handle the event on the calling thread. It posts a runnable to AsyncRunner that
     * carries the client, the event and the captured callback.
     */
    @Override
    public final void onEvent(Object obj) {
        ImClient imClient = (ImClient) this.first;
        EventCallback callback = (EventCallback) this.second;
        ImClient.Companion companion = ImClient.Companion;
        Objects.requireNonNull(imClient);
        AsyncRunner.post(new EventRunnable(imClient, obj, callback, 15));
    }

    /**
     * Finds the newest visible message in the chat that was not sent by uid, then asks the IM
     * service to look it up by uuid so that a receipt can be sent. A null chatId or uid is bound
     * as SQL NULL. Because a comparison with NULL never matches, no row is found and nothing is
     * sent.
     */
    @Override
    public final void runDatabaseOp(AppDatabase appDatabase) {
        String chatId = (String) this.first;
        String uid = (String) this.second;
        ConversationManager conversationManager = ConversationManager.INSTANCE;
        MessageDaoImpl messageDao = (MessageDaoImpl) appDatabase.messageDao();
        Objects.requireNonNull(messageDao);
        // 最新消息
        SqlQuery query = SqlQuery.acquire("SELECT * FROM message WHERE chatId = ? and invisible = 0 and senderUid != ? ORDER BY displayTime DESC, id DESC LIMIT 1",
                2);
        if (chatId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, chatId);
        }
        if (uid == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, uid);
        }
        messageDao.database.b();
        RoomDatabase roomDatabase = messageDao.database;
        MessageEntity latestMessage = null;
        // Results are sorted by displayTime and then by id, both descending, so two messages with
        // the same time resolve to the higher id.
        Cursor cursor = roomDatabase.k(query);
        try {
            if (cursor.moveToFirst()) {
                latestMessage = messageDao.fromCursor(cursor);
            }
        } finally {
            // Both close and release sit in the finally block, so the cursor is closed and the
            // query is released even if reading the row throws.
            cursor.close();
            query.release();
        }
        if (latestMessage != null) {
            Logger2.i("ConversationManager", "sendLatestMessageReceipt: %s %s %s %s", chatId, latestMessage.id, latestMessage.senderUid, latestMessage.displayTime);
            ImService imService = ImService.INSTANCE;
            AppMessage appMessage = new AppMessage(latestMessage);
            NimClientProxy proxy = imService.proxy;
            Objects.requireNonNull(proxy);
            ReceiptCallback receiptCallback = new ReceiptCallback(proxy);
            NimClientProxy bridgeProxy = proxy.messageBridge.proxy;
            String uuid = appMessage.uuid;
            Objects.requireNonNull(bridgeProxy);
            QueryMessageCallback queryCallback = new QueryMessageCallback(uuid, receiptCallback);
            // The lookup result goes to the query callback, which wraps the receipt callback. The
            // receipt step therefore depends on this asynchronous query.
            NIMClient.getService(MsgService.class).queryMessageListByUuid(Collections.singletonList(uuid)).setCallback(queryCallback);
        }
    }

    /**
     * Fills the video call view with the user's info. Because of the not-null check, a user
     * missing from the in-memory cache throws before any view changes. The same avatar URL is
     * loaded into the large avatar, the small avatar and both backgrounds.
     */
    @Override
    public final void run() {
        String uid = (String) this.first;
        VideoCallViewController videoCallViewController = (VideoCallViewController) this.second;
        Intrinsics.checkNotNullParameter(videoCallViewController, "this$0");
        User user = UserInfoDataProvider.INSTANCE.fetchFromMemory(uid);
        Intrinsics.checkNotNullExpressionValue(user, "fetchFromMemory(...)");
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        // Loads the avatar at size 96 with a border colour and a 16dp value.
        ImageLoader.loadAvatar(videoCallViewController.binding.avatarView, user, 96, false, 2, R.color.user_info_avatar_border, true, ExtensionsKt.dp(16));
        UserAvatarDraweeView smallAvatarView = videoCallViewController.binding.smallAvatarView;
        BubbleLayout.Builder smallAvatarOptions = new BubbleLayout.Builder().url(user.getAvatar());
        smallAvatarOptions.placeholder = Placeholders.AVATAR;
        smallAvatarOptions.failureImage = Placeholders.AVATAR_FAILURE;
        imageLoader.load(smallAvatarView, smallAvatarOptions.build());
        SimpleDraweeView backgroundView = videoCallViewController.binding.backgroundView;
        BubbleLayout.Builder backgroundOptions = new BubbleLayout.Builder().url(user.getAvatar());
        backgroundOptions.placeholder = Placeholders.AVATAR;
        backgroundOptions.failureImage = Placeholders.AVATAR_FAILURE;
        imageLoader.load(backgroundView, backgroundOptions.build());
        // The blurred background is requested at 120 by 160 with a corner radius of 16. Unlike the
        // other two loads, it sets no placeholder or failure image.
        SimpleDraweeView blurBackgroundView = videoCallViewController.binding.blurBackgroundView;
        BubbleLayout.Builder blurOptions = new BubbleLayout.Builder().url(user.getAvatar());
        blurOptions.width(120);
        blurOptions.height(160);
        blurOptions.cornerRadius(16.0F);
        imageLoader.load(blurBackgroundView, blurOptions.build());
        videoCallViewController.binding.userInfoView.setUser(user);
    }

    /**
     * Runs when the animation stops. It hides the animated view and then removes it from the
     * status layout, so it no longer takes up space or stays attached.
     */
    @Override
    public final void onStop() {
        View view = (View) this.first;
        ViewGroup statusLayout = (StatusLayout) this.second;
        int defaultState = StatusLayout.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(statusLayout, "this$0");
        view.setVisibility(View.GONE);
        statusLayout.removeView(view);
    }
}
