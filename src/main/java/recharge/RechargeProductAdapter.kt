package recharge

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvovik.amo.R
import com.obvovik.app.event.myprivilege.data.bean.ProductBean

/**
 * Grid cells of the voice room's coin products: coins, shown price and the optional tag; the
 * selected product's cell is drawn in its selected state.
 */
class RechargeProductAdapter : BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.voice_room_recharge_item) {

    override fun convert(holder: BaseViewHolder, item: ProductBean) {
        holder.setText(R.id.tv_coin, item.coin.toString())
        holder.setText(R.id.tv_price, item.priceInternational.ifEmpty { item.price })
        holder.setText(R.id.tv_tag, item.tagText)
        holder.getView<View>(R.id.tv_tag).visibility = if (item.tagText.isEmpty()) View.GONE else View.VISIBLE
        holder.itemView.isSelected = item.isSelect
    }
}
