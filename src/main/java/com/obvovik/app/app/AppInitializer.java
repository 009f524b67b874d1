/*
 * Wires the app's third-party SDKs and process-wide singletons at startup through two entry
 * points, initAsync and initSync. Each one times its steps as named stages on an AnalyticsEvent
 * and hands the finished event to AppPerformanceLogClient. initAsync covers emoji, user data, the
 * OSS upload client, the RTC engine with the call manager, notification channels and device info.
 * initSync covers user data, DNS, push, Firebase, Facebook, tracking, network hooks, the IM
 * observers, feature flags and debug tooling. Nearly every step writes static or singleton fields
 * of other classes instead of returning values, so later code reads what these methods installed.
 */
package com.obvovik.app.app;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.event.EventSubscribeServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.ss.bytertc.engine.RTCVideo;
import com.ss.bytertc.engine.VideoEncoderConfig;
import com.ss.bytertc.engine.data.AudioRoute;
import com.ss.bytertc.engine.type.AudioScenarioType;
import com.obvovik.app.app.etc.AppFeature;
import com.obvovik.app.feature.chat.data.MessageListData;
import com.obvovik.app.feature.voicecall.listener.CallLifecycleListener;
import com.obvovik.app.log.NetworkLogClient;
import com.obvovik.app.net.NetworkErrorRouter;
import com.obvovik.base.data.UserInfoDataProvider;
import com.obvovik.base.log.AppPerformanceLogClient;
import com.obvovik.base.net.token.TokenConfig;
import com.obvovik.base.utils.upload.AliOSSUploadManager;
import com.obvovik.config.AppConfig;
import com.obvovik.im.client.proxy.nim.CustomAttachment;
import com.obvovik.im.client.proxy.nim.NimProxy;
import com.obvovik.lib_av.log.AVLogClient;
import com.obvovik.lib_av.proxy.bytedance.BytedanceCallProxy;
import com.obvovik.lib_av.proxy.bytedance.BytedanceManager;
import com.obvovik.lib_av.proxy.bytedance.BytedanceManager.Companion.InstanceHolder;
import com.obvovik.net.log.NetworkLogClientProxy;

import apihost.ApiHostConfig;
import apiurls.ApiUrls;

import appengine.AppResources;

import component.ApplicationComponent;
import component.AsyncComponent;

import applogconfig.AppLogSettings;

import applogger.AppLogLoggers;

import app.beauty3.BeautyController;

import app.dispatch2.DevModeChecker;

import app.call.CallManager;

import callbacks.ProxyCallback;

import app.chat.im.ConversationUpdater;
import app.chat.im.MessageEventHandler;

import conversation.ConversationSorter;

import devtools.DevCrashHandler;
import devtools.DevToolManager;

import dns.DnsProxy;

import emoji.ContextHolder;

import eventcallback.EventCallback;

import executor.ExecutorProvider;

import httpdns.HttpDnsResolver;

import imconfig.ImConfig;

import app.im.message.ConversationManager;
import imcore.ConversationStore;
import imcore.MessageEventListener;

import app.chat.moderation.ChatSession;
import imhandlers.DefaultHandler;
import imhandlers.ErrorHandler;
import imhandlers.LoggingHandler;
import imhandlers.ResultHandler;

import imhook.HookDispatcher;
import app.im.client.Hooks;

import improxy.NimProxyHolder;
import improxy.ProxyEventCallback;

import im.status.ImStatusManager;

import app.net2.DelegatingInterceptor;

import language.LanguageUtils;

import logging.Logger;

import msgprovider.MessageProviders;

import netinterceptor.DefaultInterceptor;

import app.net.DpUtil;

import app.im.nim.ChatRoomMessageObserver;
import app.im.nim.BroadcastObserver;
import app.im.nim.LoginSyncObserver;
import app.im.nim.NimMessageObserver;
import app.im.nim.NimNotificationObserver;
import app.im.nim.OnlineStatusObserver;

import app.support.NotificationChannelCreator;

import notifyhandler.CustomNotificationHandler;

import oss.OssCredentialProvider;

import analytics.AnalyticsEvent;

import camera.preprocess.PreprocessorInitializer;

