/*
 * Shows the gifts the user owns as pager pages of eight, each page a four-column grid, with a row
 * of dots below. onViewReady binds BackpackGiftEventHandler with this fragment and requests the
 * list. createItems and showItems turn a list into pages. The selection lives in each gift's
 * isSelected flag. A tap sets that flag on one gift across all pages, redraws the pager and posts
 * GiftSelectEvent. An AddBackpackEvent asks for the list again under the same tag.
 */
package com.obvovik.app.feature.gift.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.binding.GiftBackPacketFragmentBinding
import app.binding.GiftItemBinding
import app.gift.GiftRequests
import app.gift.ui.BackpackGiftEventHandler
import com.obvovik.app.base.mvvm.BaseViewBindingFragment
import com.obvovik.app.event.gift.AddBackpackEvent
import com.obvovik.app.event.gift.GiftSelectEvent
import com.obvovik.app.feature.gift.model.BackpackGift
import com.obvovik.app.feature.view.ScaleCircleNavigator
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import image.ImageLoader
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Backpack page (the chat gift dialog's, the backpack screen's): requests the gifts the user owns,
 * which BackpackGiftEventHandler shows as pages of gifts with a dot per page. Tapping one selects it
 * (GiftSelectEvent); backpack gifts are sent free.
 */
class BackpackGiftFragment : BaseViewBindingFragment<GiftBackPacketFragmentBinding>() {

    /**
     * A per-instance object that tags this fragment's backpack requests; the first load and every
     * reload use it.
     */
    private val requestTag = Any()

    /**
     * Throws while the view is absent, so call it only between view creation and destruction.
     */
    fun binding(): GiftBackPacketFragmentBinding = binding!!

    override fun onViewReady() {
        super.onViewReady()
        AppEventBus.bindContainerAndHandler(this, BackpackGiftEventHandler(this))
        // A gift bought in the mall went into the backpack: list it again.
        AppEventBus.bindContainerAndHandler(this, object : SimpleEventHandler() {
            // Runs on the main thread, as greenrobot's ThreadMode.MAIN delivers it.
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: AddBackpackEvent) = GiftRequests.requestBackpackGifts(requestTag, null)
        })
        // No type: every kind of backpack item is listed.
        GiftRequests.requestBackpackGifts(requestTag, null)
    }

    /** The gifts in pages of eight. */
    fun createItems(gifts: List<BackpackGift?>): List<List<BackpackGift>> = gifts.filterNotNull().chunked(8)

    /**
     * Each call installs a new PagerAdapter and navigator, so a new list rebuilds every page.
     * Example: 19 gifts chunk into pages of 8, 8 and 3, giving three dots.
     */
    fun showItems(pages: List<List<BackpackGift>>) {
        binding().viewPager.adapter = object : PagerAdapter() {
            // An empty list gives zero pages and zero dots.
            override fun getCount() = pages.size

            // Pages are drawn again when the selection changes.
            override fun getItemPosition(obj: Any) = POSITION_NONE

            // The page object returned by instantiateItem is the grid view itself.
            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val grid = RecyclerView(container.context)
                grid.layoutManager = GridLayoutManager(container.context, 4)
                // Each grid gets its own page plus the whole flattened list, so a tap can clear
                // the flag on gifts in other pages.
                grid.adapter = BackpackAdapter(pages[position], pages.flatten())
                container.addView(grid)
                return grid
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // Grids are not kept; a page coming back into range is built fresh from the gift
                // objects.
                container.removeView(obj as View)
            }
        }
        // The dot count is the page count.
        binding().magicIndicator.navigator = ScaleCircleNavigator(requireContext()).apply { setCircleCount(pages.size) }
        ViewPagerHelper.bind(binding().magicIndicator, binding().viewPager)
    }

    /**
     * items are the gifts drawn on this page; all holds every gift, used only to move the
     * selection.
     */
    private inner class BackpackAdapter(val items: List<BackpackGift>, val all: List<BackpackGift>) :
        RecyclerView.Adapter<GiftHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHolder =
            GiftHolder(GiftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: GiftHolder, position: Int) {
            val gift = items[position]
            holder.binding.apply {
                giftTitle.text = gift.name
                // The price is the coin count; productDesc is not used on this page.
                price.text = gift.coin.toString()
                ImageLoader.loadImage(giftImage, gift.icon)
                // The mask shows the flag the tap handler set, so a redraw shows the new
                // selection.
                viewMask.visibility = if (gift.isSelected) View.VISIBLE else View.GONE
                root.setOnClickListener {
                    // A locked gift, or one with no id, does nothing on a tap, and no toast is
                    // shown here.
                    if (!gift.isValid) {
                        return@setOnClickListener
                    }
                    // Comparing by identity leaves exactly one gift selected, even when two gifts
                    // hold equal data.
                    all.forEach { it.isSelected = it === gift }
                    // The pager adapter answers POSITION_NONE, so this rebuilds the pages it holds
                    // and redraws their masks.
                    binding().viewPager.adapter?.notifyDataSetChanged()
                    // BackpackGift reports view type 103, so listeners can tell a backpack gift
                    // from a normal one (102).
                    GiftSelectEvent(gift, gift.viewType).post()
                }
            }
        }

        override fun getItemCount() = items.size
    }

    private class GiftHolder(val binding: GiftItemBinding) : RecyclerView.ViewHolder(binding.root)
}
