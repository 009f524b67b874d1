package com.obvovik.app.feature.profile.activity

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityUpdatePersonalLabelBinding
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.event.user.label.LabelsEvent

/**
 * Shows the user's personal labels of one "type" (the "labels" extra); the empty text shows when
 * there are none. Tapping a label removes it from the selection.
 */
class UpdatePersonalLabelActivity : BaseViewBindingActivity<ActivityUpdatePersonalLabelBinding>() {

    private val selected = ArrayList<LabelsEvent.TextLabel>()
    private val adapter = LabelAdapter()

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun setupViews() {
        (intent.getSerializableExtra("labels") as? ArrayList<LabelsEvent.TextLabel>)?.let { selected.addAll(it) }
        val binding = requireViewBinding()
        binding.selectedTags.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.selectedTags.adapter = adapter
        refreshEmpty()
    }

    private fun refreshEmpty() {
        viewBinding?.emptyText?.visibility = if (selected.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
    }

    private inner class LabelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            val pad = (8 * parent.resources.displayMetrics.density).toInt()
            text.setPadding(pad, pad / 2, pad, pad / 2)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val label = selected[position]
            (holder.itemView as TextView).text = label.labelName
            holder.itemView.setOnClickListener {
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    selected.removeAt(index)
                    notifyItemRemoved(index)
                    refreshEmpty()
                }
            }
        }

        override fun getItemCount() = selected.size
    }
}
