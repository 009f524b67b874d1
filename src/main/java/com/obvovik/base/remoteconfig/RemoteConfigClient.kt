/*
 * Application-wide holder for remote config, owning a RemoteConfigStore and a RemoteConfigRequest
 * built on it. initSync seeds the store from the disk cache entry under
 * RemoteConfigStore.CACHE_KEY and then sets localLoaded. refreshFromRemote starts the network
 * chain through NewReadFromRemoteHandler. getString reads the store's current data.
 */
package com.obvovik.base.remoteconfig

import android.content.Context
import diskcache.DiskCacheProvider
import com.srain.cube.request.JsonData
import component.ApplicationComponent
import configloader.RemoteConfigRequest
import configloader.RemoteConfigStore
import userdata.CacheManager
import userdata.UserData
import diskcache.DiskCache
import lifecycle.Resettable
import camera.Logger2
import app.net.JsonRequest

class RemoteConfigClient : ApplicationComponent, Resettable {


    val loader: RemoteConfigRequest
    val store: RemoteConfigStore


    /**
     * Volatile so that a value set by initSync is visible to other threads.
     */
    @Volatile
    var localLoaded: Boolean = false

    init {
        store = RemoteConfigStore()
        store.client = this
        loader = RemoteConfigRequest(store)
    }

    override fun initSync(context: Context) {
        val diskCacheProvider: DiskCacheProvider = CacheManager.getInstance().cache
        // A failed disk read leaves the config empty
        val content: String? = try {
            DiskCache(diskCacheProvider.openCache(), RemoteConfigStore.CACHE_KEY).readEntry()?.readString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val data: JsonData = JsonData.create(content)
        Logger2.debugf("ConfigLoader", "readFromLocal: %s", data)
        loader.store.update(data)
        localLoaded = true
    }

    fun getString(key: String): String {
        // Returns an empty string for a missing key, including before any config has loaded.
        return store.data.optString(key, "")
    }

    fun refreshFromRemote() {
        // Skips the fetch when the user is logged out or while loading is set. The handlers reset
        // loading when they are done.
        if (UserData.instance.isLoggedIn() && !loader.loading) {
            loader.loading = true
            val request = JsonRequest.forClass<JsonData>(JsonData::class.java)
            request.requestData.setRequestUrl(loader.configUrl)
            request.request.setRequestHandler(NewReadFromRemoteHandler(loader))
            request.enqueue()
        }
    }


    override fun clear() {

    }

    companion object {
        val instance by lazy {
            RemoteConfigClient()
        }
    }
}