import push.PushManager;

import pushconfig.PushConfigFactory;

import pushfactory.ServerPushRegistry;

import revokehandler.RevokeHandler;

import rtclogin.RtcLoginTasks;

import app.serverpush.ServerPushFactory;

import services.ServiceLocator;

import app.utils.ShakeDetector;

import shakeaction.ShakeAction;

import app.event.dispatch.SwitchCallback;

import tracking.AppTracker;

import userdata.UserData;

import app.init.AppInitListener;

import userprovider.UserProviders;

import ututil.UTUtil;

import java.lang.ref.Reference;
import java.util.concurrent.locks.ReentrantLock;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

/**
 * Acts as both an ApplicationComponent and an AsyncComponent, so one object supplies both halves
 * of startup. The two methods share only the application field and UserData, which each of them
 * initializes through its own matching call.
 */
public final class AppInitializer implements ApplicationComponent, AsyncComponent {

    /**
     * Kept for steps that need the Application itself rather than the Context argument: the RTC
     * beauty preprocessing in initAsync, and the crash handler, dev tools and shake detector in
     * initSync.
     */
    private final Application application;

    public AppInitializer(Application application) {
        this.application = application;
    }


    @Override
    public void initAsync(Context context) {
        // Each beginStage below is closed by an endStage of the same name. "total-time" opens
        // first and closes last, so it spans every other stage. The event is logged only after
        // that final close, so an exception escaping any step means nothing is logged.
        AnalyticsEvent mainEvent = new AnalyticsEvent("init-async");
        mainEvent.beginStage("total-time");

        mainEvent.beginStage("init-emoji");
        ContextHolder contextHolder = new ContextHolder(context);
        // double-checked creation of the emoji singleton
        if (j1.a_2.h == null) {
            synchronized (j1.a_2.g) {
                if (j1.a_2.h == null) {
                    j1.a_2.h = new j1.a_2(contextHolder);
                }
            }
        }
        j1.a_2 emojiInstance = j1.a_2.h;
        mainEvent.endStage("init-emoji");

        mainEvent.beginStage("init-userdata");
        UserData.instance.initAsync(context);
        mainEvent.endStage("init-userdata");

        mainEvent.beginStage("init-alioss");
        // init alioss
        if (DevModeChecker.isDebugBuild()) {
            OSSLog.enableLog();
        } else {
            OSSLog.disableLog();
        }

        // Timeouts are in milliseconds, so 10 * 1000 gives a 10 second connect limit and 20 * 1000
        // a 20 second socket limit. With a retry count of 1, a failing request is tried at most
        // twice.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(10 * 1000); // connection timeout
        conf.setSocketTimeout(20 * 1000); // socket timeout
        conf.setMaxConcurrentRequest(5); // max concurrent requests
        conf.setHttpDnsEnable(false); // httpdns off
        conf.setMaxErrorRetry(1); // retry count

        OssCredentialProvider credentialProvider = new OssCredentialProvider();
        String endpoint = AppConfig.aliyunOssEndpoint();
        AliOSSUploadManager uploadManager = AliOSSUploadManager.Companion.getInstance();
        // The client is built from the AppConfig endpoint and the credential provider. It is
        // stored on the shared AliOSSUploadManager instance, where other upload code can reach it.
        uploadManager.setOssClient(new OSSClient(context, endpoint, credentialProvider, conf));
        mainEvent.endStage("init-alioss");

        mainEvent.beginStage("init-rtc");
        BytedanceManager.Companion bytedanceCompanion = BytedanceManager.Companion;
        InstanceHolder holder = InstanceHolder.INSTANCE;
        // The manager singleton is fetched once here and filled in place: the engine first, then
        // the login runnable, are written onto its fields below.
        BytedanceManager bytedanceManager = InstanceHolder.instance;
        Application app = application;
        Runnable loginRunnable = RtcLoginTasks.loginRunnable;
        try {
            Context appContext = AppResources.getAppContext();
            String rtcAppId = BytedanceManager.Companion.getEnvironmentHost();
            AnalyticsEvent createEvent = new AnalyticsEvent("tryCreateRtcEngine");
            createEvent.addParam("rtcType", "bytedance");
            createEvent.addParam("context", appContext);
            // Only whether an id exists is logged. A null id becomes an empty string, and any
            // non-null id becomes the literal "rtcId", so the id's value never reaches the log.
            createEvent.addParam("rtcId", rtcAppId == null ? "" : "rtcId");
            AVLogClient.Companion.getInstance().log(createEvent);
            // The manager's own rtcEventHandler receives engine callbacks. The result is stored on
            // the manager before any setup, and each following call re-reads that field and checks
            // for null, so a null engine leaves audio and video unconfigured without throwing.
            RTCVideo video = RTCVideo.createRTCVideo(appContext, rtcAppId, bytedanceManager.rtcEventHandler, null, null);
            bytedanceManager.rtcVideo = video;
            if (video != null) {
                video.setAudioScenario(AudioScenarioType.AUDIO_SCENARIO_HIGHQUALITY_CHAT);
            }
            RTCVideo routeVideo = bytedanceManager.rtcVideo;
            if (routeVideo != null) {
                routeVideo.setDefaultAudioRoute(AudioRoute.AUDIO_ROUTE_SPEAKERPHONE);
            }
            // Frames are 480 by 840 at 15 per second. The config object is built even when the
            // engine is null, but it is applied only when one exists.
            VideoEncoderConfig config = new VideoEncoderConfig(480, 840, 15, 1000, 0);
            RTCVideo encoderVideo = bytedanceManager.rtcVideo;
            if (encoderVideo != null) {
                encoderVideo.setVideoEncoderConfig(config);
            }
        } catch (Throwable e) {
            // The reporting is wrapped as well, so a failure while building or sending the failure
            // event cannot escape initAsync either.
            try {
                AnalyticsEvent failureEvent = new AnalyticsEvent("tryCreateRtcEngineFailure");
                failureEvent.addParam("rtcType", "bytedance");
                failureEvent.addParam("errorMessage", Log.getStackTraceString(e));
                AVLogClient.Companion.getInstance().log(failureEvent);
                Logger.error("call BytedanceManager", "createRtcVideo ERROR, message: " + e.getMessage());
                e.printStackTrace();
            } catch (Throwable ignored) {
            }
        }
        // The login runnable is stored whether or not engine creation succeeded. It is then read
        // back from the same holder just below.
        bytedanceManager.loginRunnable = loginRunnable;
        // The PreprocessorInitializer is constructed and not kept, so any setup it performs
        // happens inside its constructor.
        new PreprocessorInitializer(app, new BeautyController(app));
        BytedanceManager.Companion bytedanceCompanion2 = BytedanceManager.Companion;
        InstanceHolder holder2 = InstanceHolder.INSTANCE;
        // When RtcLoginTasks.loginRunnable is null, nothing runs. Otherwise the login task runs
        // synchronously on this thread, inside the "init-rtc" stage, so its duration is counted
        // there.
        Runnable pendingLogin = InstanceHolder.instance.loginRunnable;
        if (pendingLogin != null) {
            pendingLogin.run();
        }
        CallManager.Companion callManagerCompanion = CallManager.Companion;
        CallManager callManager = CallManager.instance;
        CallLifecycleListener callLifecycleListener = CallLifecycleListener.Companion.getInstance();
        // The call manager receives a new BytedanceCallProxy and the shared CallLifecycleListener.
        // This sits after the try block, so it happens even when engine creation failed.
        callManager.bytedanceCallProxy = new BytedanceCallProxy();
        callManager.applicationCallLifecycleListener = callLifecycleListener;
        mainEvent.endStage("init-rtc");

        mainEvent.beginStage("init-notification-data");
        // Notification Channel
        NotificationChannelCreator.instance.createChannels(context);
        mainEvent.endStage("init-notification-data");

        mainEvent.beginStage("init-device-data");
        // This stage times only handing the work to the pool, so the work itself is not counted in it.
        DeviceInitProcessor.INSTANCE.initDeviceInfoAsync();
        mainEvent.endStage("init-device-data");

        mainEvent.endStage("total-time");
        // Logged once, after "total-time" closes. The stage times cover only the work done on this
        // thread.
        AppPerformanceLogClient.Companion.getInstance().log(mainEvent);
    }


