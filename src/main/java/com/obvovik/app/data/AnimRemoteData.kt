/*
 * Builds a name-keyed table of animation items, either from the dynamic-resources answer or from
 * the copy stored in MMKV, and plays a gift's item in one of two views. parseAnswer stores a
 * non-empty list together with its version; an empty list falls back to the stored copy. VAP items
 * go through download, which reuses a cached file or else writes an .mp4 named by a hash of its
 * url. Both play paths post their result to the main thread and start a view only while the
 * lifecycle is at least STARTED. playGift wraps play with listeners that turn the first end,
 * failure or refusal into a single onFinished.
 */
package com.obvovik.app.data

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import app.request.OriginDataCallback
import appengine.AppResources
import apiurls.ApiUrls
import camera.Logger2
import com.obvovik.app.feature.gift.model.NormalGift
import com.obvovik.net.request.RequestWithJsonDataReturn
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.tencent.mmkv.MMKV
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import io.reactivex.SingleEmitter
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Gift animations described by the server's dynamic resources ("/dynamic-resource/get"): one item
 * per gift key, an SVGA movie or a VAP mp4. The list is kept in MMKV with its version, so the
 * server only sends it again when it changed. VAP files are downloaded to the cache directory
 * (preload does it ahead of time); SVGA movies are decoded from their url when played.
 */
object AnimRemoteData {
    private const val TAG = "AnimRemoteData"
    /**
     * preload sends the stored version as the dynamicVersion query value. Only parseAnswer writes
     * these keys, and it writes both together with a non-empty list, so the stored version belongs
     * to the stored list.
     */
    private const val KEY_VERSION = "key_dynamic_res_version"
    private const val KEY_LIST = "key_dynamic_res_list"

    /**
     * A single parser on the app context, shared by every SVGA play call.
     */
    @JvmField
    val svgaParser = SVGAParser(AppResources.getAppContext())

    /** Downloaded animation files by item name. */
    @JvmField
    val cache: MutableMap<String, AnimKey> = ConcurrentHashMap()

    /**
     * Entries are added or replaced only by remember and are never removed, so a name missing from
     * a newer list keeps its older item.
     */
    private val items: MutableMap<String, Item> = ConcurrentHashMap()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Created on the first download, so code that never downloads never builds a client.
     */
    private val http by lazy { OkHttpClient() }

    /** One animation of the dynamic resources. */
    class Item(data: JsonData) {
        @JvmField
        val name: String = data.optString("name")
        @JvmField
        val type: String = data.optString("type")
        @JvmField
        val url: String = data.optString("url")
        @JvmField
        val secondaryUrl: String = data.optString("secondaryUrl")
        @JvmField
        val remoteName: String? = data.optString("remoteName")

        /**
         * Case is ignored. For example, type "svga" with url "a.MP4" counts as VAP. Every other
         * item is played as SVGA.
         */
        val isVap: Boolean
            get() = type.equals("vap", true) || type.equals("mp4", true) || url.endsWith(".mp4", true)
    }

    /** A downloaded animation file (null until the download finished). */
    class AnimKey(val key: String, val url: String, val file: File?) {
        override fun toString(): String = "AnimKey(key=$key, url=$url, file=$file)"
    }

    /**
     * Reads the dynamic resources answer into items (an answer without a list means the stored
     * one is still current) and hands them to the emitter.
     */
    class ResponseHandler(private val emitter: SingleEmitter<List<Item>>?) :
        OriginDataCallback<List<Item>, JsonData> {
        /**
         * Runs parseAnswer here, so the list is stored and remembered before onRequestFinish sees
         * the result.
         */
        override fun processOriginData(originData: JsonData): List<Item> = parseAnswer(originData)

        override fun onRequestFinish(result: List<Item>) {
            // preload passes a null emitter, so nothing is emitted on that path.
            emitter?.onSuccess(result)
        }

        override fun onRequestFail(failData: FailData) {
            // A failure with no exception of its own still fails the single, using a generic
            // IllegalStateException.
            emitter?.onError(failData.exception ?: IllegalStateException("dynamic resources failed"))
        }
    }

