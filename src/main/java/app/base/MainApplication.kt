/*
 * Bootstraps the app's process-wide services when Android attaches and creates the application
 * object, and keeps a few of them updated afterwards. attachBaseContext installs multidex and
 * registers the application with BackendFactory. onCreate then runs in every process: it fills
 * static configuration holders, builds the image pipeline, opens MMKV and user data, configures
 * the IM SDK and runs a one-time preference migration. Only the main process continues on to
 * WebView, analytics, the job queue, common request headers, Adjust and screen adaptation. The
 * memory callbacks only log, except onTrimMemory, which also signals each listener in
 * lifecycleListeners.
 */
package app.base

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.WebView
import api.ApiConfig
import app.activity.tracker.ActivityTracker
import app.activity.tracker.AppForegroundState
import app.beauty2.BeautyKeys
import app.chat.MessageUtils
import app.dispatch2.AttributionListener
import app.dispatch2.DevModeChecker
import app.memory.MemoryCacheFactory
import app.startup.AppInitializer
import app.utils.FontScaleCallbacks
import app.utils.ScreenAdaptCallbacks
import app.utils.ScreenAdapter
import appconfig.AppConfig2
import appengine.BackendFactory
import appengine.Callback
import camera.Logger2
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.blankj.utilcode.util.Utils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.auth.LoginInfo
import com.srain.cube.request.JsonData
import com.tencent.mmkv.MMKV
import com.obvovik.app.common.config.HeaderConfig
import com.obvovik.app.feature.developer.DevelopHelper
import com.obvovik.cachewebviewlib.config.CacheExtensionConfig
import com.obvovik.config.AppConfig
import com.obvovik.im.client.proxy.nim.NimProxy
import common.CommonHeaderProvider
import common.ExecutorHolder
import credential.CredentialStore
import dataranger.TextFeatureExtractor
import diskcache.DiskCacheConfig
import executor.ExecutorRegistry
import executor.ThreadPoolSupplier
import fetcher.FetcherHolder
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier as DraweeControllerFactory
import fresco.ViewBindings
import frescolog.FrescoLogger
import giftjson.GiftJsonParsers
import giftparser.GiftParserHolder
import idle.IdleHandlers
import imageinit.ImageInitState
import imagepipeline.FrescoInitializer
import imagepipeline.ImagePipelineConfig
import imlogin.ImLoginCredentials
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.net.URLEncoder
import java.util.TimeZone
import java.util.regex.Pattern
import jobconfig.JobConfig
import joblog.LogFactory
import com.birbit.android.jobqueue.network.NetworkUtilImpl as JobNetworkMonitor
import com.birbit.android.jobqueue.DefaultQueueFactory as JobQueueFactory
import jobqueue.JobRunner
import com.birbit.android.jobqueue.timer.SystemTimer as JobTimer
import language.LanguageUtils
import logstore.LogRepository
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import net.quaranor.JobQueueManager
import prefkeys.PreferenceKeys
import process.ProcessInfo
import rtc.ServerConstants
import servertime.ServerTimeManager
import storage.NativeLoader
import supplier.FileSupplier
import threadpool.ThreadPool
import trace.TraceHelper
import analytics.AnalyticsTracker
import tracking.FirebaseTracker
import userdata.UserData
import webview.WebCacheConfig
import webview.WebResourceInterceptor
import webview.WebViewCreator

/**
 * Open so it can be subclassed, but its lifecycle overrides are final, so a subclass cannot skip
 * or reorder the setup.
 */
open class MainApplication : MultiDexApplication() {
  /**
   * These listeners are told through onDone whenever the system trims memory. The LinkedHashSet
   * keeps registration order for that loop and ignores an equal listener added twice.
   */
  val lifecycleListeners: LinkedHashSet<Callback> = LinkedHashSet()
  /**
   * Writes a debug line tagged cp-lifecycle with the runtime simple class name, the event and this
   * object's toString. Splitting "app.base.MainApplication" on dots and taking the last segment
   * gives "MainApplication"; a subclass logs its own name, because javaClass is the runtime class.
   */
  private fun logLifecycle(message: String) {
    val classPaths: Array<String> = this.javaClass.name.split("\\.".toRegex()).toTypedArray()
    Logger2.debug("cp-lifecycle",
        java.lang.String.format("%s %s %s", classPaths[classPaths.size - 1], message, this))
  }