    @Override
    public void initSync(Context context) {
        // Uses the same stage scheme as initAsync, plus a second event. The privacy-related SDK
        // steps are timed on their own event, nested inside the "request" stage and logged before
        // the main event.
        AnalyticsEvent mainEvent = new AnalyticsEvent("init-sync");
        mainEvent.beginStage("total-time");

        mainEvent.beginStage("init-userdata");
        // Both the user-info URL and the AppInitListener config are assigned before
        // userData.initSync is called.
        UserInfoDataProvider.userInfoUrl = ApiUrls.USER_INFOS;
        UserData userData = UserData.instance;
        userData.config = new AppInitListener();
        userData.initSync(context);
        mainEvent.endStage("init-userdata");

        mainEvent.beginStage("request");

        Logger.info("initSDKIfAgreePrivacySync", "isInitCondition true  ");
        AnalyticsEvent privacyEvent = new AnalyticsEvent("init-privacy-async");
        privacyEvent.beginStage("total-time");
        privacyEvent.beginStage("init-DnsProxy");
        // DnsProxy keeps the resolver in a static field, so this single assignment changes it for
        // every user of that field.
        DnsProxy.resolver = new HttpDnsResolver();
        privacyEvent.endStage("init-DnsProxy");
        privacyEvent.beginStage("init-pushAgent");
        // getInstance is synchronized on PushManager, so only one instance is created.
        PushManager pushManager = PushManager.getInstance();
        // The push config is assigned before register is called with the context.
        pushManager.config = PushConfigFactory.create();
        pushManager.register(context);
        // No google-services.json in this build: the default app gets plain local options (no
        // Firebase service is reachable), so its components (dynamic links) can be looked up.
        FirebaseApp.initializeApp(context, new FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("local").setProjectId("obvovik-amo").build());
        privacyEvent.endStage("init-pushAgent");
        privacyEvent.beginStage("init-facebook");
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        FacebookSdk.setAdvertiserIDCollectionEnabled(true);
        privacyEvent.endStage("init-facebook");
        privacyEvent.beginStage("ut-util");
        UTUtil utUtil = UTUtil.getInstance();
        AppTracker tracker = new AppTracker();
        if (!TextUtils.isEmpty("default")) {
        }
        utUtil.channel = "default";
        utUtil.tracker = tracker;
        // The tracker's context comes from UTUtil, not from the method argument. That same context
        // is later passed to AppLog, FirebaseAnalytics and AppEventsLogger.
        Context utContext = (Context) utUtil.context;
        tracker.channel = "default";
        // AppLog endpoints on the configured host
        String host = AppLogSettings.host;
        h6.j_2.a_2 uriBuilder = new h6.j_2.a_2();
        uriBuilder.a = android.support.v4.media.d_2.o(host, "/service/2/device_register/");
        uriBuilder.b = android.support.v4.media.d_2.o(host, "/service/2/device_update");
        uriBuilder.c = android.support.v4.media.d_2.o(host, "/service/2/app_alert_check/");
        uriBuilder.i = android.support.v4.media.d_2.o(host, "/service/2/attribution_data");
        uriBuilder.h = android.support.v4.media.d_2.o(host, "/service/2/alink_data");
        uriBuilder.d = new String[]{android.support.v4.media.d_2.o(host, "/service/2/app_log/")};
        uriBuilder.e = android.support.v4.media.d_2.o(host, "/service/2/log_settings/");
        uriBuilder.f = android.support.v4.media.d_2.o(host, "/service/2/abtest_config/");
        uriBuilder.g = android.support.v4.media.d_2.o(host, "/service/2/profile/");
        h6.j_2 uriConfig = new h6.j_2(uriBuilder);
        h6.i_2 initConfig = new h6.i_2(AppLogSettings.appId, tracker.channel);
        initConfig.g = uriConfig;
        // Console logging is attached only when AppLogSettings.logEnabled is true; otherwise the
        // logger field is set to null.
        initConfig.e = AppLogSettings.logEnabled ? AppLogLoggers.consoleLogger : null;
        initConfig.d = new p6.g3_2();
        initConfig.b = true;
        initConfig.h = true;
        p6.v_2 defaultAppLog = h6.a_2.a;
        // The flag h6.a_2.b is checked and then set inside one lock on the class, so concurrent
        // callers see each other's write. The setup call runs only when the check does not reject
        // it.
        synchronized (h6.a_2.class) {
            if (!p6.a1_2.x(h6.a_2.b,
                    "Default AppLog is initialized, please create another instance by `AppLog.newInstance()`")) {
                h6.a_2.b = true;
                // An empty initConfig.i is filled with "applog_stats" before the setup call; a
                // non-empty value is kept as it is.
                if (TextUtils.isEmpty(initConfig.i) && !TextUtils.isEmpty("applog_stats")) {
                    initConfig.i = "applog_stats";
                }
                h6.a_2.a.n(utContext, initConfig);
            }
        }
        // The flag is set before the Firebase and Facebook loggers are assigned, so the two log
        // calls that follow already run with initialized true.
        tracker.initialized = true;
        tracker.firebaseAnalytics = FirebaseAnalytics.getInstance(utContext);
        tracker.facebookLogger = AppEventsLogger.newLogger(utContext);
        tracker.logEvent("app_start", new Bundle());
        tracker.logLaunchEvent("app_launch", new Bundle());
        ((AppTracker) UTUtil.getInstance().tracker).commonParams.putString("package_name", "com.obvovik.amo");
        AnalyticsEvent.common.addParam("packageName", "com.obvovik.amo");
        PrivacySDKInitProcessor.Companion.initUTUtil();
        privacyEvent.endStage("ut-util");
        // The privacy event closes and is logged here, so the network wiring below counts only
        // toward the main event's "request" stage.
        privacyEvent.endStage("total-time");
        AppPerformanceLogClient.Companion perfLogCompanion = AppPerformanceLogClient.Companion;
        perfLogCompanion.getInstance().log(privacyEvent);
        Logger.info("initSDKIfAgreePrivacyAsync", "init success");

        // From here to the log client, static hooks for networking are filled: the request
        // interceptor, token host, error consumer tied to NetworkErrorRouter, server-push factory,
        // executor service and network log client.
        DelegatingInterceptor.delegate = new DefaultInterceptor();
        TokenConfig.tokenHost = ApiHostConfig.tokenHost;
        NetworkErrorRouter.Companion routerCompanion = NetworkErrorRouter.Companion;
        DpUtil.errorConsumer = new androidx.camera.camera2.internal.a_2(routerCompanion, 19);
        ServerPushRegistry.pushFactory = new ServerPushFactory();
        ServiceLocator.getInstance().service = new ExecutorProvider();
        NetworkLogClientProxy.Companion proxyCompanion = NetworkLogClientProxy.Companion;
        NetworkLogClient.Companion logClientCompanion = NetworkLogClient.Companion;
        // Reading instanceLazy's value creates the NetworkLogClient on first access, and returns
        // the same one on later accesses.
        NetworkLogClientProxy.logClient = (NetworkLogClient) NetworkLogClient.instanceLazy.getValue();

        mainEvent.endStage("request");

        // Every non-release build enables Facebook debug mode and access-token logging. This check
        // uses isReleaseBuild, while the debug tooling further down checks isDebugBuild.
        if (!DevModeChecker.isReleaseBuild()) {
            FacebookSdk.setIsDebugEnabled(true);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
        }
        // init im
        mainEvent.beginStage("init-im");

        // mesHandler is shared. It becomes the message list's handler and
        // proxyHolder.messageEventListener, and the revoke and broadcast observers read that field
        // back below. The assignment to the holder must therefore stay above those reads.
        MessageEventHandler.Companion handlerCompanion = MessageEventHandler.Companion;
        MessageEventHandler mesHandler = MessageEventHandler.instance;
        ImConfig.UserConfig.provider = UserProviders.imUserProvider;
        ImConfig.MessageConfig.provider = MessageProviders.imMessageProvider;
        MessageListData.Companion messageListCompanion = MessageListData.Companion;
        MessageListData messageListData = MessageListData.Companion.getInstance();
        messageListData.setMessageHandler(mesHandler);
        ConversationStore.sorter = new ConversationSorter();
        ConversationManager.INSTANCE.listener = new ConversationUpdater();
        Hooks.textFormatter = android.support.v4.media.d_2.d;
        Hooks.Companion hooksCompanion = Hooks.Companion;
        Hooks.switchCallback = SwitchCallback.VARIANT_4;
        ImStatusManager.chatSession = new ChatSession();
        ImStatusManager.loggingHandler = new LoggingHandler();
        ImStatusManager.resultHandler = new ResultHandler();
        ImStatusManager.errorHandler = new ErrorHandler();
        ImStatusManager.defaultHandler = new DefaultHandler();
        NimProxyHolder proxyHolder = NimProxyHolder.instance;
        proxyHolder.messageEventListener = mesHandler;

        // register NIM observers
        NimProxy nimProxy = proxyHolder.nimProxy;
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachment.CustomAttachParser());
        NimMessageObserver msgStatusObserver = new NimMessageObserver(nimProxy, 0);
        ChatRoomMessageObserver chatRoomStatusObserver = new ChatRoomMessageObserver(nimProxy);
        // Passing true registers the observer. The NIM observe methods take false to unregister,
        // which needs the same observer instance, and these instances are held only in locals.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(msgStatusObserver, true);
        NIMClient.getService(ChatRoomServiceObserver.class).observeMsgStatus(chatRoomStatusObserver, true);
        AnalyticsEvent loginSyncEvent = new AnalyticsEvent("login-sync-status");
        LoginSyncObserver loginSyncObserver = new LoginSyncObserver(nimProxy, loginSyncEvent);
        NIMClient.getService(AuthServiceObserver.class).observeLoginSyncDataStatus(loginSyncObserver, true);

