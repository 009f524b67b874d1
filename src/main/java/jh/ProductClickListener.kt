package jh

import android.view.View
import call.charge.ProductChargeAdapter
import com.obvovik.app.event.myprivilege.data.bean.ProductBean

/**
 * Click on a product tile of a charge list (kind 1: ProductChargeAdapter's tiles): that product
 * becomes the only selected one, the tiles are drawn again and the adapter's listener gets it.
 */
class ProductClickListener(private val adapter: ProductChargeAdapter, private val product: ProductBean, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.products.forEach { it.isSelect = false }
        product.isSelect = true
        adapter.selectedProduct = product
        adapter.notifyDataSetChanged()
        adapter.listener.onProductSelected(product)
    }
}
