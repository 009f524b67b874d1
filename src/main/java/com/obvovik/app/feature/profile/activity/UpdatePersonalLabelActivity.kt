/*
 * Keeps two lists. selected is seeded from the intent and shown in a horizontal row; all is filled
 * from the server's labels and shown vertically. One inner adapter class serves both lists, each
 * instance with its own tap action, and after any tap the selected row is redrawn and the empty
 * text updated. The request is sent at creation, and its LabelsEvent, matched by requestTag,
 * replaces all. Save posts the selected list itself under the intent's type.
 */
package com.obvovik.app.feature.profile.activity

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiurls.ApiUrls
import app.binding.ActivityUpdatePersonalLabelBinding
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.event.user.SaveLabelsEvent
import com.obvovik.app.event.user.label.LabelsEvent
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.net.request.JsonEventRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows the user's personal labels of one "type" (the "labels" extra); the empty text shows when
 * there are none. Tapping a label removes it from the selection; tapping one of the server's labels
 * of that type (the group the profile page files the type under) adds it. Save posts the selection
 * as SaveLabelsEvent of that type and closes.
 */
class UpdatePersonalLabelActivity : BaseViewBindingActivity<ActivityUpdatePersonalLabelBinding>() {

    private val requestTag = Any()
    private val type: String by lazy { intent.getStringExtra("type").orEmpty() }
    private val selected = ArrayList<LabelsEvent.TextLabel>()
    private val all = ArrayList<LabelsEvent.TextLabel>()
    /**
     * selected and all must be declared above these two adapters, because the adapters take the
     * lists while the activity is being constructed. Tapping a selected label removes it by its
     * position.
     */
    private val adapter = LabelAdapter(selected) { index -> selected.removeAt(index) }
    /**
     * A label already in selected, as judged by the label's equals, is skipped, so repeated taps
     * add it only once.
     */
    private val allAdapter = LabelAdapter(all) { index -> if (!selected.contains(all[index])) selected.add(all[index]) }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun setupViews() {
        (intent.getSerializableExtra("labels") as? ArrayList<LabelsEvent.TextLabel>)?.let { selected.addAll(it) }
        val binding = requireViewBinding()
        binding.selectedTags.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.selectedTags.adapter = adapter
        binding.allTags.layoutManager = LinearLayoutManager(this)
        binding.allTags.adapter = allAdapter
        // Sets the empty text for the seeded selection before any tap happens.
        refreshEmpty()
    }

    override fun setupViewsClickListener() {
        requireViewBinding().toolbar.toolbarBack.setOnClickListener { finish() }
        requireViewBinding().toolbar.toolbarSave.setOnClickListener {
            SaveLabelsEvent(type, selected).post()
            finish()
        }
    }

    override fun setupEventHandler(): SimpleEventHandler = object : SimpleEventHandler() {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: LabelsEvent) {
            if (event.isNotFromThisRequestTag(requestTag)) return
            // Only "interests" maps to the "personality_label" group; every other type uses
            // "current_situation".
            val group = if (type == "interests") "personality_label" else "current_situation"
            all.clear()
            all.addAll(event.labels.firstOrNull { it.type == group }?.personalityLabels.orEmpty())
            allAdapter.notifyDataSetChanged()
        }
    }

    override fun launchRequestWhenCreate() {
        val request = JsonEventRequest(requestTag, LabelsEvent::class.java)
        request.requestData.setRequestUrl(ApiUrls.USER_LABELS)
        request.enqueue()
    }

    private fun refreshEmpty() {
        viewBinding?.emptyText?.visibility = if (selected.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
    }

    private inner class LabelAdapter(val items: List<LabelsEvent.TextLabel>, val onTap: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            val pad = (8 * parent.resources.displayMetrics.density).toInt()
            text.setPadding(pad, pad / 2, pad, pad / 2)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val label = items[position]
            (holder.itemView as TextView).text = label.labelName
            holder.itemView.setOnClickListener {
                // The position is read at tap time because items may have moved since binding;
                // NO_POSITION, seen during a removal, skips the tap.
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    onTap(index)
                    // Always redraws the selected row, whichever adapter was tapped. For example,
                    // with selected [A, B], tapping B removes index 1, leaves [A] and hides the
                    // empty text.
                    adapter.notifyDataSetChanged()
                    refreshEmpty()
                }
            }
        }

        override fun getItemCount() = items.size
    }
}