        // Received messages flow from the observer into a HookDispatcher, built from the proxy and
        // a callback on the holder. The chat-room, custom-notification and revoke registrations
        // below follow the same observer, handler and callback chain.
        NimProxy receiveProxy = proxyHolder.nimProxy;
        ProxyCallback receiveCallback = new ProxyCallback(proxyHolder, 5);
        HookDispatcher receiveDispatcher = new HookDispatcher(receiveProxy, receiveCallback, 1);
        NimMessageObserver receiveObserver = new NimMessageObserver(receiveDispatcher, 1);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);

        NimProxy chatRoomProxy = proxyHolder.nimProxy;
        EventCallback chatRoomCallback = new EventCallback(proxyHolder, 8);
        HookDispatcher chatRoomDispatcher = new HookDispatcher(chatRoomProxy, chatRoomCallback, 0);
        BroadcastObserver chatRoomObserver = new BroadcastObserver(chatRoomDispatcher, 1);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatRoomObserver, true);

        NimProxy notificationProxy = proxyHolder.nimProxy;
        ProxyEventCallback notificationCallback = new ProxyEventCallback(proxyHolder, 0);
        CustomNotificationHandler notificationHandler = new CustomNotificationHandler(notificationProxy, notificationCallback, 27);
        NimNotificationObserver notificationObserver = new NimNotificationObserver(notificationHandler, 0);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(notificationObserver, true);

        NimProxy revokeProxy = proxyHolder.nimProxy;
        MessageEventListener revokeListener = proxyHolder.messageEventListener;
        ProxyCallback revokeCallback = new ProxyCallback(revokeListener, 6);
        RevokeHandler revokeHandler = new RevokeHandler(revokeProxy, revokeCallback, 20);
        NimNotificationObserver revokeObserver = new NimNotificationObserver(revokeHandler, 1);
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeObserver, true);

        NimProxy eventProxy = proxyHolder.nimProxy;
        // The proxy's statusMapper is registered directly as the event-change observer, with no
        // wrapper around it.
        NIMClient.getService(EventSubscribeServiceObserver.class).observeEventChanged(eventProxy.statusMapper, true);

        NimProxy broadcastProxy = proxyHolder.nimProxy;
        MessageEventListener broadcastListener = proxyHolder.messageEventListener;
        EventCallback broadcastCallback = new EventCallback(broadcastListener, 9);
        BroadcastObserver broadcastObserver = new BroadcastObserver(broadcastCallback, 0);
        NIMClient.getService(MsgServiceObserve.class).observeBroadcastMessage(broadcastObserver, true);

        NimProxy onlineProxy = proxyHolder.nimProxy;
        ProxyEventCallback onlineCallback = new ProxyEventCallback(proxyHolder, 1);
        OnlineStatusObserver onlineStatusObserver = new OnlineStatusObserver(onlineProxy, onlineCallback);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, true);
        mainEvent.endStage("init-im");

        // feature flag
        mainEvent.beginStage("init-features");
        ArrayMap<String, Boolean> mockFeatures = new ArrayMap<>();
        mockFeatures.put("feature_voice_call", true);
        mockFeatures.put("feature_video_call", true);
        mockFeatures.put("feature_voice_video_call", true);
        AppFeature appFeature = AppFeature.INSTANCE;
        // Clearing and refilling happen under the lock, so code that takes the same lock never
        // sees the map empty or half-filled. The map is replaced, not merged: a previous entry
        // such as "x" = false is dropped, leaving exactly the three call flags set to true.
        ReentrantLock lock = appFeature.getLock();
        lock.lock();
        try {
            appFeature.getFeatureMap().clear();
            appFeature.getFeatureMap().putAll(mockFeatures);
        } finally {
            lock.unlock();
        }
        mainEvent.endStage("init-features");

        // init develop
        mainEvent.beginStage("init-develop");
        Application app = application;
        // The current default handler is captured first and passed to DevCrashHandler. This
        // handler is installed in every build type, not only debug builds.
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new DevCrashHandler(app, defaultUncaughtExceptionHandler));
        if (DevModeChecker.isDebugBuild()) {
            com.netease.nimlib.d.d.h.t_2 devToolCallback = new com.netease.nimlib.d.d.h.t_2(app, 2);
            // Double-checked creation under the class lock ensures that concurrent callers end up
            // with one DevToolManager.
            if (DevToolManager.instance == null) {
                synchronized (DevToolManager.class) {
                    if (DevToolManager.instance == null) {
                        DevToolManager.instance = new DevToolManager();
                    }
                }
            }
            DevToolManager devToolManager = DevToolManager.instance;
            devToolManager.callback = devToolCallback;
            // start is queued on the main looper instead of being called here. It therefore runs
            // on the main thread after the current message finishes, whichever thread initSync
            // runs on.
            new Handler(Looper.getMainLooper()).post(devToolManager::start);
            // shake gesture opens the develop tools
            ShakeDetector shakeDetector = new ShakeDetector(app);
            shakeDetector.setShakeListener(new ShakeAction(app, 23));
            // The context is held through a Reference. If that reference is null or cleared, no
            // sensor is looked up or registered, and shakes go undetected.
            Reference contextRef = shakeDetector.contextRef;
            if (contextRef != null && contextRef.get() != null) {
                // "sensor" is the value of Context.SENSOR_SERVICE, and type 1 is
                // Sensor.TYPE_ACCELEROMETER. On a device without one, the sensor is null and no
                // listener is registered; rate 1 is SENSOR_DELAY_GAME.
                SensorManager sensorManager = (SensorManager) shakeDetector.contextRef.get().getSystemService("sensor");
                shakeDetector.sensorManager = sensorManager;
                if (sensorManager != null) {
                    shakeDetector.accelerometer = sensorManager.getDefaultSensor(1);
                }
                Sensor accelerometer = shakeDetector.accelerometer;
                if (accelerometer != null) {
                    shakeDetector.sensorManager.registerListener(shakeDetector, accelerometer, 1);
                }
            }
        }
        mainEvent.endStage("init-develop");

        // Both assignments store Class objects, not instances, on static fields.
        ce.e_2.b = Exo2PlayerManager.class;
        ww.a_2.a = ExoPlayerCacheManager.class;

        mainEvent.endStage("total-time");
        // Reuses the companion fetched for the privacy event, and logs once after "total-time"
        // closes.
        perfLogCompanion.getInstance().log(mainEvent);

        // Runs after the main event has been logged, so its time falls outside "total-time".
        LanguageUtils.init();
    }
}
