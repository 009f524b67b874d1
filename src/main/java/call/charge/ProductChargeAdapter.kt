/*
 * Shows at most the first three charge products as selectable cards, styled for voice calls when
 * type is "voiceCall" and for video calls for any other value. Construction trims the list, marks
 * the first product selected and reports it to the listener at once, so the caller has an initial
 * choice before any row is bound. Each bind copies the product's isSelect flag into the row's view
 * states. Row clicks go to a ProductClickListener built with this adapter and the bound product.
 */
package call.charge

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import appengine.AppResources
import com.obvovik.amo.R
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import jh.ProductClickListener
import app.util3.AppUtils

class ProductChargeAdapter(
    private val type: String,
    internal var products: List<ProductBean>,
    recyclerView: RecyclerView?,
    internal var listener: OnProductSelectedListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until init picks the first product, and stays null when the list is empty.
     */
    internal var selectedProduct: ProductBean? = null

    interface OnProductSelectedListener {
        fun onProductSelected(product: ProductBean)
    }

    /**
     * Caps the list at three items. With 5 products size stays 3, with 2 it drops to 2, and with
     * none the list is empty and nothing is selected. subList gives a view over the caller's list,
     * and isSelect is set on the caller's own bean.
     */
    init {
        var size = 3
        if (size > products.size) {
            size = products.size
        }
        this.products = this.products.subList(0, size)
        if (this.products.size > 0) {
            this.products[0].isSelect = true
            selectedProduct = this.products[0]
            // Fires during construction, so only the constructor's listener sees this first
            // selection; a listener set later through setSwitchVoiceListener does not get it.
            listener.onProductSelected(this.products[0])
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder never builds any other holder type.
        val viewHolder = holder as ProductViewHolder
        val product = products[position]
        if (type == "voiceCall") {
            viewHolder.background.setBackgroundResource(R.drawable.voice_call_charge_item_bg)
            viewHolder.timeText.setTextColor(
                AppResources.getColorStateList(
                    R.color.select_voice_card_text_color_selector
                )
            )
            viewHolder.unitText.setTextColor(
                AppResources.getColorStateList(
                    R.color.select_voice_card_text_color_selector
                )
            )
            viewHolder.priceText.setTextColor(
                AppResources.getColorStateList(
                    R.color.select_voice_card_text_color_selector
                )
            )
        } else {
            viewHolder.background.setBackgroundResource(R.drawable.video_call_charge_item_bg)
            viewHolder.timeText.setTextColor(
                AppResources.getColorStateList(
                    R.color.select_video_card_text_color_selector
                )
            )
            viewHolder.unitText.setTextColor(
                AppResources.getColorStateList(
                    R.color.select_video_card_text_color_selector
                )
            )
            viewHolder.priceText.setTextColor(
                AppResources.getColorStateList(
                    R.color.select_video_card_text_color_selector
                )
            )
        }

        // The color state lists set above resolve against these flags, so a selected card shows
        // its selected background and text colors without the colors being assigned again.
        viewHolder.background.isSelected = product.isSelect
        viewHolder.timeText.isEnabled = product.isSelect
        viewHolder.unitText.isEnabled = product.isSelect
        viewHolder.priceText.isEnabled = product.isSelect

        viewHolder.discountText.text = product.topLabelDesc
        // TextUtils.isEmpty is true for both null and empty text, so the discount label is hidden
        // when the product has no top label.
        AppUtils.setVisible(
            viewHolder.discountText, !TextUtils.isEmpty(
                product.topLabelDesc
            )
        )
        viewHolder.timeText.text = product.monthNum.toString()
        viewHolder.unitText.text = product.duration
        viewHolder.priceText.text = product.priceInternational

        // A new listener is attached on every bind, so a recycled row always refers to the product
        // it currently shows.
        viewHolder.itemView.setOnClickListener(ProductClickListener(this, product, 1))
    }

    /**
     * viewType is ignored: every row inflates the same layout, and only onBindViewHolder varies by
     * type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val logView = layoutInflater.inflate(R.layout.voice_call_charge_dialog_item, parent, false)
        return ProductViewHolder(logView)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    fun setSwitchVoiceListener(listener: OnProductSelectedListener) {
        this.listener = listener
    }

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var background: ConstraintLayout = itemView.findViewById(R.id.background)
        var discountText: TextView = itemView.findViewById(R.id.tvDiscount)
        var timeText: TextView = itemView.findViewById(R.id.tvTime)
        var unitText: TextView = itemView.findViewById(R.id.tvUnit)
        var priceText: TextView = itemView.findViewById(R.id.tvPrice)
    }
}
