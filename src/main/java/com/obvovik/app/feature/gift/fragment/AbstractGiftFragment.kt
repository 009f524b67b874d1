package com.obvovik.app.feature.gift.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.binding.GiftItemBinding
import app.binding.GiftViewPagerBinding
import app.gift.ui.GiftPageChangeListener
import app.util3.setGoneIf
import com.netease.nimlib.d.d.h.t_2
import com.obvovik.app.base.mvvm.BaseViewBindingFragment
import com.obvovik.app.feature.view.ScaleCircleNavigator
import com.obvovik.base.utils.extensions.dpToPx
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * One gift tab: its items laid out [PAGE_SIZE] to a page ([COLUMNS] across) in a pager, with a
 * page-dot row under it (a tap on a dot turns to that page) and the empty view when there is
 * nothing to show. A tap on an item selects it; subclasses draw the items and hear the selection.
 */
abstract class AbstractGiftFragment<T> : BaseViewBindingFragment<GiftViewPagerBinding>() {

    /** Pages of the shown items; null until the view is ready. */
    var adapter: GiftPagerAdapter? = null
        private set

    var items: List<T> = emptyList()
        private set

    var selectedItem: T? = null
        private set

    private var navigator: ScaleCircleNavigator? = null

    fun getViewPager(): ViewPager = binding!!.viewpager

    /** Draws item into a gift cell; the selection mask is set by this class. */
    abstract fun bindItem(cell: GiftItemBinding, item: T)

    /** Whether a tap may select item. */
    open fun isSelectable(item: T): Boolean = true

    open fun onItemSelected(item: T) {}

    @Suppress("UNCHECKED_CAST")
    override fun onPageReady() {
        super.onPageReady()
        val binding = binding ?: return
        val pagerAdapter = GiftPagerAdapter()
        adapter = pagerAdapter
        binding.viewpager.adapter = pagerAdapter
        binding.viewpager.addOnPageChangeListener(GiftPageChangeListener(this as AbstractGiftFragment<Any>))
        navigator = ScaleCircleNavigator(requireContext()).apply {
            setNormalCircleColor(Color.parseColor("#4DFFFFFF"))
            setSelectedCircleColor(Color.parseColor("#FFC01C"))
            setMinRadius(3.dpToPx())
            setMaxRadius(4.dpToPx())
            setCircleClickListener(t_2(this@AbstractGiftFragment, 22))
        }
        binding.magicIndicator.navigator = navigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager)
        showItems(items)
    }

    /**
     * Shows list, keeping the selected item when it is still there; the pager goes back to the
     * first page.
     */
    fun showItems(list: List<T>) {
        items = list.toList()
        if (selectedItem != null && items.none { it === selectedItem }) {
            selectedItem = null
        }
        val binding = binding ?: return
        val pages = pageCount()
        binding.empty.setGoneIf(pages > 0)
        binding.viewpager.setGoneIf(pages == 0)
        // A single page needs no dots.
        binding.magicIndicator.setGoneIf(pages <= 1)
        navigator?.setCircleCount(pages)
        adapter?.notifyDataSetChanged()
        binding.viewpager.setCurrentItem(0, false)
        adapter?.select(0)
    }

    fun select(item: T) {
        if (!isSelectable(item)) {
            return
        }
        selectedItem = item
        adapter?.refreshPages()
        onItemSelected(item)
    }

    fun clearSelection() {
        if (selectedItem != null) {
            selectedItem = null
            adapter?.refreshPages()
        }
    }

    private fun pageCount(): Int = (items.size + PAGE_SIZE - 1) / PAGE_SIZE

    /** One grid per page, built on demand and kept while the pager holds it. */
    inner class GiftPagerAdapter : PagerAdapter() {
        private val grids = HashMap<Int, RecyclerView>()

        var currentPage = 0
            private set

        /** The page now shown: its grid is redrawn so it shows the current selection. */
        fun select(position: Int) {
            currentPage = position
            grids[position]?.adapter?.notifyDataSetChanged()
        }

        fun refreshPages() {
            grids.values.forEach { it.adapter?.notifyDataSetChanged() }
        }

        override fun getCount(): Int = pageCount()

        // Pages are rebuilt whenever the items change.
        override fun getItemPosition(obj: Any): Int = POSITION_NONE

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val grid = RecyclerView(container.context)
            grid.layoutManager = GridLayoutManager(container.context, COLUMNS)
            val from = position * PAGE_SIZE
            grid.adapter = PageAdapter(items.subList(from, minOf(from + PAGE_SIZE, items.size)))
            container.addView(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            grids[position] = grid
            return grid
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
            if (grids[position] === obj) {
                grids.remove(position)
            }
        }
    }

    private inner class PageAdapter(private val pageItems: List<T>) : RecyclerView.Adapter<CellHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder =
            CellHolder(GiftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: CellHolder, position: Int) {
            val item = pageItems[position]
            bindItem(holder.cell, item)
            holder.cell.viewMask.visibility = if (item === selectedItem) View.VISIBLE else View.GONE
            holder.cell.root.setOnClickListener { select(item) }
        }

        override fun getItemCount(): Int = pageItems.size
    }

    private class CellHolder(val cell: GiftItemBinding) : RecyclerView.ViewHolder(cell.root)

    companion object {
        const val PAGE_SIZE = 8
        const val COLUMNS = 4
    }
}
