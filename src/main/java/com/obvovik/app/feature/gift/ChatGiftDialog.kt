package com.obvovik.app.feature.gift

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.BaseDialogFragment
import com.android.billingclient.api.SkuDetails
import com.bumptech.glide.Glide
import com.obvovik.app.event.gift.GiftSelectEvent
import com.obvovik.app.feature.gift.model.Gift
import com.obvovik.app.feature.pay.GooglePayHelper

/**
 * Base of the chat gift dialogs: the "from" argument, a loading dialog for pay-way requests, the
 * Google Play helper and a gift grid. Subclasses build their own content in [initView] and
 * subscribe in [initEvent]; by default the dialog shows the grid of [giftAdapter].
 */
open class ChatGiftDialog : BaseDialogFragment() {

    /** Parent passed to onCreateView, for inflating the subclass's binding. */
    var mBindContainer: ViewGroup? = null

    val from: String? by lazy { arguments?.getString("from") }

    val loadingDialog: Dialog by lazy {
        ProgressDialog(requireContext()).apply {
            setMessage("Loading")
            setCancelable(false)
        }
    }

    val googlePayHelper: GooglePayHelper by lazy { GooglePayHelper(requireContext().applicationContext as android.app.Application) }

    /** Store details of the selected paid gift, once queried. */
    var skuDetails: SkuDetails? = null

    private val adapter = GiftGridAdapter()

    fun giftAdapter(): GiftGridAdapter = adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBindContainer = container
        val list = RecyclerView(inflater.context)
        list.layoutManager = GridLayoutManager(inflater.context, 4)
        list.adapter = adapter
        return list
    }

    /** The panel spans the screen's width at its bottom, as the room's gift panel does. */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        initView()
        initEvent()
    }

    open fun initView() {}

    open fun initEvent() {}

    override fun onDestroyView() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        super.onDestroyView()
    }

    /** Grid of gifts (icon, name, price); a tap selects the gift and posts GiftSelectEvent. */
    class GiftGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var gifts: List<Gift> = emptyList()

        fun setData(list: List<*>?) {
            gifts = list.orEmpty().filterIsInstance<Gift>()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val cell = LinearLayout(parent.context)
            cell.orientation = LinearLayout.VERTICAL
            val size = parent.resources.displayMetrics.widthPixels / 6
            cell.addView(ImageView(parent.context), LinearLayout.LayoutParams(size, size))
            cell.addView(TextView(parent.context))
            cell.addView(TextView(parent.context))
            return object : RecyclerView.ViewHolder(cell) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val gift = gifts[position]
            val cell = holder.itemView as LinearLayout
            val icon = cell.getChildAt(0) as ImageView
            Glide.with(icon).load(gift.icon).into(icon)
            (cell.getChildAt(1) as TextView).text = gift.name
            (cell.getChildAt(2) as TextView).text = gift.productDesc.ifEmpty { gift.coin.toString() }
            cell.isSelected = gift.isSelected
            cell.alpha = if (gift.locked) 0.5f else 1f
            cell.setOnClickListener {
                if (!gift.isValid) {
                    return@setOnClickListener
                }
                gifts.forEach { it.isSelected = it === gift }
                notifyDataSetChanged()
                GiftSelectEvent(gift, gift.viewType).post()
            }
        }

        override fun getItemCount() = gifts.size
    }
}