    private fun parseAnswer(answer: JsonData): List<Item> {
        val data = answer.optJson("data")
        val list = data.optJson("list")
        val mmkv = MMKV.defaultMMKV()
        // An empty list leaves the stored list and version untouched, and the answer comes from
        // the stored copy.
        if (list.length() > 0) {
            mmkv?.putString(KEY_LIST, list.rawData.toString())
            mmkv?.putString(KEY_VERSION, data.optString("version"))
            return remember(list)
        }
        return loadSaved()
    }

    private fun loadSaved(): List<Item> {
        // When nothing is stored, this returns the items already in memory, which may be none.
        val saved = MMKV.defaultMMKV()?.getString(KEY_LIST, null) ?: return items.values.toList()
        return remember(JsonData.create(saved))
    }

    private fun remember(list: JsonData): List<Item> {
        // Items without a name are dropped because the name is the lookup key. If two items share
        // a name, the later one replaces the earlier one in the map, but both stay in the returned
        // list.
        val parsed = list.toList().map { Item(it) }.filter { it.name.isNotEmpty() }
        parsed.forEach { items[it.name] = it }
        return parsed
    }

    /** Fetches the list and downloads the VAP files not cached yet. Blocks: call it off the main thread. */
    @JvmStatic
    fun preload() {
        val request = RequestWithJsonDataReturn<List<Item>>()
        request.requestData.setRequestUrl(ApiUrls.dynamicResourceUrl)
        request.requestData.addQueryData("dynamicVersion", MMKV.defaultMMKV()?.getString(KEY_VERSION, "") ?: "")
        request.setRequestHandler(ResponseHandler(null))
        // If requestSync returns null, the stored list is used instead, so a failed fetch still
        // downloads files for the last known list.
        val list = request.requestSync() ?: loadSaved()
        for (item in list) {
            if (item.isVap) {
                // Each failed download is logged and skipped, so one bad file does not stop the
                // rest.
                try {
                    download(item)
                } catch (e: Exception) {
                    Logger2.warn(TAG, "download ${item.name} failed: $e")
                }
            }
        }
    }

    /**
     * A cached entry counts only while its file exists, is non-empty and came from the item's
     * current url. A changed url therefore forces a new download.
     */
    private fun cachedFile(item: Item): File? =
        cache[item.name]?.file?.takeIf { it.exists() && it.length() > 0 && cache[item.name]?.url == item.url }

    /** The item's file, downloaded first when needed. Blocks. */
    private fun download(item: Item): File {
        cachedFile(item)?.let { return it }
        val dir = File(AppResources.getAppContext().cacheDir, "anim")
        dir.mkdirs()
        // The file name is the MD5 hex of the url. The same url always maps to the same file, so a
        // file already on disk is reused without a request even after the in-memory cache is
        // empty.
        val target = File(dir, md5(item.url) + ".mp4")
        if (!target.exists() || target.length() == 0L) {
            // The body is copied into a .tmp file and renamed only after the copy completes, so an
            // interrupted download never leaves a partial target that the length check would
            // accept.
            val tmp = File(dir, target.name + ".tmp")
            http.newCall(Request.Builder().url(item.url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    throw IllegalStateException("HTTP ${response.code} for ${item.url}")
                }
                tmp.outputStream().use { out -> body.byteStream().use { it.copyTo(out) } }
            }
            if (!tmp.renameTo(target)) {
                tmp.delete()
                throw IllegalStateException("cannot store ${target.path}")
            }
        }
        // Recording the file under the item name lets the next call return it through cachedFile.
        cache[item.name] = AnimKey(item.name, item.url, target)
        return target
    }

    /**
     * Each of the 16 digest bytes becomes two lowercase hex digits, giving a 32-character name.
     */
    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun findItem(key: String?): Item? {
        if (key.isNullOrEmpty()) return null
        // A lookup before any fetch loads the stored list first, so gifts can play after a restart
        // without a request.
        if (items.isEmpty()) loadSaved()
        return items[key]
    }

