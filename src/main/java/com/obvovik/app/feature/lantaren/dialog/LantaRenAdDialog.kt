/*
 * Full-screen ad dialog that pages through the given pictures with an indicator and offers a
 * go-now button and a close button. On view creation it sends a show tracking event, then sets up
 * the pager, indicator and page callback before it fills the adapter. A go-now tap sends a click
 * event and an ad-click request, then either opens the party lobby or calls onEnterRoom, depending
 * on a stored MMKV flag, and always dismisses. The page callback is unregistered in onDestroy.
 */
package com.obvovik.app.feature.lantaren.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import app.binding.DialogLantaRenAdBinding
import app.click.ClickHelper
import app.image.loadInto
import app.ui.BaseDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.mmkv.MMKV
import com.obvovik.amo.R
import apiurls.ApiUrls
import com.obvovik.app.router.Router
import com.obvovik.app.util.ViewUtils
import com.obvovik.base.event.NoReceiverJsonEvent
import com.obvovik.base.net.request.JsonEventRequest

class LantaRenAdDialog(
    private val pics: List<String>
) : BaseDialogFragment() {

    companion object {

    }

    /**
     * Gives an empty picture list, which is what a framework-recreated fragment gets, so no pages
     * show in that case.
     */
    constructor(): this(listOf())

    /**
     * Invoked on go-now only when the MMKV flag key_main_lantaren is true; if it is null, that tap
     * just dismisses.
     */
    var onEnterRoom: (() -> Unit)? = null

    private val binding by lazy { DialogLantaRenAdBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because binding is lazy, this access inflates the layout if the view was never created.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //上报埋点
        val showEvent = ViewUtils.createEvent("all_popup_show")
        ViewUtils.putParam(showEvent, "from_scenes", "southeast_asia_trans_pop")
        ViewUtils.putParam(showEvent, "from", "masage_page")
        showEvent.send()
        ClickHelper.setOnClick(binding.tvGoto) {
            val clickEvent = ViewUtils.createEvent("all_popup_btn_click")
            ViewUtils.putParam(clickEvent, "from_scenes", "southeast_asia_trans_pop")
            ViewUtils.putParam(clickEvent, "btn_type", "go_now")
            clickEvent.send()
            // A throwaway Any() owner and NoReceiverJsonEvent mean that no reply is handled here.
            JsonEventRequest(Any(), NoReceiverJsonEvent::class.java).apply {
                setPostEventWhenFail(true)
                requestData.requestUrl = ApiUrls.VOICE_ROOM_AD_CLICK_URL
            }.enqueue()
            context?.let { context ->
                if (!MMKV.defaultMMKV().getBoolean("key_main_lantaren", false)) {
                    Router.getInstance().openPartyLobby(context, 1)
                } else {
                    onEnterRoom?.invoke()
                }
            }
            // Runs even when context is null, so the dialog always closes after a go-now tap.
            dismiss()
        }
        ClickHelper.setOnClick(binding.ivClose) { dismiss() }
        val adapter = PicPagerAdapter()
        binding.indicator.setIndicatorCount(pics.size)
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.adapter = adapter
        // ViewPager2 rejects an offscreen page limit of 0
        if (pics.isNotEmpty()) {
            // With three pictures the limit is 3, which keeps every page attached.
            binding.viewPager.offscreenPageLimit = pics.size
        }
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        // Filled last, after the callback is registered, so the initial page selection reaches the
        // indicator.
        adapter.setList(pics)
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {}

        override fun onPageSelected(position: Int) {
            // Keeps the indicator in step with the pager; the first picture is index 0.
            binding.indicator.setSelectedIndex(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Each item string is passed to loadInto for the iv_pic ImageView of item_single_image.
     */
    private class PicPagerAdapter(): BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_single_image) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<ImageView>(R.id.iv_pic).loadInto(item)
        }
    }

}
