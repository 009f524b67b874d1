/*
 * Shows each product as a padded text row of its non-empty duration, tag and price. A tap on a row
 * calls the page's buy with that product.
 */
package hl

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import com.obvovik.app.feature.pay.activity.DiscountProductsActivity

/**
 * The discount products page's list: one row per product (duration, tag, price); a tap buys the
 * product through the page.
 */
open class BaseListAdapter(diffCallback: DiffUtil.ItemCallback<ProductBean>, private val activity: DiscountProductsActivity) :
    ListAdapter<ProductBean, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val text = TextView(parent.context)
        // 16 dp in pixels, truncated toward zero; at density 2.75 that is 44.
        val pad = (16 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(pad, pad, pad, pad)
        return object : RecyclerView.ViewHolder(text) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty parts are dropped before joining, so a product with no tag reads as duration and
        // price separated by two spaces, with no extra gap.
        val product = getItem(position)
        (holder.itemView as TextView).text = listOf(product.duration, product.tagText, product.priceInternational)
            .filter { it.isNotEmpty() }.joinToString("  ")
        // Set on every bind, so a recycled row buys the product it now shows.
        holder.itemView.setOnClickListener { activity.buy(product) }
    }
}
