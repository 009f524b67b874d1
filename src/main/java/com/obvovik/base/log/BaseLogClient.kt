/*
 * Sends analytics events to Alibaba Cloud Log Service through an SLS LogProducerClient.
 * Construction builds the producer config from AppConfig2 credentials, using clientName() as both
 * logstore and topic. It also turns on disk persistence under the event-log cache dir, attaches
 * device and build tags, and then registers the instance in AnalyticsRegistry.clients under
 * clientName(). log() turns an AnalyticsEvent's non-null params into strings and passes them to
 * upload(), which queues one Log on the client. A subclass changes the target only by overriding
 * clientName().
 */
package com.obvovik.base.log

import analytics.AnalyticsEvent
import analytics.AnalyticsRegistry
import analytics.AnalyticsSink
import android.os.Build
import appengine.AppResources
import appconfig.AppConfig2
import diskcache.CacheDirUtils
import app.dispatch3.AppCallbackDispatcher
import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import app.dispatch2.DevModeChecker
import java.io.File

open class BaseLogClient : AnalyticsSink {
    companion object {
        /**
         * These device and environment values are read once per process and shared by every client
         * instance.
         */
        val envTag: String = DevModeChecker.getEnvTag()
        val model: String = Build.MODEL
        val release: String = Build.VERSION.RELEASE
        val sdkInt: String = Build.VERSION.SDK_INT.toString()

        val instance: BaseLogClient by lazy {
            BaseLogClient()
        }
    }

    val client: LogProducerClient
    val config: LogProducerConfig

    open fun clientName(): String {
        return "base-service"
    }

    init {
        val callback = AppCallbackDispatcher.SELECTOR_0
        val loaded = CacheDirUtils.getDiskCacheDir(AppResources.getAppContext(), "event-log", 1048576L)
        val project = AppConfig2.aliyunSlsProjectName
        // Each client name gets its own persistence path, for example <cache
        // dir>/<project>-app-performance, so subclasses never share buffer files.
        val cachePath = loaded.dir.toString() + File.separator + project + "-" + clientName()
        val producerConfig = LogProducerConfig(
            "https://ap-southeast-1.log.aliyuncs.com",
            project,
            clientName(),
            AppConfig2.aliyunSlsAccessKeyId,
            AppConfig2.aliyunSlsAccessKeySecret
        )
        config = producerConfig
        client = LogProducerClient(producerConfig, callback)

        producerConfig.setTopic(clientName())
        producerConfig.setPacketLogBytes(1048576)
        producerConfig.setPacketLogCount(1024)
        producerConfig.setPacketTimeout(3000)
        producerConfig.setMaxBufferLimit(67108864)
        producerConfig.setSendThreadCount(1)

        producerConfig.setPersistent(1)

        producerConfig.setPersistentFilePath(cachePath)
        producerConfig.setPersistentForceFlush(0)
        producerConfig.setPersistentMaxFileCount(10)
        producerConfig.setPersistentMaxFileSize(1048576)
        producerConfig.setPersistentMaxLogCount(65536)

        addTag("platform", "android")
        addTag("env", envTag)
        addTag("model", model)
        addTag("release", release)
        addTag("sdkInt", sdkInt)
        addTag("buildType", AppConfig2.buildChannel)
        addTag("version", "${AppConfig2.versionName}.${AppConfig2.versionCode}")

        // Register this client under its name
        val clients = AnalyticsRegistry.clients
        // The map is shared by all clients, and each one registers from its own constructor, so
        // access is synchronized. A second client with the same name replaces the first.
        synchronized(clients) {
            clients.put(clientName(), this)
        }
    }

    override fun log(logEvent: AnalyticsEvent) {
        val p = mutableMapOf<String, String>()
        // Null params are dropped instead of being sent. Every other value is sent as its
        // toString() result.
        logEvent.params.forEach { (key, value) ->
            if (value != null) {
                p[key] = value.toString()
            }
        }
        upload(p)
    }

    fun upload(map: Map<String, String>) {
        val event = Log()
        event.content.putAll(map)
        client.addLog(event)
    }

    fun addTag(key: String, value: String) {
        config.addTag(key, value)
    }
}
