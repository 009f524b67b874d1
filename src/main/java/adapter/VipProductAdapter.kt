/*
 * Lists VIP products as plain text rows and keeps track of which one is selected. The selection
 * starts at the first item and is compared by identity. A tapped row becomes selected and the
 * listener is told, then a full rebind posted to the recycler view redraws every row's highlight.
 */
package adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvovik.app.event.myprivilege.data.bean.ProductBean

/**
 * The VIP products of the open-VIP dialog, one row each (term, price, tag); the first is selected,
 * a tapped row becomes the selected one and is told to the listener.
 */
class VipProductAdapter(
    val items: List<ProductBean>,
    private val recyclerView: RecyclerView,
    private val listener: OnProductSelectedListener,
    val vipType: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnProductSelectedListener {
        fun onProductSelected(productBean: ProductBean)
        fun onReset()
    }

    var selectedProduct: ProductBean? = items.firstOrNull()

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val text = TextView(parent.context)
        // 12dp in pixels, e.g. 24 at density 2.0.
        val pad = (12 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(pad, pad, pad, pad)
        return object : RecyclerView.ViewHolder(text) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = items[position]
        val text = holder.itemView as TextView
        // The international price is used unless it is empty. Empty parts are dropped before
        // joining, so no double gaps appear.
        text.text = listOf(product.duration, product.priceInternational.ifEmpty { product.price }, product.tagText)
            .filter { it.isNotEmpty() }.joinToString("  ")
        text.isSelected = product === selectedProduct
        text.alpha = if (product === selectedProduct) 1f else 0.6f
        text.setOnClickListener {
            selectedProduct = product
            listener.onProductSelected(product)
            // Posted, so the rebind runs after this click handler returns.
            recyclerView.post { refresh() }
        }
    }

    override fun getItemCount() = items.size
}
