/*
 * Builds, once per dialog, a list of (display name, ISO code) pairs. It hands that list, or a
 * filtered copy, to PlaceAdapter, which swaps in the new list and redraws. Each text change
 * refilters the full list, so results never narrow from an earlier filter. A row tap posts the
 * pair and dismisses the sheet with state loss allowed.
 */
package com.obvovik.app.feature.profile.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SelectLivingInListBinding
import app.ui.BaseBottomSheetDialog
import com.obvovik.app.event.user.SetLivingInEvent
import java.util.Locale

/**
 * Picks where the user lives from the list of countries (names in the device language), filtered
 * by the search box. The pick is posted as SetLivingInEvent("name, CODE") and the sheet closes.
 */
class SelectLivingInListDialog : BaseBottomSheetDialog() {

    private val all: List<Pair<String, String>> by lazy {
        // Names come from the default locale. Codes without a name are dropped, and sorting uses
        // plain string order, not a locale-aware collation.
        Locale.getISOCountries().map { code -> Locale("", code).displayCountry to code }
            .filter { it.first.isNotBlank() }
            .sortedBy { it.first }
    }

    private val adapter = PlaceAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SelectLivingInListBinding.inflate(inflater, container, false)
        binding.listView.layoutManager = LinearLayoutManager(inflater.context)
        binding.listView.adapter = adapter
        adapter.show(all)
        binding.cancelText.setOnClickListener { dismissAllowingStateLoss() }
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString()?.trim().orEmpty()
                // Matches names only, never codes, case-insensitively against the trimmed query;
                // e.g. "fr" keeps both "France" and "South Africa". A blank query restores the
                // full list.
                adapter.show(if (query.isEmpty()) all else all.filter { it.first.contains(query, ignoreCase = true) })
            }
        })
        return binding.root
    }

    private inner class PlaceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var places: List<Pair<String, String>> = emptyList()

        fun show(list: List<Pair<String, String>>) {
            places = list
            // The whole list is replaced, so a full refresh is used.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            val pad = (14 * parent.resources.displayMetrics.density).toInt()
            text.setPadding(pad, pad, pad, pad)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (name, code) = places[position]
            (holder.itemView as TextView).text = name
            holder.itemView.setOnClickListener {
                // For example, FR in an English locale posts "France, FR".
                SetLivingInEvent("$name, $code").post()
                dismissAllowingStateLoss()
            }
        }

        override fun getItemCount() = places.size
    }

    companion object {
        const val TAG = "SelectLivingInListDialog"
    }
}
