/*
 * Shows a developer-only screen that lists entries from LogRepository, first narrowed by a tag
 * chosen in the toolbar menu and then by free-text search. filterLogs copies the repository list
 * and keeps entries whose tag contains the chosen tag. It hands both that list and a separate
 * mutable copy to LogAdapter. onQueryTextChange then narrows allLogs into filteredLogs by a
 * case-insensitive match on message or tag. The adapter's query field keeps the last search across
 * tag changes, and onBindViewHolder uses it to highlight the first match in each message.
 */
package com.obvovik.app.feature.developer

import android.app.SearchManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvovik.amo.R
import app.binding.ItemServerPushBinding
import app.binding.ServerPushListBinding
import app.dispatch2.DevModeChecker
import app.ui.ToolbarActivity
import logstore.LogEntry
import logstore.LogRepository
import java.text.SimpleDateFormat
import java.util.Locale

class LocalLogListActivity : ToolbarActivity(), SearchView.OnQueryTextListener {
    /**
     * These values are passed to filterLogs, which matches by case-sensitive substring, so each
     * one selects every tag that contains it.
     */
    val TAG_ALL: String = ""
    val TAG_NETWORK: String = "RequestProvider"
    val TAG_LIFECYCLE: String = "cp-lifecycle"
    val TAG_SERVER_PUSH: String = "ServerPushFactoryProxy"

