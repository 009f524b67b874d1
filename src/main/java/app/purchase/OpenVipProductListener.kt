/*
 * Handles a product chosen in the VIP product list. It finds the SKU details for that product on
 * the dialog, then relabels the purchase button that matches the dialog's current pay way.
 */
package app.purchase

import appengine.AppResources
import com.obvovik.amo.R
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import com.obvovik.app.feature.myprivilege.dialog.AmoPrivilegeOpenVipDialog
import prefs.PreferenceKeys
import adapter.VipProductAdapter

class OpenVipProductListener(private val dialog: AmoPrivilegeOpenVipDialog) : VipProductAdapter.OnProductSelectedListener {
    override fun onProductSelected(productBean: ProductBean) {
        // Matches productCode against sku. If skuDetails is null or has no match, selectedSku
        // keeps its earlier value.
        for (details in dialog.skuDetails ?: ArrayList()) {
            if (productBean.productCode == details.sku) {
                dialog.selectedSku = details
                break
            }
        }
        dialog.binding

        // Only one button is relabelled: btnPurchaseCard for CREDIT_CARD, btnPurchaseAlt for
        // ALI_WECHAT_PAY, and btnPurchase for any other pay way.
        if (dialog.payWay == PreferenceKeys.PayWay.CREDIT_CARD) {
            dialog.binding.btnPurchaseCard.text = AppResources.getString(R.string.purchase_now_string)
        } else if (dialog.payWay == PreferenceKeys.PayWay.ALI_WECHAT_PAY) {
            dialog.binding.btnPurchaseAlt.text = AppResources.getString(R.string.purchase_now_string)
        } else {
            dialog.binding.btnPurchase.text = AppResources.getString(R.string.purchase_now_string)
        }
    }

    override fun onReset() {
    }
}
