/*
 * Builds the order page in code from the intent extras and posts an order request for the chosen
 * pay way. Without a product extra, the page finishes at once. The pay ways become radio buttons
 * with the first one checked. Pay shows the loading dialog and posts the product, pay way, target
 * user and scene under requestTag. YourOrderEventHandler, bound at creation, receives what the
 * request posts.
 */
package com.obvovik.app.feature.pay.activity

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import apiurls.ApiUrls
import app.ui.BaseActivity
import com.obvovik.app.event.coin.PayProductPrepareEvent
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import com.obvovik.app.event.pay.PayWayListEvent
import com.obvovik.app.view.dialog.LoadingDialog
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.net.request.JsonEventRequest
import kp.YourOrderEventHandler

/**
 * Order page of the third-party checkout: shows the product ("productItem") and its price, lets
 * the user pick one of the third-party pay ways ("payWayList") and creates the order; the reply
 * (PayProductPrepareEvent, handled by YourOrderEventHandler) opens the pay page.
 */
class YourOrderActivity : BaseActivity() {

    val requestTag = Any()

    /**
     * Lazy, so the dialog is built only when an order is created. onDestroy checks isInitialized
     * so it does not build the dialog just to dismiss it.
     */
    val loadingDialog: Lazy<Dialog> = lazy { LoadingDialog(this) }

    /** Order created last by this page; matched against completion events. */
    var currentOrderId: String = ""

    var selectedPayWay: PayWayListEvent.PayWay? = null

    val fromScene: String by lazy { intent.getStringExtra("from").orEmpty() }

    private val product by lazy { intent.getSerializableExtra("productItem") as? ProductBean }
    private val payWayList by lazy { intent.getSerializableExtra("payWayList") as? PayWayListEvent.PayWayList }
    private val toUid by lazy { intent.getStringExtra("toUid").orEmpty() }

    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)
        val product = product
        if (product == null) {
            finish()
            return
        }
        AppEventBus.bindContainerAndHandler(this, YourOrderEventHandler(this))
        val column = LinearLayout(this)
        column.orientation = LinearLayout.VERTICAL
        val pad = (16 * resources.displayMetrics.density).toInt()
        column.setPadding(pad, pad, pad, pad)
        val price = TextView(this)
        price.text = product.priceInternational
        column.addView(price)
        val ways = RadioGroup(this)
        // Third-party ways come first. defaultPayWay is used only when thirdPayWay is null or
        // empty, and a missing list gives no options.
        val options = payWayList?.thirdPayWay.orEmpty().ifEmpty { payWayList?.defaultPayWay.orEmpty() }
        options.forEachIndexed { index, way ->
            val button = RadioButton(this)
            // Ids start at 1, since -1 means nothing is checked. Index 0 gets id 1, so checkedId -
            // 1 maps back to the list, and a cleared group maps to null through getOrNull.
            button.id = index + 1
            button.text = way.type
            ways.addView(button)
        }
        ways.setOnCheckedChangeListener { _, checkedId -> selectedPayWay = options.getOrNull(checkedId - 1) }
        if (options.isNotEmpty()) {
            // Checking id 1 fires the listener, so selectedPayWay starts as the first option. With
            // no options it stays null and Pay does nothing.
            ways.check(1)
        }
        column.addView(ways)
        val pay = Button(this)
        pay.text = "Pay"
        pay.setOnClickListener { createOrder(product) }
        column.addView(pay)
        setContentView(column)
    }

    private fun createOrder(product: ProductBean) {
        val way = selectedPayWay ?: return
        // The loading dialog stays up until something dismisses it, at the latest onDestroy.
        loadingDialog.value.show()
        val request = JsonEventRequest(requestTag, PayProductPrepareEvent::class.java)
        request.requestData.setRequestUrl(PREPARE_URL)
        request.requestData.addPostData("productId", product.productId)
        request.requestData.addPostData("payWay", way.type)
        // toUid and fromScene are sent as "" when their extras are missing.
        request.requestData.addPostData("toUid", toUid)
        request.requestData.addPostData("fromScene", fromScene)
        request.setPostEventWhenFail(true)
        request.enqueue()
    }

    override fun onDestroy() {
        if (loadingDialog.isInitialized() && loadingDialog.value.isShowing) {
            loadingDialog.value.dismiss()
        }
        super.onDestroy()
    }

    companion object {
        /** Sibling of the other /pay endpoints in ApiUrls. */
        @JvmField
        val PREPARE_URL: String = ApiUrls.ORDER_QUERY.substringBeforeLast('/') + "/prepare"
    }
}
