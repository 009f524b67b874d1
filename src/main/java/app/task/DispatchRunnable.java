/*
 * Bundles many unrelated one-shot actions into one Runnable. The constructor stores a target
 * object and an integer kind, and run() casts the target to the type that kind expects and
 * performs a single action on it. Kinds 0 through 28 each select their own case, and every other
 * value, negatives included, reaches the default branch, which treats the target as a
 * QuickLoginHandler. Instances share no state with each other apart from the static singletons
 * that some cases read. The one contract is that each kind is paired with a target of the matching
 * type, otherwise run() throws ClassCastException.
 */
package app.task;

import android.view.View;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;

import apiurls.ApiUrls;
import appengine.ToastUtil;
import camera.Cancellable;
import core.AppInstance;
import com.google.android.datatransport.TransportFactory;
import dispatch.PairedTaskRunnable;
import app.fragment.LazyLoadFragment;
import inject.LazyProvider;
import listener.ResultListener;
import media.LoadablePeriod;
import media.LoadingPeriod;
import messaging.NotificationDelegation;
import messaging.StoredQueue;
import perf.MetricsRateLimiter;
import perf.MetricsSender;
import perf.MetricsTransport;
import perf.PendingMetric;
import perfconfig.PerfSettings;
import perfstate.AppStateTracker;
import perfutil.OptionalValue;
import perfutil.RateSpec;
import playback.PlaybackController;
import resource.ReleasableResources;
import scheduler.TaskQueue;
import support.StateRequestFinishHandler;
import app.activity.tracker.AppForegroundState;
import userdata.UserData;

import com.bytedance.realx.video.memory.RXVideoMemory;
import com.bytedance.realx.video.memory.helper.AndroidOpenGLTextureMemoryHelper;
import com.bytedance.realx.video.utils.YuvConverter;
import com.galravan.xeengine.lightningrender.LightningRenderImpl$1;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.config.ConfigurationConstants;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.srain.cube.request.RequestBase;
import com.srain.cube.request.RequestData;
import com.srain.cube.util.NetworkStatusManager;
import com.ss.bytertc.engine.adapter.VideoFrameConverter;
import com.ss.bytertc.engine.engineimpl.RTCEngineImpl;
import com.ss.bytertc.engine.engineimpl.RTCVideoImpl;
import com.ss.bytertc.engine.video.VideoFrame;
import com.ss.bytertc.engine.video.impl.WebrtcWrapperVideoFrame;
import com.obvovik.amo.R;
import com.obvovik.app.data.AppStateData;
import com.obvovik.app.feature.chat.activity.QuickLoginHandler;
import com.obvovik.app.router.Router;
import com.obvovik.base.event.NoReceiverJsonEvent;
import com.obvovik.base.net.request.JsonEventRequest;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Runs one of several small tasks on its target, selected by kind.
 */
public final class DispatchRunnable implements Runnable {
        /**
         * Chooses the case that run() executes; it is fixed at construction, so one instance
         * performs the same action every time it runs.
         */
        public final int kind;
        /**
         * Untyped receiver of the action; run() casts it according to kind, so a mismatched target
         * is only detected when the task runs.
         */
        public final Object target;

        /**
         * The target comes first and the kind second; nothing is checked here, so a wrong pairing
         * fails later inside run().
         */
        public DispatchRunnable(Object target, int kind) {
            this.kind = kind;
            this.target = target;
        }

