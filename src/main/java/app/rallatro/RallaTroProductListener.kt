/*
 * Runs when a product is picked in the charge list. It shows the product's international price
 * after the "just" prefix and sets selectedSku to the SKU details whose sku equals the product
 * code, leaving it unchanged when none match.
 */
package app.rallatro

import appengine.AppResources
import call.charge.ProductChargeAdapter
import com.obvovik.amo.R
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import com.obvovik.app.feature.videocall.dialog.RallaTroBottomSheetDialog

class RallaTroProductListener(private val dialog: RallaTroBottomSheetDialog) : ProductChargeAdapter.OnProductSelectedListener {
  override fun onProductSelected(productBean: ProductBean) {
    dialog.binding.tvPriceHint.text = "${AppResources.getString(R.string.just)} ${productBean.priceInternational}"

    for (details in dialog.skuDetails ?: ArrayList()) {
      if (productBean.productCode == details.sku) {
        dialog.selectedSku = details
        break
      }
    }
  }
}
