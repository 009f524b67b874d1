/*
 * Starts the app at process launch, and returns at once when the engine is already in state 2 or
 * 3. It then initializes MMKV and the NIM SDK on the calling thread, timing both, and runs a
 * multi-process task on the init pool. Next it registers a fixed list of components with AppEngine
 * by the interfaces each one implements. Finally it moves the engine to state 2, runs its sync
 * init on this thread and hands the rest to EngineInitTask. Registration needs the engine in state
 * 1, so init must be called before the engine leaves it.
 */
package app.startup

import app.base.MainApplication
import android.app.Application
import app.dispatch2.DefaultLogSink
import app.dispatch4.DispatchTask
import app.newtip.NewTipManager
import app.util.MultiProcessInitTask
import appengine.AppEngine
import appengine.Callback
import appengine.EngineInitTask
import camera.Logger2
import com.netease.nimlib.sdk.NIMClient
import com.tencent.mmkv.MMKV
import com.obvovik.app.data.AppConfig2
import com.obvovik.app.data.AppStateData
import com.obvovik.base.log.AppPerformanceLogClient
import com.obvovik.base.remoteconfig.RemoteConfigClient
import deviceinfo.DeviceInfoComponent
import component.ApplicationComponent
import component.AsyncComponent
import component.ForegroundComponent
import config.GlobalConfig
import apiurls.ApiUrls
import thread.pool.ThreadPools
import userdata.CacheManager
import analytics.AnalyticsEvent
import java.util.concurrent.atomic.AtomicInteger

object AppInitializer {

    @JvmField
    val instance: AppInitializer? = null
    @JvmField
    val initCounter = AtomicInteger(0)

    /**
     * Once the Application is initialized, initialize the configuration of all third-party libraries in this class.
     */
    @JvmStatic
    fun init(application: Application) {
        val engine = AppEngine.getInstance()
        // States 2 and 3 mean the engine has started; they are checked again under the engine lock
        // before starting.
        if (engine.state == 2 || engine.state == 3) {
            // Engine already started
            return
        }
        val context = application.applicationContext

        // 初始化多进程内容
        val multiProcessInitTask = MultiProcessInitTask(context)
        // The MMKV and NIM timings are nested inside total-time, and all three are logged as one
        // event.
        val event = AnalyticsEvent("init-multi-process")
        event.start("total-time")
        event.start("init-mmkv")
        MMKV.initialize(context)
        event.end("init-mmkv")

        // IM
        event.start("init-nim")
        NIMClient.initSDK()
        event.end("init-nim")
        event.end("total-time")
        AppPerformanceLogClient.instance.log(event)

        // 后台方式启动初始化进程
        ThreadPools.executeInit(DispatchTask(
                multiProcessInitTask, context, 13))

        // 设置log工具类
        GlobalConfig.logEnabled = true
        GlobalConfig.logSink = DefaultLogSink()

        // 初始化组件，并添加到AppEngine中进行管理
        val baseApplication = application as? MainApplication
        // When the application is not a MainApplication, baseApplication is null and Callback
        // components are not added as lifecycle listeners.
        val components: MutableList<Any?> = ArrayList()
        components.add(CacheManager.getInstance())

        val rc = RemoteConfigClient.Companion
        val remoteConfigsUrl = ApiUrls.REMOTE_CONFIG_GET_REMOTE_CONFIGS
        val ossInfoUrl = ApiUrls.REMOTE_CONFIG_GET_OSS_INFO
        // Both loader URLs are set before the client is added to the component list.
        rc.instance.loader.remoteConfigsUrl = remoteConfigsUrl
        rc.instance.loader.ossInfoUrl = ossInfoUrl
        components.add(rc.instance)
        components.add(com.obvovik.app.app.AppInitializer(application))
        components.add(AppConfig2.getInstance())
        components.add(AppStateData.instance)
        components.add(NewTipManager.instance)
        components.add(DeviceInfoComponent())

        // Components can only be registered while the engine is in its init state (1)
        for (component in components) {
            // A component that implements several interfaces goes into each matching list. Each
            // add re-checks state 1 under the engine lock and throws IllegalStateException
            // otherwise, leaving earlier components registered.
            if (component is ApplicationComponent) {
                synchronized(engine) {
                    if (engine.state != 1) {
                        throw IllegalStateException("You can not add component when the state is not STATE_INIT: $component")
                    }
                    engine.syncInitializers.add(component)
                }
            }
            if (component is AsyncComponent) {
                synchronized(engine) {
                    if (engine.state != 1) {
                        throw IllegalStateException("You can not add component when the state is not STATE_INIT: $component")
                    }
                    engine.asyncInitializers.add(component)
                }
            }
            if (component is ForegroundComponent) {
                synchronized(engine) {
                    if (engine.state != 1) {
                        throw IllegalStateException("You can not add component when the state is not STATE_INIT: $component")
                    }
                    engine.oneWayInitializers.add(component)
                }
            }
            if (baseApplication != null && component is Callback) {
                baseApplication.lifecycleListeners.add(component as Callback)
            }
        }

        // Start the engine: sync init on this thread, the rest in the background
        synchronized(engine) {
            val currentState = engine.state
            if (currentState != 2 && currentState != 3) {
                Logger2.info("AppEngine", "start")
                // State 2 is set before initSync, so an init call made again during initSync
                // returns at the first check.
                engine.state = 2
                val initEvent = AnalyticsEvent("init")
                initEvent.start("init-sync")
                engine.initSync(application)
                initEvent.end("init-sync")
                // initEvent, with init-sync already timed, is handed to the background task.
                ThreadPools.executeInit(EngineInitTask(engine, initEvent, application))
            }
        }
    }
}
