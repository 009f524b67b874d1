/*
 * Shows quick statements as plain TextView chips built in code. setData or setList copies the
 * given list into the adapter's own list and redraws every row, and each bind reads its statement
 * by position and wires the tap to onStatementClick. Locked statements are drawn faded and ignore
 * taps.
 */
package com.obvovik.app.feature.chat.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvovik.app.event.chat.QuickStatementsEventNew

/**
 * Quick statements as tappable chips. In [editable] mode (the "my sentences" page) a tap offers
 * the statement for editing instead of sending; [onStatementClick] receives the tapped statement.
 */
class QuickStatementAdapter(val editable: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val statements = ArrayList<QuickStatementsEventNew.QuickStatement>()

    var onStatementClick: ((QuickStatementsEventNew.QuickStatement) -> Unit)? = null

    /**
     * Hands out the backing list itself, so it reflects later setData calls.
     */
    val data: List<QuickStatementsEventNew.QuickStatement>
        get() = statements

    fun setData(list: List<QuickStatementsEventNew.QuickStatement>?) {
        // A null list leaves the adapter empty.
        statements.clear()
        list?.let { statements.addAll(it) }
        notifyDataSetChanged()
    }

    fun setList(list: List<QuickStatementsEventNew.QuickStatement>?) = setData(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val text = TextView(parent.context)
        val density = parent.resources.displayMetrics.density
        // Padding is 12dp across and 6dp down, in pixels: at density 2 that is 24 and 12.
        text.setPadding((12 * density).toInt(), (6 * density).toInt(), (12 * density).toInt(), (6 * density).toInt())
        text.maxLines = if (editable) 3 else 1
        return object : RecyclerView.ViewHolder(text) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val statement = statements[position]
        val text = holder.itemView as TextView
        text.text = statement.statement
        text.alpha = if (statement.lock) 0.5f else 1f
        // The listener is set again on each bind, so a recycled chip reports the statement it now
        // shows.
        text.setOnClickListener {
            if (!statement.lock) {
                onStatementClick?.invoke(statement)
            }
        }
    }

    override fun getItemCount() = statements.size
}
