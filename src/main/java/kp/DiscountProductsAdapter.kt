package kp

import androidx.recyclerview.widget.y_2
import com.obvovik.app.feature.pay.activity.DiscountProductsActivity
import hl.BaseListAdapter

/**
 * 特价商品列表适配器
 */
class DiscountProductsAdapter(diffCallback: y_2, activity: DiscountProductsActivity) : BaseListAdapter(diffCallback, activity) {
}