    val viewBinding by lazy { ServerPushListBinding.inflate(layoutInflater) }
    var adapter: LogAdapter? = null

    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)
        if (!DevModeChecker.isDevMode()) {
            finish()
        }

        setContentView(viewBinding.root)

        init()
    }

    fun init() {
        viewBinding.recyclerview.adapter = LogAdapter(this).also {
            adapter = it
        }

        viewBinding.recyclerview.layoutManager = LinearLayoutManager(this)

        // This must come after the adapter assignment above, because filterLogs changes nothing
        // while adapter is null; the network tag is the starting filter.
        filterLogs(TAG_NETWORK)

        initToolbar()
        setLightStatusBar()
        title = "本地日志"
    }

    /**
     * Tag matching here is case-sensitive, while the search in onQueryTextChange is not. For
     * example, "voice-room" keeps the tag "app-voice-room-x" but drops "Voice-Room".
     */
    fun filterLogs(tag: String) {
        // Snapshot the stored logs under the repository lock
        val repository = LogRepository.Holder.INSTANCE
        val logs: List<LogEntry> = synchronized(LogRepository::class.java) {
            // Copying lets the filtering run outside the lock, and later changes to the repository
            // do not reach the adapter's lists.
            ArrayList(repository.logs)
        }
        adapter?.also { a ->
            // An empty tag keeps every log
            val filteredList =
                if (tag.isNotEmpty()) logs.filter { it.tag?.contains(tag) == true } else logs
            a.allLogs = filteredList
            // filteredLogs gets its own copy so that onQueryTextChange can replace it while
            // allLogs stays as the tag-filtered base.
            a.filteredLogs = ArrayList(filteredList)
            a.notifyDataSetChanged()
            // Reapplies the last search, so switching tags keeps the text filter in place. The
            // stored query is already trimmed and lowercased, and repeating those steps leaves it
            // unchanged.
            a.query?.let { onQueryTextChange(it) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_develop_log_filter, menu)

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = menu.findItem(R.id.toolbar_search).actionView as SearchView
        searchView.setOnQueryTextListener(this)
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every branch, handled or not, falls through to the super call below, and its result is
        // returned.
        when (item.itemId) {
            R.id.toolbar_all -> {
                filterLogs(TAG_ALL)
            }

            R.id.toolbar_network -> {
                filterLogs(TAG_NETWORK)
            }

            R.id.toolbar_server_push -> {
                filterLogs(TAG_SERVER_PUSH)
            }

            R.id.toolbar_voice_room -> {
                filterLogs("voice-room")
            }

            R.id.toolbar_video_match -> {
                filterLogs("app-video-match")
            }

            R.id.toolbar_lifecycle -> {
                filterLogs(TAG_LIFECYCLE)
            }

            R.id.toolbar_video_call_dummy -> {
                filterLogs("video-call-dummy")
            }
            R.id.toolbar_user_new_girl -> {
                filterLogs("user-new-girl")
            }

            R.id.toolbar_js_interface -> {
                filterLogs("JSInterface")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    /**
     * This filters from allLogs rather than filteredLogs, so deleting characters widens the result
     * again. For example, " Timeout " becomes "timeout" and matches the message "Read TIMEOUT". It
     * always returns false.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        val adapter = adapter ?: return false
        if (newText == null) return false

        val lowerCaseQuery = newText.trim().lowercase(Locale.ROOT)
        // The query is stored before filtering so that filterLogs and onBindViewHolder can reuse
        // it later.
        adapter.query = lowerCaseQuery
        // If allLogs is null, the result is null and getItemCount reports zero rows.
        val filteredList = adapter.allLogs?.filterTo(ArrayList()) {
            val textMatch = it.message?.lowercase(Locale.ROOT)?.contains(lowerCaseQuery) == true
            val tagMatch = it.tag?.lowercase(Locale.ROOT)?.contains(lowerCaseQuery) == true
            textMatch || tagMatch
        }

        adapter.filteredLogs = filteredList
        adapter.notifyDataSetChanged()
        return false
    }

    class LogAdapter(val context: Context) :
        RecyclerView.Adapter<LogAdapter.LogViewHolder>() {
        /**
         * These are the rows actually shown; getItemCount and onBindViewHolder both read this
         * list.
         */
        var filteredLogs: ArrayList<LogEntry>? = null

        /**
         * This is the tag-filtered list before any search, used as the source for every new query.
         */
        var allLogs: List<LogEntry>? = null

        /**
         * Holds the last search text, trimmed and lowercased; it stays null until the first query.
         */
        var query: String? = null

        override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
            val key = filteredLogs?.get(position) ?: return
            holder.binding.tvKey.text = key.tag
            val tvContent: TextView = holder.binding.tvContent
            val content = key.message ?: ""

            val query = this.query
            val spannable: SpannableStringBuilder = SpannableStringBuilder(content)
            // Only the first occurrence is styled. For example, the query "err" in "Error: err"
            // gets index 0 from the lowercased text, so "Err" at 0 to 3 is bolded, colored red and
            // doubled in size.
            if (query != null && query.isNotEmpty()) {
                val start = content.lowercase(Locale.ROOT)
                    .indexOf(query.lowercase(Locale.ROOT))
                if (start != -1) {
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        start + query.length,
                        0
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(Color.RED),
                        start,
                        start + query.length,
                        0
                    )
                    spannable.setSpan(
                        RelativeSizeSpan(2.0f),
                        start,
                        start + query.length,
                        0
                    )
                }
            }
            // This runs on the same spannable after highlighting, so the link spans and highlight
            // spans coexist in the text.
            Linkify.addLinks(spannable, Linkify.ALL)

            tvContent.text = spannable
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            holder.binding.tvTime.text = sdf.format(key.time)

            // The listener is set again on every bind, so a recycled view always copies its
            // current entry.
            tvContent.setOnLongClickListener {
                val clipboard: ClipboardManager?
                clipboard = holder.binding.tvContent.context
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                if (clipboard == null) {
                    return@setOnLongClickListener false
                }

                // The clip is the tag, a newline, then the message; a null part is written as
                // "null" by string concatenation.
                val clip = ClipData.newPlainText(null, key.tag + "\n" + key.message)
                clipboard.setPrimaryClip(clip)
                true
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder {
            return LogViewHolder(
                ItemServerPushBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
        }

        override fun getItemCount(): Int {
            // Returns zero while filteredLogs is null, before the first filter runs.
            return filteredLogs?.size ?: 0
        }

        inner class LogViewHolder(val binding: ItemServerPushBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
