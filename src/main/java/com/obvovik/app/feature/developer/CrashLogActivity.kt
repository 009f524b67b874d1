/*
 * Shows the crash log files as a list and opens a tapped one in a dialog. On create, the page
 * starts a background DevelopTask for the list. The adapter's logs hold the rows, and refresh
 * redraws them. A tap reads the file on its own thread, then posts the text to handler, which
 * calls showLog on the main thread.
 */
package com.obvovik.app.feature.developer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseActivity
import java.io.File

/**
 * Developer page listing the crash log files (newest first, read by DevelopTask off the main
 * thread); tapping one shows its text.
 */
class CrashLogActivity : BaseActivity() {

    /** Main-thread handler that shows a log once it is read. */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** Main-thread handler that receives the file list. */
    @JvmField
    val listHandler = Handler(Looper.getMainLooper())

    val adapter = LogAdapter()

    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        setContentView(list)
        Thread(DevelopTask(this, 1), "crash-log-list").start()
    }

    /**
     * Reads the whole file into memory as UTF-8 and throws on failure; open catches that and shows
     * it instead.
     */
    fun readLog(file: File): String = file.readText()

    fun showLog(file: File, text: String) {
        // The read can finish after the page closes, and a dialog can't be shown on a finishing or
        // destroyed activity, so the text is dropped here.
        if (isFinishing || isDestroyed) {
            return
        }
        AlertDialog.Builder(this)
            .setTitle(file.name)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun open(file: File) {
        Thread({
            val text = try {
                readLog(file)
            } catch (e: Exception) {
                // A failed read puts the exception's text in the dialog in place of the log.
                e.toString()
            }
            handler.post { showLog(file, text) }
        }, "crash-log-read").start()
    }

    /** One log file and the name shown for it. */
    class CrashLogItem(val file: File, val name: String)

    inner class LogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /** Files or CrashLogItems, in display order. */
        var logs: List<Any?> = emptyList()

        fun refresh() {
            notifyDataSetChanged()
        }

        /**
         * Any other item type, or null, gives no file, so the row is blank and a tap on it does
         * nothing.
         */
        private fun fileAt(position: Int): File? = when (val item = logs[position]) {
            is CrashLogItem -> item.file
            is File -> item
            else -> null
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            // 12 dp converted to pixels and truncated; at density 2.75 this is 33.
            val pad = (12 * parent.resources.displayMetrics.density).toInt()
            text.setPadding(pad, pad, pad, pad)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = logs[position]
            val file = fileAt(position)
            (holder.itemView as TextView).text = (item as? CrashLogItem)?.name ?: file?.name.orEmpty()
            holder.itemView.setOnClickListener { file?.let { open(it) } }
        }

        override fun getItemCount() = logs.size
    }
}
