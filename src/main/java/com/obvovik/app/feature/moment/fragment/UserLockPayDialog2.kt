/*
 * Builds the unlock sheet in code from arguments set by show(): the user's name, the product's
 * store price and an unlock button that opens the chat VIP dialog. Price data comes from
 * SkuDetails through applyProducts, which may run before or after the view exists. When the caller
 * asked for it, dismissing the sheet finishes the host activity, unless the unlock button
 * dismissed it.
 */
package com.obvovik.app.feature.moment.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.ui.BaseBottomSheetDialog
import com.android.billingclient.api.SkuDetails
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import com.obvovik.app.feature.myprivilege.dialog.AmoPrivilegeOpenVipDialog
import com.obvovik.base.model.User
import java.util.Currency
import java.util.Locale

/**
 * The chat with [user] is locked until the user buys chat VIP: explains it and opens the chat VIP
 * sheet. When opened from a card or a user page, closing it without unlocking also closes the page.
 */
class UserLockPayDialog2 : BaseBottomSheetDialog() {

    private val user by lazy { arguments?.getSerializable("user") as? User }
    private val from by lazy { arguments?.getString("from").orEmpty() }
    /**
     * A missing flag reads as false, so the page stays open.
     */
    private val dismissNeedClosePage by lazy { arguments?.getBoolean("dismissNeedClosePage") == true }

    /**
     * Set just before the sheet dismisses itself for unlocking, so onDismiss can tell that case
     * from a plain close.
     */
    private var unlocking = false
    /**
     * Kept so showProduct can update the price after the view is built; null before that.
     */
    private var priceText: TextView? = null

    /** Product of the unlock, with its store price once known. */
    var product: ProductBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.setPadding(pad, pad, pad, pad)
        val message = TextView(context)
        message.text = "Unlock the chat with ${user?.name.orEmpty()} to keep talking."
        column.addView(message)
        val price = TextView(context)
        // Uses a product given before the view was built; otherwise empty until showProduct.
        price.text = product?.priceInternational.orEmpty()
        priceText = price
        column.addView(price)
        val unlock = TextView(context)
        unlock.text = "Unlock"
        unlock.setPadding(0, pad, 0, 0)
        unlock.setOnClickListener {
            unlocking = true
            AmoPrivilegeOpenVipDialog.show("chatVip", from, user?.uid)
            dismissAllowingStateLoss()
        }
        column.addView(unlock)
        return column
    }

    fun showProduct(product: ProductBean) {
        this.product = product
        priceText?.text = product.priceInternational
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Example: opened with dismissNeedClosePage true and closed any way but Unlock, the
        // activity finishes; closed through Unlock, it stays.
        if (!unlocking && dismissNeedClosePage) {
            activity?.finish()
        }
    }

    companion object {
        @JvmStatic
        fun show(manager: FragmentManager, user: User, from: String, dismissNeedClosePage: Boolean) {
            // Showing after the state is saved would commit a fragment transaction too late and
            // throw, so the sheet is skipped.
            if (manager.isStateSaved) {
                return
            }
            UserLockPayDialog2().apply {
                arguments = Bundle().apply {
                    putSerializable("user", user)
                    putString("from", from)
                    putBoolean("dismissNeedClosePage", dismissNeedClosePage)
                }
            }.show(manager, UserLockPayDialog2::class.java.simpleName)
        }

        /** Puts the store price of [product] (from the matching SKU of [skus]) on the sheet. */
        @JvmStatic
        fun applyProducts(skus: List<*>?, dialog: UserLockPayDialog2, product: ProductBean) {
            applyStorePrice(skus, product)
            dialog.showProduct(product)
        }

        /** Store price as "symbol + amount", e.g. "$4.99" for 4990000 micros in USD. */
        @JvmStatic
        fun applyStorePrice(skus: List<*>?, product: ProductBean) {
            // A null list, or no SKU with the product's code, leaves the product unchanged.
            val sku = skus?.filterIsInstance<SkuDetails>()?.firstOrNull { it.sku == product.productCode } ?: return
            val symbol = try {
                Currency.getInstance(sku.priceCurrencyCode).getSymbol(Locale.US)
            } catch (e: IllegalArgumentException) {
                // A code that Currency does not know is used as the prefix as it is.
                sku.priceCurrencyCode
            }
            // Micros are divided by a million as a float: 5000000 gives "5.0", so with USD the
            // text is "$5.0".
            product.setPriceInternational(symbol + (sku.priceAmountMicros / 1_000_000.0f))
        }
    }
}