  public override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
    // Runs right after super so that classes in secondary dex files can be loaded by the calls
    // that follow, on platforms that need it.
    MultiDex.install(this)
    // Registers this application as both the context provider and the event store provider of
    // BackendFactory; applyHeaderConfig later casts contextProvider back to Application.
    val backend: BackendFactory = BackendFactory.getInstance()
    backend.contextProvider = this
    backend.eventStoreProvider = this
    logLifecycle("attachBaseContext")
  }

  /**
   * A configuration change such as a new locale registers the application with BackendFactory
   * again and refreshes LanguageUtils.
   */
  final override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    logLifecycle("onConfigurationChanged")
    val backend: BackendFactory = BackendFactory.getInstance()
    backend.contextProvider = this
    backend.eventStoreProvider = this
    LanguageUtils.refresh()
  }

  final override fun onCreate() {
    super.onCreate()
    AppConfig2.devMode = DevModeChecker.isDevMode()
    val preServerHost: String = AppConfig.host()
    val devConfigHost: String = MessageUtils.getLaunchPrefs().getString("key_dev_mode_host", "")
    // The launch preference key_dev_mode_host replaces the configured host only while the dev-mode
    // check is true and the stored value is non-empty. For example, dev mode with a stored host H
    // gives H; otherwise AppConfig.host() is used. The choice is made before devMode is set to
    // false below.
    val serverHost: String =
        if (AppConfig2.devMode && !devConfigHost.isEmpty())
          devConfigHost
        else
          preServerHost
    AppConfig2.serverHost = serverHost
    AppConfig2.devMode = false
    AppConfig2.buildChannel = "release"
    AppConfig2.versionCode = 1275.toString()
    AppConfig2.versionName = "1.69.0"
    AppConfig2.appKey = AppConfig.appKey()
    AppConfig2.aliyunSlsAccessKeyId = AppConfig.aliyunSlsAccessKeyId()
    AppConfig2.aliyunSlsProjectName = AppConfig.aliyunSlsProjectName()
    AppConfig2.aliyunSlsAccessKeySecret = AppConfig.aliyunSlsAccessKeySecret()
    TextFeatureExtractor.debugMode = DevModeChecker.isDevMode()
    TextFeatureExtractor.dataRangerAppId = AppConfig.dataRangerAppId()
    TextFeatureExtractor.dataRangerReportUrl = AppConfig.dataRangerReportUrl()
    // ApiConfig.host takes AppConfig.host() directly, so it does not follow the dev-mode override
    // chosen for AppConfig2.serverHost.
    ApiConfig.host = AppConfig.host()
    ApiConfig.neteasePreMsgEnv = AppConfig.neteasePreMsgEnv()
    ApiConfig.neteaseProdMsgEnv = AppConfig.neteaseProdMsgEnv()
    ApiConfig.neteaseDevAppKey = AppConfig.neteaseDevAppKey()
    ApiConfig.neteaseQaAppKey = AppConfig.neteaseQaAppKey()
    ApiConfig.neteasePreAppKey = AppConfig.neteasePreAppKey()
    ApiConfig.neteaseProdAppKey = AppConfig.neteaseProdAppKey()
    ServerConstants.BYTEDANCE_DEV_RTC_APP_ID = AppConfig.bytedanceDevRtcAppId()
    ServerConstants.BYTEDANCE_QA_RTC_APP_ID = AppConfig.bytedanceQaRtcAppId()
    ServerConstants.BYTEDANCE_PRE_RTC_APP_ID = AppConfig.bytedancePreRtcAppId()
    ServerConstants.BYTEDANCE_PROD_RTC_APP_ID = AppConfig.bytedanceProdRtcAppId()
    ApiConfig.cosmosBeautyLicense = AppConfig.cosmosBeautyLicense()
    AppConfig2.debugFlag = DevModeChecker.isDevMode()
    logLifecycle("onCreate")
    GiftParserHolder.giftParser = GiftJsonParsers.defaultParser
    DevModeChecker.enabled = false
    DevModeChecker.envKey = AppConfig.envKey()
    Logger2.level = 2
    // Logger2 output goes to LogRepository's default sink and is silenced unless the dev-mode
    // check passes.
    Logger2.sink = LogRepository.DefaultSink
    Logger2.silent = !DevModeChecker.isDevMode()
    // Published before anything reads ProcessInfo.instance; the main-process check further down
    // depends on it.
    val processInfo: ProcessInfo = ProcessInfo(this)
    ProcessInfo.instance = processInfo
    val threadPool: ThreadPool = ExecutorHolder.threadPool
    val smallDiskCacheBuilder: DiskCacheConfig.Builder = DiskCacheConfig.Builder(this)
    smallDiskCacheBuilder.baseDirectoryPathSupplier = FileSupplier(getApplicationContext().getCacheDir())
    smallDiskCacheBuilder.diskCacheName = "frescoSmallDiskCache"
    // 128L * 1024 * 1024 is 134,217,728 bytes; the low and very low disk space limits are 64 MiB
    // and 24 MiB. The Long suffix keeps these products out of Int arithmetic.
    smallDiskCacheBuilder.maxCacheSize = 128L * 1024 * 1024
    smallDiskCacheBuilder.maxCacheSizeOnLowDiskSpace = 64L * 1024 * 1024
    smallDiskCacheBuilder.maxCacheSizeOnVeryLowDiskSpace = 24L * 1024 * 1024
    val smallDiskCacheConfig: DiskCacheConfig = DiskCacheConfig(smallDiskCacheBuilder)
    // The main cache uses the same directory and limits as the small-image cache, so its name is
    // what tells the two apart.
    val mainDiskCacheBuilder: DiskCacheConfig.Builder = DiskCacheConfig.Builder(this)
    mainDiskCacheBuilder.baseDirectoryPathSupplier = FileSupplier(getApplicationContext().getCacheDir())
    mainDiskCacheBuilder.diskCacheName = "frescoMainDiskCache"
    mainDiskCacheBuilder.maxCacheSize = 128L * 1024 * 1024
    mainDiskCacheBuilder.maxCacheSizeOnLowDiskSpace = 64L * 1024 * 1024
    mainDiskCacheBuilder.maxCacheSizeOnVeryLowDiskSpace = 24L * 1024 * 1024
    val diskCacheConfig: DiskCacheConfig = DiskCacheConfig(mainDiskCacheBuilder)
    // The shared thread pool is wrapped once and stored in ExecutorRegistry, so the pipeline below
    // and any other reader of the registry use the same executors.
    ExecutorRegistry.executorSupplier = ThreadPoolSupplier(threadPool)
    val builder: ImagePipelineConfig.Builder = ImagePipelineConfig.Builder(this)
    builder.executorSupplier = ExecutorRegistry.executorSupplier
    // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, halving decoded bitmap
    // memory at the cost of alpha. A 1000x1000 image takes about 2 MB instead of 4 MB.
    builder.bitmapConfig = Bitmap.Config.RGB_565
    builder.bitmapMemoryCacheParamsSupplier =
        MemoryCacheFactory(getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
    builder.smallImageDiskCacheConfig = smallDiskCacheConfig
    builder.mainDiskCacheConfig = diskCacheConfig
    builder.downsampleEnabled = true
    builder.networkFetcher = FetcherHolder.instance
    val imagePipelineConfig: ImagePipelineConfig = ImagePipelineConfig(builder)
    TraceHelper.flush()
    // If the flag is already set, only a warning is logged; otherwise it is set. Initialization
    // continues in both cases.
    if (ViewBindings.isInitialized) {
      FrescoLogger.warn(ViewBindings::class.java,
          "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!")
    } else {
      ViewBindings.isInitialized = true
    }
    ImageInitState.initialized = true
    // The reporter is read under the FrescoLogger class lock. A non-null reporter means native
    // code loading was already arranged, so the reflective step is skipped.
    val nativeLoaderReady: Boolean = synchronized(FrescoLogger::class.java) {
      FrescoLogger.reporter != null
    }
    if (!nativeLoaderReady) {
      TraceHelper.flush()
      try {
        // NativeCodeInitializer.init(Context) is called reflectively as a static method. Any of
        // the four caught failures installs a DevModeChecker as the reporter instead, so startup
        // carries on, and the finally flush runs on both success and failure.
        NativeCodeInitializer::class.java.getMethod("init", Context::class.java).invoke(null, this)
      } catch (e: ClassNotFoundException) {
        // Class might not be linked in
        FrescoLogger.setReporter(DevModeChecker())
      } catch (e: IllegalAccessException) {
        FrescoLogger.setReporter(DevModeChecker())
      } catch (e: InvocationTargetException) {
        FrescoLogger.setReporter(DevModeChecker())
      } catch (e: NoSuchMethodException) {
        FrescoLogger.setReporter(DevModeChecker())
      } finally {
        TraceHelper.flush()
      }
    }
    val applicationContext: Context = getApplicationContext()
    // The pipeline starts only after its config and the native-code step are in place. The Drawee
    // controller factory is then built from the application context and handed to SimpleDraweeView
    // before any such view is inflated.
    FrescoInitializer.initialize(imagePipelineConfig)
    TraceHelper.flush()
    ViewBindings.controllerFactory = DraweeControllerFactory(applicationContext)
    SimpleDraweeView.initialize(ViewBindings.controllerFactory)
    TraceHelper.flush()
    TraceHelper.flush()
    // MMKV must be initialized before defaultMMKV() is called further down.
    MMKV.initialize(this)
    val userData: UserData = UserData.instance
    // A missing id becomes an empty string, which only logs a warning; loading then continues with
    // no user.
    userData.uid = MessageUtils.getBasicPrefs().getString("key_user_id", "")
    Logger2.infof("===>UserData", "initiateSyncInMultiProcess: %s", userData.uid)
    if (TextUtils.isEmpty(userData.uid)) {
      Logger2.warn("===>UserData", "uid is not found")
    }
    // The key-value store is loaded from its database first, so the token_info lookup sees
    // persisted data.
    userData.kvStore.loadFromDatabase()
    val tokenData: JsonData = userData.kvStore.getJsonData("token_info")
    Logger2.infof("===>UserData", "initiateSyncInMultiProcess getToken")
    userData.tokenInfo.update(tokenData)
    val credentials: ImLoginCredentials = CredentialStore.getCredentials("nim")
    // With no stored nim credentials, LoginInfo stays null, so NIMClient is configured without an
    // account to log in automatically, and a warning is logged.
    val info: LoginInfo? = if (credentials.isEmpty()) null
    else LoginInfo(credentials.account, credentials.token, NimProxy.appKey)
    if (credentials.isEmpty()) {
      Logger2.warnf("==>lib-im", "%s auto login error because token empty", "nim")
    }
    val options: SDKOptions = SDKOptions()
    options.appKey = NimProxy.appKey
    // disableAwake is true on API 24 and later and false below.
    options.disableAwake = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    // The SDK data lives under the NativeLoader storage root plus IM and nim, joined with the
    // platform separator, giving root + "/IM/nim" on Android.
    options.sdkStorageRootPath =
        NativeLoader.getStoragePath(this, true) + File.separator + "IM" + File.separator + "nim"
    options.enableForegroundService = true
    options.sessionReadAck = true
    NIMClient.config(this, info, options)
    val config: MMKV = MMKV.defaultMMKV()!!
    // The completion flag is written and committed before the copy, so the migration is attempted
    // only once per MMKV store. If no user is logged in at that moment, nothing is copied and the
    // prefixes stay as they were.
    if (!config.getBoolean("key_migrate_config_completed", false)) {
      config.putBoolean("key_migrate_config_completed", true)
      config.commit()
      // copy the old global keys into per-user keys
      if (UserData.instance.isLoggedIn()) {
        // Each existing global key is copied to the same key with "_" plus the uid appended. For
        // example, uid 42 turns key K into K_42; the old keys are left in place.
        val userPrefix: String = "_" + UserData.instance.uid
        val oldBoolKeys: Array<String> = arrayOf(PreferenceKeys.MmkvKeys.keyFirstLaunch,
            PreferenceKeys.MmkvKeys.keySecondLaunch, BeautyKeys.statusCloseKey,
            BeautyKeys.parameterChangedKey)
        for (i: Int in oldBoolKeys.indices) {
          val key: String = oldBoolKeys[i]
          if (config.containsKey(key)) {
            config.putBoolean(key.plus(userPrefix), config.getBoolean(key, false))
          }
        }
        val oldFloatKeys: Array<String> = arrayOf(BeautyKeys.whiteKey, BeautyKeys.ruddyKey,
            BeautyKeys.bigEyeKey, BeautyKeys.faceThinKey, BeautyKeys.skinSmoothKey)
        for (i: Int in oldFloatKeys.indices) {
          val key: String = oldFloatKeys[i]
          // The 0.0f default never applies here, because containsKey has already confirmed the key
          // exists.
          if (config.containsKey(key)) {
            config.putFloat(key.plus(userPrefix), config.getFloat(key, 0.0f))
          }
        }
        config.commit()
        // The same suffix is set on PreferenceKeys and BeautyKeys, so later per-user reads build
        // the keys written above.
        PreferenceKeys.userPrefix = userPrefix
        BeautyKeys.keySuffix = userPrefix
      }
    }
    val processInfo2: ProcessInfo = ProcessInfo.instance
    // Other processes stop here after the shared setup above; everything below runs only in the
    // main process.
    if (!processInfo2.isMainProcess) {
      Logger2.infof("BaseApplication", "is not main process, finish initialization: %s",
          processInfo2.processName)
      return
    }
    // Mark - 以下业务代码无需在子进程进行初始化
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // On API 28 and later, the current process name is found by matching this pid among the
      // running app processes. Any exception is printed and leaves the name null.
      var processName: String? = null
      try {
        val manager: ActivityManager? = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        if (manager != null) {
          for (info2: ActivityManager.RunningAppProcessInfo in manager.getRunningAppProcesses()) {
            if (info2.pid == android.os.Process.myPid()) {
              processName = info2.processName
              break
            }
          }
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
      // When the name differs from the package name, WebView gets a per-process data directory
      // suffix. The platform requires this call before any WebView is used in the process and
      // throws otherwise; the catch absorbs that.
      if (this.getApplicationContext().getPackageName() != processName) {
        try {
          WebView.setDataDirectorySuffix(processName!!)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
    WebViewCreator.context = this
    // While fewer than 10 WebViews are cached, a preloader is queued as an idle handler on this
    // thread's looper, so it runs only when the message queue has nothing else to do.
    if (WebViewCreator.webViewCache.size < 10) {
      Looper.myQueue().addIdleHandler(IdleHandlers.webViewPreloader)
    }
    val extensionConfig: CacheExtensionConfig = CacheExtensionConfig()
    val interceptor: WebResourceInterceptor = WebResourceInterceptor.Holder.instance
    val cacheConfig: WebCacheConfig.Builder = WebCacheConfig.Builder(this)
    cacheConfig.extensionConfig = extensionConfig
    // The web resource interceptor gets a cache config built with a default CacheExtensionConfig.
    interceptor.cacheConfig = WebCacheConfig(cacheConfig)
    val tracker: AnalyticsTracker = AnalyticsTracker.getInstance()
    tracker.appContext = this.getApplicationContext()
    tracker.delegate = FirebaseTracker(this.getApplicationContext())
    // Stores the elapsed time at startup as ServerTimeManager's baseline; elapsedRealtime keeps
    // counting through deep sleep and is not changed by wall-clock edits.
    ServerTimeManager.getInstance().baseElapsedRealtime = SystemClock.elapsedRealtime()
    // Registered during creation so these trackers see every activity that starts afterwards.
    this.registerActivityLifecycleCallbacks(AppForegroundState.instance)
    this.registerActivityLifecycleCallbacks(ActivityTracker())
    val jobContext: Context = this.getApplicationContext()
    val jobQueueManager: JobQueueManager = JobQueueManager.getInstance()
    // The job runner is built and assigned while holding the manager's lock, so a reader
    // synchronizing on the same manager never sees a half-set jobManager.
    synchronized(jobQueueManager) {
      val logger: LogFactory = LogFactory()
      Pattern.compile("^([A-Za-z]|[0-9]|_|-)+$")
      val jobConfig: JobConfig = JobConfig()
      jobConfig.appContext = jobContext.getApplicationContext()
      jobConfig.logger = logger
      // Consumers range from 3 to 6, with a load factor of 3 and a keep-alive of 30.
      jobConfig.minConsumerCount = 3
      jobConfig.maxConsumerCount = 6
      jobConfig.loadFactor = 3
      jobConfig.consumerKeepAlive = 30
      // Defaults are supplied only for components the config left null: a default queue factory, a
      // network monitor on the application context and a system timer.
      if (jobConfig.queueFactory == null) {
        jobConfig.queueFactory = JobQueueFactory()
      }
      if (jobConfig.networkMonitor == null) {
        val monitorContext: Context = jobConfig.appContext
        jobConfig.networkMonitor = JobNetworkMonitor(monitorContext)
      }
      if (jobConfig.timer == null) {
        jobConfig.timer = JobTimer()
      }
      jobQueueManager.jobManager = JobRunner(jobConfig)
    }
    // Runs after the analytics tracker has received its context, because the Device-Pixels header
    // reads tracker.appContext.
    applyHeaderConfig()
    AppInitializer.init(this)
    val adjustId: String = AppConfig.adjustId()
    // The environment and the log level both follow isProduction: production with logging
    // suppressed, or sandbox with verbose logs.
    val environment: String = if (DevModeChecker.isProduction())
      AdjustConfig.ENVIRONMENT_PRODUCTION
    else
      AdjustConfig.ENVIRONMENT_SANDBOX
    val config2: AdjustConfig = AdjustConfig(this, adjustId, environment)
    config2.setProcessName("com.example.app")
    // The analytics device id becomes Adjust's external device id, and delayStart 1.5 holds back
    // the first session by that many seconds.
    config2.setExternalDeviceId(AnalyticsTracker.getInstance().deviceId)
    config2.delayStart = 1.5
    config2.setOnAttributionChangedListener(AttributionListener.instance)
    if (DevModeChecker.isProduction()) {
      config2.setLogLevel(LogLevel.SUPRESS)
    } else {
      config2.setLogLevel(LogLevel.VERBOSE)
    }
    Adjust.onCreate(config2)
    val dm: DisplayMetrics = this.getResources().getDisplayMetrics()
    //设置适配的信息
    if (ScreenAdapter.matchInfo == null) {
      val matchInfo: ScreenAdapter.MatchInfo = ScreenAdapter.MatchInfo()
      ScreenAdapter.matchInfo = matchInfo
      matchInfo.screenWidth = dm.widthPixels
      matchInfo.screenHeight = dm.heightPixels
      matchInfo.appDensity = dm.density
      matchInfo.appDensityDpi = dm.densityDpi.toFloat()
      matchInfo.appScaledDensity = dm.scaledDensity
      matchInfo.appXdpi = dm.xdpi
    }
    //注册字体变化监听
    this.registerComponentCallbacks(FontScaleCallbacks(this))
    //设置基准值
    ScreenAdapter.baseMetric = 812.0f
    //设置适配的方向
    ScreenAdapter.orientation = Configuration.ORIENTATION_PORTRAIT
    //注册生命周期的回调
    if (ScreenAdapter.lifecycleCallbacks == null) {
      val adaptCallbacks: ScreenAdaptCallbacks = ScreenAdaptCallbacks()
      ScreenAdapter.lifecycleCallbacks = adaptCallbacks
      this.registerActivityLifecycleCallbacks(adaptCallbacks)
    }
  }

  final override fun onLowMemory() {
    super.onLowMemory()
    logLifecycle("onLowMemory")
  }

  final override fun onTerminate() {
    super.onTerminate()
    logLifecycle("onTerminate")
  }

  final override fun onTrimMemory(level: Int) {
    super.onTrimMemory(level)
    logLifecycle("onTrimMemory")
    // Every trim level triggers onDone on each listener; the level itself is not passed on.
    for (listener: Callback in lifecycleListeners) {
      listener.onDone()
    }
  }

  /**
   * Collects device, app and network facts as common headers. Some values can be null, such as
   * carrier-name when no SIM operator is found.
   */
  private fun applyHeaderConfig() {
    val provider: CommonHeaderProvider = CommonHeaderProvider.getInstance()
    var simOperator: String? = null
    try {
      // BackendFactory.contextProvider was set to this in attachBaseContext, so the cast succeeds;
      // any exception during the lookup leaves simOperator null.
      val context: Application = BackendFactory.getInstance().contextProvider as Application
      val telManager: TelephonyManager =
          context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
      if (!TextUtils.isEmpty(telManager.getSimOperator())) {
        val application: Application =
            BackendFactory.getInstance().contextProvider as Application
        val manager: TelephonyManager =
            application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        simOperator = manager.getSimOperator()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    val simOperatorByMnc: String? = DevelopHelper.getString("KEY_MOBILE_COUNTRY_CODE")
    // In dev mode, a non-empty KEY_MOBILE_COUNTRY_CODE value from DevelopHelper replaces the real
    // operator code.
    if (DevModeChecker.isDevMode() && simOperatorByMnc != null && !simOperatorByMnc.isEmpty()) {
      simOperator = simOperatorByMnc
    }
    provider.addHeader("App-Key", AppConfig.appKey())
    provider.addHeader("Platform", "android")
    provider.addHeader("Brand-Channel", "polaris")
    provider.addHeader("Version-Code", 1275)
    provider.addHeader("Version-Name", "1.69.0")
    val channel: String? = AnalyticsTracker.getInstance().channelId
    // A missing channel id is sent as "default".
    provider.addHeader("App-Channel", channel ?: "default")
    provider.addHeader("User-Agent", HeaderConfig.userAgent)
    //灰度环境标记 header
    val envMark: String? = URLEncoder.encode(
        MessageUtils.getBasicPrefs().getString("key_dev_mode_optional_header", ""))
    provider.addHeader("ali-env-mark", envMark)
    //上传carrier-name
    provider.addHeader("carrier-name", simOperator)
    //判断用户是否开了代理
    var isOpenProxy: Boolean = false
    // A proxy counts as open when both proxy system properties are set. Otherwise the flag is set
    // by a connected or connecting network of type TYPE_VPN on API 28+ or TYPE_MOBILE_DUN below
    // it; a null NetworkInfo counts as not connected.
    if (System.getProperty("http.proxyHost") != null && System.getProperty("http.proxyPort") != null) {
      isOpenProxy = true
    } else {
      val connectivityManager: ConnectivityManager =
          Utils.getApp().getSystemService("connectivity") as ConnectivityManager
      val connected: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN)?.isConnectedOrConnecting() == true
      else
        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_DUN)?.isConnectedOrConnecting() == true
      if (connected) {
        isOpenProxy = true
      }
    }
    provider.addHeader("open-proxy", isOpenProxy)
    //添加时区信息
    var timeZone: String? = ""
    try {
      // If reading the default zone fails, the header is sent as an empty string.
      timeZone = TimeZone.getDefault().getID()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    provider.addHeader("User-Time-Zone", timeZone)
    val deviceBrand: String = Build.BRAND
    provider.addHeader("Device-Brand", deviceBrand)
    val deviceModel: String = Build.MODEL
    provider.addHeader("Device-Model", deviceModel)
    val osVersion: String = Build.VERSION.RELEASE
    provider.addHeader("os-version", osVersion)
    val tracker: AnalyticsTracker = AnalyticsTracker.getInstance()
    // Computed once under the tracker lock and cached on the tracker; a 1080x2400 portrait display
    // yields "2400*1080". getRealMetrics includes the system bars, unlike getMetrics.
    val deviceRatio: String? = synchronized(tracker) {
      // cached as "height*width" of the real display size
      if (tracker.devicePixels == null) {
        val windowManager: WindowManager =
            (tracker.appContext as Context).getSystemService("window") as WindowManager
        val metrics: DisplayMetrics = DisplayMetrics()
        windowManager.getDefaultDisplay().getRealMetrics(metrics)
        tracker.devicePixels = "${metrics.heightPixels}*${metrics.widthPixels}"
      }
      tracker.devicePixels as String?
    }
    provider.addHeader("Device-Pixels", deviceRatio)
  }

  companion object {
    @JvmField
    val DEFAULT_VALUE: Int = 0
  }
}