    @Override
    public final void run() {
        // Each case ends in its own return, so no case falls through into the next one.
        switch (this.kind) {
            case 0:
            {
                CameraSession cameraSession = (CameraSession) this.target;
                // Passes the session's own stored config value back into apply(), so the session
                // applies what it already holds.
                cameraSession.apply(cameraSession.config.value);
                return;
            }
            case 1:
            {
                ((ResultListener) this.target).onResult();
                return;
            }
            // quitSafely lets messages that are already due finish before the looper stops,
            // whereas quit() would drop them.
            case 2:
            {
                ((android.os.HandlerThread)this.target).quitSafely();
                return;
            }
            case 3:
                ReleasableResources resources = (ReleasableResources) this.target;
                // Holding the lock while checking closed makes the teardown run at most once
                // across threads. The flag is set only after all three steps, so if any step
                // throws, closed stays false and a later run tries again.
                synchronized (resources.lock) {
                    if (!resources.closed) {
                        // The order is close, then release, then notify, so the listener is told
                        // only after both resources are gone.
                        resources.closeable.close();
                        resources.releasable.release();
                        resources.listener.onClosed();
                        resources.closed = true;
                    }
                }
                return;
            // cancel(true) also interrupts the thread if the task is running; it has no effect on
            // a future that has already completed or been cancelled.
            case 4:
            {
                ((java.util.concurrent.Future<?>) this.target).cancel(true);
                return;
            }
            case 5:
            {
                androidx.camera.view.d_2 view = (androidx.camera.view.d_2) this.target;
                androidx.camera.view.c_2.a_2 surfaceReleaseCallback = view.g;
                // Clearing the field after cancelling makes a second run find null and do nothing.
                if (surfaceReleaseCallback != null) {
                    ((Cancellable) surfaceReleaseCallback).cancel();
                    view.g = null;
                    return;
                }
                return;
            }
            case 6:
            {
                final ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) this.target;
                // Setting GONE hides the bar at once and frees its layout space, bypassing the
                // minimum-show delay that ContentLoadingProgressBar.hide() applies.
                contentLoadingProgressBar.setVisibility(View.GONE);
                return;
            }
            case 7:
            {
                // The manager's public release posts these same steps (skip if released, release
                // the session, forget the reference, mark it released) to its playback thread.
                androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference reference = (androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference) this.target;
                reference.release();
                return;
            }
            case 8:
                // The flush happens only while the owning controller has something pending; a null
                // pending turns this task into a no-op.
                if (((PlaybackController.Task) this.target).outer.pending != null) {
                    final PlaybackController controller = ((PlaybackController.Task) this.target).outer;
                    controller.flush();
                }
                return;

            case 9:
                final LoadingPeriod loadingPeriod = (LoadingPeriod) this.target;
                // Once the period is released, the callback no longer receives load continuations.
                if (!loadingPeriod.released) {
                    final LoadablePeriod.Callback callback = loadingPeriod.callback;
                    callback.onContinueLoading(loadingPeriod);
                    return;
                }
                return;
            case 10:
                RXVideoMemory.a((RXVideoMemory) this.target);
                return;
            case 11:
                AndroidOpenGLTextureMemoryHelper.a((AndroidOpenGLTextureMemoryHelper) this.target);
                return;
            case 12:
                YuvConverter.a((ByteBuffer) this.target);
                return;
            case 13:
                LightningRenderImpl$1.h((LightningRenderImpl$1) this.target);
                return;
            case 14:
            {
                final TaskQueue.Entry entry = (TaskQueue.Entry) this.target;
                final TaskQueue taskQueue = TaskQueue.instance;
                entry.execute();
                return;
            }
            case 15:
            {
                final com.google.firebase.installations.FirebaseInstallations installations = (com.google.firebase.installations.FirebaseInstallations) this.target;
                // Passing false accepts a cached token that is still valid instead of forcing a
                // refresh; the returned Task is not waited on.
                installations.getToken(false);
                return;
            }
            case 16:
                final FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                // The context is taken from the default FirebaseApp instance.
                final Context context = com.google.firebase.FirebaseApp.getInstance().getApplicationContext();
                final Context applicationContext = context.getApplicationContext();
                // The code falls back to the context itself when it has no application context.
                // The whole block runs only while the proxy_notification_initialized preference is
                // still false.
                if (!((applicationContext == null) ? context : applicationContext).getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    // Delegation defaults to enabled and is overridden only when the manifest
                    // metadata contains the key.
                    boolean delegationEnabled = true;
                    try {
                        final Context appContext = context.getApplicationContext();
                        final PackageManager packageManager = appContext.getPackageManager();
                        if (packageManager != null) {
                            // 128 is PackageManager.GET_META_DATA; without it, metaData would not
                            // be filled in.
                            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), 128);
                            if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                            }
                        }
                    }
                    catch (final PackageManager.NameNotFoundException ex) {
                        // Keeps the default when the package can't be looked up.
                    }
                    // Below Android Q (API 29) no delegation setting is applied.
                    if (!PlatformVersion.isAtLeastQ()) {
                        Tasks.forResult(null);
                    } else {
                        // From Q onward, the setting is passed on with a fresh completion source;
                        // its task is fetched but not waited on.
                        final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                        NotificationDelegation.apply(context, delegationEnabled, taskCompletionSource);
                        taskCompletionSource.getTask();
                    }
                }
                return;

            case 17:
                final StoredQueue queue = (StoredQueue) this.target;
                // Synchronizing on the items collection serializes this write-out with any other
                // code that locks the same collection.
                synchronized (queue.items) {
                    final SharedPreferences.Editor edit = queue.preferences.edit();
                    final String key = queue.key;
                    // Every item is followed by the separator, the last one included. For example,
                    // items a and b with separator "," give "a,b,", and an empty queue stores an
                    // empty string.
                    final StringBuilder sb = new StringBuilder();
                    final Iterator<String> iterator = queue.items.iterator();
                    while (iterator.hasNext()) {
                        sb.append(iterator.next());
                        sb.append(queue.separator);
                    }
                    // commit() writes synchronously and returns only after storing, unlike
                    // apply().
                    edit.putString(key, sb.toString()).commit();
                }
                return;

            case 18:
                final MetricsTransport transport = (MetricsTransport) this.target;
                final AppInstance app = transport.app;
                app.ensureActive();
                transport.packageName = (transport.context = app.applicationContext).getPackageName();
                transport.settings = PerfSettings.getInstance();
                final Context transportContext = transport.context;
                final TimeUnit unit = TimeUnit.MINUTES;
                // The rate limiter is configured with a RateSpec of 100 over one minute.
                final RateSpec rate = new RateSpec(100L, 1L, unit);
                transport.rateLimiter = new MetricsRateLimiter(transportContext, rate);
                transport.appStateTracker = AppStateTracker.getInstance();
                final Object senderLock = MetricsSender.sharedLock;
                final LazyProvider<TransportFactory> transportProvider = transport.transportProvider;
                final PerfSettings settings = transport.settings;
                final ConfigurationConstants.LogSourceName previousLogSource = ConfigurationConstants.LogSourceName.a;
                final ConfigurationConstants.LogSourceName logSourceName;
                // The shared LogSourceName is created lazily under the class lock, so concurrent
                // callers end up with a single instance.
                synchronized (ConfigurationConstants.LogSourceName.class) {
                    if (ConfigurationConstants.LogSourceName.a == null) {
                        ConfigurationConstants.LogSourceName.a = new ConfigurationConstants.LogSourceName();
                    }
                    logSourceName = ConfigurationConstants.LogSourceName.a;
                }
                // The remote value defaults to -1 when unset. A remote id found in the map with a
                // non-null name wins and is cached in the device cache. Otherwise the stored value
                // for the log-source key is used, and failing that, "FIREPERF".
                final long longValue = settings.remoteConfig.getRemoteConfigValueOrDefault("fpr_log_source", -1L).longValue();
                final Map<Long, String> logSources = ConfigurationConstants.LogSourceName.b;
                String logSource;
                if (logSources.containsKey(longValue) && (logSource = logSources.get(longValue)) != null) {
                    settings.deviceCache.setValue("com.google.firebase.perf.LogSourceName", logSource);
                }
                else {
                    final OptionalValue<String> stored = settings.readStored(logSourceName);
                    if (stored.isPresent()) {
                        logSource = stored.get();
                    }
                    else {
                        logSource = "FIREPERF";
                    }
                }
                // The sender is built only after the log source has been resolved by one of the
                // three paths above.
                transport.sender = new MetricsSender(transportProvider, logSource);
                final AppStateTracker tracker = transport.appStateTracker;
                final MetricsTransport instance = MetricsTransport.instance;
                // The tracker holds the listener only through a weak reference, so this
                // registration alone does not keep the instance reachable.
                final WeakReference weakReference = new WeakReference<>(instance);
                synchronized (tracker.listeners) {
                    tracker.listeners.add(weakReference);
                }
                final com.google.firebase.perf.v1.c_2.b_2 infoBuilder = com.google.firebase.perf.v1.c_2.I();
                transport.applicationInfoBuilder = infoBuilder;
                final AppInstance appInstance = transport.app;
                appInstance.ensureActive();
                final String appId = appInstance.options.appId;
                infoBuilder.o();
                com.google.firebase.perf.v1.c_2.x(infoBuilder.b, appId);
                final com.google.firebase.perf.v1.a_2.b_2 androidInfo = com.google.firebase.perf.v1.a_2.D();
                final String packageName = transport.packageName;
                androidInfo.o();
                com.google.firebase.perf.v1.a_2.x((com.google.firebase.perf.v1.a_2) androidInfo.b, packageName);
                androidInfo.o();
                com.google.firebase.perf.v1.a_2.y((com.google.firebase.perf.v1.a_2) androidInfo.b);
                // A null version name and a failed package lookup both leave the version as an
                // empty string.
                final Context versionContext = transport.context;
                String packageVersionName;
                try {
                    packageVersionName = versionContext.getPackageManager().getPackageInfo(versionContext.getPackageName(), 0).versionName;
                    if (packageVersionName == null) {
                        packageVersionName = "";
                    }
                }
                catch (final PackageManager.NameNotFoundException ex) {
                    packageVersionName = "";
                }
                androidInfo.o();
                com.google.firebase.perf.v1.a_2.z((com.google.firebase.perf.v1.a_2) androidInfo.b, packageVersionName);
                infoBuilder.o();
                com.google.firebase.perf.v1.c_2.B(infoBuilder.b, (com.google.firebase.perf.v1.a_2) androidInfo.m());
                // Set only after the sender and the application info are in place.
                transport.initialized.set(true);
                // Hand over the metrics that were queued before initialization finished.
                while (!transport.pendingMetrics.isEmpty()) {
                    // The null check covers poll() finding the queue already empty after isEmpty()
                    // returned false.
                    final PendingMetric event = transport.pendingMetrics.poll();
                    if (event != null) {
                        // Each queued metric goes to the executor as a separate task instead of
                        // being processed on this thread.
                        transport.executor.execute(new PairedTaskRunnable(transport, event, 9));
                    }
                }
                return;

            case 19:
            {
                com.netease.nimlib.chatroom.a.a_2.b((com.netease.nimlib.chatroom.a.a_2) this.target);
                return;
            }
            case 20:
            {
                com.netease.nimlib.push.net.lbs.c_2.a((com.netease.nimlib.push.net.lbs.c_2) this.target);
                return;
            }
            case 21:
            {
                final SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.target;
                // Ends the refresh after a delay of 2000 ms, reports it as unsuccessful, and does
                // not set the no-more-data state.
                refreshLayout.finishRefresh(2000, false, Boolean.FALSE);
                return;
            }
            case 22:
            {
                VideoFrameConverter.d((VideoFrameConverter.ByteBufferHolder) this.target);
                return;
            }
            case 23:
            {
                RTCEngineImpl.d((RTCEngineImpl) this.target);
                return;
            }
            case 24:
            {
                RTCVideoImpl.f((RTCVideoImpl) this.target);
                return;
            }
            case 25:
            {
                ((VideoFrame)this.target).release();
                return;
            }
            case 26:
            {
                WebrtcWrapperVideoFrame.b((WebrtcWrapperVideoFrame) this.target);
                return;
            }
            case 27:
                final LazyLoadFragment lazyLoadFragment = (LazyLoadFragment) this.target;
                int DEFAULT_STATE = LazyLoadFragment.DEFAULT_STATE;
                // The status string is reported before onViewReady() runs.
                lazyLoadFragment.showStatus("doOnViewCreatedAfterAppFinishInit");
                lazyLoadFragment.onViewReady();
                return;

            case 28:
                AppStateData data = (AppStateData)this.target;
                AppStateData.Companion companion = AppStateData.Companion;

                // For a logged-out user nothing happens, and the need-sync flag keeps its current
                // value.
                if (UserData.instance.isLoggedIn()) {
                    NetworkInfo networkInfo = NetworkStatusManager.i.d;
                    boolean connected;
                    // Missing network info counts as disconnected.
                    if (networkInfo != null) {
                        connected = networkInfo.isConnected();
                    } else {
                        connected = false;
                    }

                    if (!connected) {
                        // When offline, the sync is deferred by marking the data as needing sync,
                        // and no request is sent.
                        data.setNeedSync(true);
                        return;
                    }

                    // The flag is always cleared before the requests go out.
                    data.setNeedSync(false);
                    Object requestTag = new Object();
                    JsonEventRequest req = new JsonEventRequest<>(requestTag, NoReceiverJsonEvent.class);
                    req.getRequestData().setRequestUrl(ApiUrls.stateSyncUrl);
                    req.setRequestFinishHandler(new StateRequestFinishHandler());
                    // The first request is queued asynchronously with its finish handler, while
                    // the second runs with requestSync() and blocks the thread running this task
                    // until it finishes.
                    req.enqueue();
                    Object stateTag = new Object();
                    RequestBase stateRequest = new JsonEventRequest<>(stateTag, NoReceiverJsonEvent.class);
                    RequestData requestData = stateRequest.getRequestData();
                    requestData.setRequestUrl(ApiUrls.stateReportUrl);
                    AppForegroundState foregroundState = AppForegroundState.instance;
                    // The state is sent as 1 when the app is in the foreground and 0 otherwise.
                    requestData.addQueryData("state", Integer.valueOf(AppForegroundState.instance.isForeground() ? 1 : 0));

                    try {
                        stateRequest.requestSync();
                    } catch (Throwable error) {
                        error.printStackTrace();
                    }
                }
                return;

            default:
                QuickLoginHandler handler = (QuickLoginHandler)this.target;
                ToastUtil toastUtil = ToastUtil.getInstance();
                Context handlerContext = handler.getContext();

                String message;
                // Without a context, the toast is posted with a null message.
                if (handlerContext != null) {
                    message = handlerContext.getString(R.string.quick_login_failed_toast);
                } else {
                    message = null;
                }

                toastUtil.postToast(message, true);
                Router.Companion routerCompanion = Router.Companion;
                // The login screen opens in a new task whether or not a context was available.
                routerCompanion.getInstance().openLoginNewTask();
                return;

        }
    }
}
