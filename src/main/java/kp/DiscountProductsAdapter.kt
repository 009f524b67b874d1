package kp

import androidx.recyclerview.widget.DiffUtil
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import com.obvovik.app.feature.pay.activity.DiscountProductsActivity
import hl.BaseListAdapter

/**
 * 特价商品列表适配器
 */
class DiscountProductsAdapter(diffCallback: DiffUtil.ItemCallback<ProductBean>, activity: DiscountProductsActivity) : BaseListAdapter(diffCallback, activity) {
}
