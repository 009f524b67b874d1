/*
 * Flattens the gameList of each GameItemEntity into one list of GameConfig rows, skipping null
 * lists, and keeps that flat copy in games. A callback registered on data in init rebuilds the
 * copy and redraws all rows on any change to data, so binding only ever reads the copy. A tap on a
 * row hands its GameConfig to the optional listener.
 */
package com.obvovik.app.feature.lantaren.adapter.game

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaiShunGameChildBinding
import com.obvovik.app.feature.lantaren.entity.game.GameConfig
import com.obvovik.app.feature.lantaren.entity.game.GameItemEntity

/** Lists the games of every game type in [data] as one row each; follows changes of [data]. */
class GameAdapter(
    private val data: ObservableList<GameItemEntity>,
    private val activity: Activity,
    private val listener: OnItemClickListener?
) : RecyclerView.Adapter<GameAdapter.GameViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(config: GameConfig)
    }

    class GameViewHolder(val binding: BaiShunGameChildBinding) : RecyclerView.ViewHolder(binding.rootView)

    /**
     * Property initializers and init blocks run in order, so games is filled before the callback
     * is registered and before the first getItemCount.
     */
    private var games: List<GameConfig> = flatten()

    /**
     * All five change kinds rebuild the whole list, because a range of entities does not map to a
     * range of rows: one entity can hold any number of games.
     */
    private val changeCallback = object : ObservableList.OnListChangedCallback<ObservableList<GameItemEntity>>() {
        override fun onChanged(sender: ObservableList<GameItemEntity>) = refresh()
        override fun onItemRangeChanged(sender: ObservableList<GameItemEntity>, positionStart: Int, itemCount: Int) = refresh()
        override fun onItemRangeInserted(sender: ObservableList<GameItemEntity>, positionStart: Int, itemCount: Int) = refresh()
        override fun onItemRangeMoved(sender: ObservableList<GameItemEntity>, fromPosition: Int, toPosition: Int, itemCount: Int) = refresh()
        override fun onItemRangeRemoved(sender: ObservableList<GameItemEntity>, positionStart: Int, itemCount: Int) = refresh()
    }

    init {
        data.addOnListChangedCallback(changeCallback)
    }

    /**
     * Example: types with 2 games, a null list and 3 games give 5 rows, in the order of data.
     */
    private fun flatten(): List<GameConfig> = data.flatMap { it.gameList.orEmpty() }

    private fun refresh() {
        games = flatten()
        // A full redraw, since the flat positions of all later rows may shift after any change.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = games.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder =
        GameViewHolder(BaiShunGameChildBinding.inflate(activity.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        val config = games[position]
        holder.binding.tvName.text = config.name
        holder.binding.ivIcon.setImageURI(config.previewUrl)
        // The listener is read at tap time; when it is null the tap does nothing.
        holder.binding.rootView.setOnClickListener { listener?.onItemClick(config) }
    }
}
