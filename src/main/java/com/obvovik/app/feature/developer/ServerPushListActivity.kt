/*
 * Shows a developer-only list of server pushes held in ServerPushWatcher's cache. init reads the
 * cache's key list and value list once, and the adapter pairs them by index. Each key is parsed as
 * a time, and each value is treated as JSON text whose "key" field becomes the row title.
 * Long-pressing a row copies the raw value.
 */
package com.obvovik.app.feature.developer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.srain.cube.request.JsonData
import app.binding.ItemServerPushBinding
import app.binding.ServerPushListBinding
import app.dispatch2.DevModeChecker
import app.ui.ToolbarActivity
import java.text.SimpleDateFormat

class ServerPushListActivity : ToolbarActivity() {
    val viewBinding by lazy { ServerPushListBinding.inflate(layoutInflater) }
    var adapter: ServerPushAdapter? = null

    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)
        if (!DevModeChecker.isDevMode()) {
            finish()
        }

        setContentView(viewBinding.root)

        init()
    }

    fun init() {
        viewBinding.recyclerview.adapter = ServerPushAdapter(this).also {
            adapter = it
        }

        viewBinding.recyclerview.layoutManager = LinearLayoutManager(this)

        val cache = ServerPushWatcher.getCache()
        adapter?.also { a ->
            a.keys = cache.keyList()
            a.values = cache.valueList()
            a.notifyDataSetChanged()
        }

        initToolbar()
        setLightStatusBar()
        title = "ServerPush"
    }

    class ServerPushAdapter(val context: Context) :
        RecyclerView.Adapter<ServerPushAdapter.ServerPushViewHolder>() {
        var keys: List<String>? = null
        var values: List<String>? = null

        override fun onBindViewHolder(holder: ServerPushViewHolder, position: Int) {
           // A key that is not numeric makes toLong below throw.
           val key = keys?.get(position) ?: return
            val value = values?.get(position) ?: return

            val jsonData: JsonData = JsonData.create(value)

            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            // The title comes from the "key" field inside the JSON value, not from the cache key,
            // which only supplies the time.
            holder.binding.tvKey.text = jsonData.optString("key")
            // The key is the push's receive time in milliseconds
            holder.binding.tvTime.text = sdf.format(key.toLong())

            holder.binding.tvContent.text = value

            holder.binding.tvContent.setOnLongClickListener {
                val clipboard: ClipboardManager?
                clipboard = holder.binding.tvContent.context
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                if (clipboard == null) {
                    return@setOnLongClickListener false
                }

                // The raw cached value is copied unchanged, not the parsed fields.
                val clip = ClipData.newPlainText(null, value)
                clipboard.setPrimaryClip(clip)
                true
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerPushViewHolder {
            return ServerPushViewHolder(
                ItemServerPushBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
        }

        override fun getItemCount(): Int {
            // The row count comes from values only, so keys must be at least as long for every row
            // to bind.
            return values?.size ?: 0
        }

        inner class ServerPushViewHolder(val binding: ItemServerPushBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
