package coin.log

import adapter.ViewTypeItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvovik.amo.R

/**
 * Rows of a coin or diamond record list (CoinLogItem, CoinChangeItem): date, description, the
 * change and the balance after it; pages are appended through its load-more module.
 */
class CoinLogAdapter : BaseQuickAdapter<ViewTypeItem, BaseViewHolder>(R.layout.voice_room_coin_log_item), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ViewTypeItem) {
        holder.setText(R.id.tv_date, item.dateText())
        holder.setText(R.id.tv_desc, item.description())
        holder.setText(R.id.tv_amount, item.amountText())
        holder.setText(R.id.tv_balance, item.afterCoinText())
    }
}