    /**
     * Starts the gift's animation in the matching view; callback tells (on the main thread)
     * whether it started. The views' own listeners report its end.
     */
    @JvmStatic
    fun playGiftAnim(
        vapView: AnimView, svgaView: SVGAImageView, gift: NormalGift, lifecycle: Lifecycle,
        callback: (Boolean) -> Unit
    ) {
        play(vapView, svgaView, findItem(gift.giftKey), lifecycle, callback)
    }

    /** Plays the gift's animation and calls onFinished (main thread) once it ended or could not play. */
    @JvmStatic
    fun playGift(
        vapView: AnimView, svgaView: SVGAImageView, gift: NormalGift, lifecycle: Lifecycle,
        onFinished: () -> Unit
    ) {
        val done = AtomicBoolean(false)
        // done lets finish act only once, however many listeners fire. For example,
        // onVideoComplete followed by onVideoDestroy gives one onFinished.
        val finish = {
            if (done.compareAndSet(false, true)) {
                mainHandler.post {
                    vapView.visibility = View.GONE
                    svgaView.visibility = View.GONE
                    onFinished()
                }
            }
        }
        // Assigning callback replaces any earlier callback on this view.
        svgaView.callback = object : SVGACallback {
            override fun onPause() {}
            override fun onFinished() = finish()
            override fun onRepeat() {}
            override fun onStep(frame: Int, percentage: Double) {}
        }
        vapView.setAnimListener(object : IAnimListener {
            override fun onFailed(errorType: Int, errorMsg: String?) = finish()
            override fun onVideoComplete() = finish()
            override fun onVideoDestroy() = finish()
            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}
            override fun onVideoStart() {}
        })
        // If play refuses (no item, a failed download or a stopped lifecycle), that also ends
        // through finish, so onFinished comes even when no view started.
        play(vapView, svgaView, findItem(gift.giftKey), lifecycle) { started -> if (!started) finish() }
    }

    private fun play(
        vapView: AnimView, svgaView: SVGAImageView, item: Item?, lifecycle: Lifecycle,
        callback: (Boolean) -> Unit
    ) {
        // The false result is posted rather than returned directly, so the callback runs on the
        // main thread like every other outcome.
        if (item == null || item.url.isEmpty()) {
            Logger2.debugf(TAG, "no animation for gift")
            mainHandler.post { callback(false) }
            return
        }
        // This check runs when the result is posted, not now, because a download or decode may
        // finish after the screen stopped.
        val active = { lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
        if (item.isVap) {
            // download blocks on the network, so it runs on a new thread and only the view work is
            // posted back.
            Thread({
                val file = try {
                    download(item)
                } catch (e: Exception) {
                    Logger2.warn(TAG, "download ${item.name} failed: $e")
                    null
                }
                mainHandler.post {
                    if (file == null || !active()) {
                        callback(false)
                    } else {
                        // The other view is hidden first, so only one animation view is visible.
                        svgaView.visibility = View.GONE
                        vapView.visibility = View.VISIBLE
                        vapView.startPlay(file)
                        callback(true)
                    }
                }
            }, "anim-download").start()
            return
        }
        // A url that java.net.URL rejects reports false instead of throwing.
        val url = try {
            URL(item.url)
        } catch (e: Exception) {
            mainHandler.post { callback(false) }
            return
        }
        SVGAParser.h(svgaParser, url, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // The lifecycle is checked again on the main thread before the SVGA view is shown
                // and started.
                mainHandler.post {
                    if (!active()) {
                        callback(false)
                    } else {
                        vapView.visibility = View.GONE
                        svgaView.visibility = View.VISIBLE
                        svgaView.setVideoItem(videoItem)
                        svgaView.startAnimation()
                        callback(true)
                    }
                }
            }

            override fun onError(error: Throwable) {
                Logger2.warn(TAG, "svga ${item.name} failed: $error")
                mainHandler.post { callback(false) }
            }
        })
    }
}
