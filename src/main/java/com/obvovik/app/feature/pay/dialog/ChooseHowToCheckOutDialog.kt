/*
 * Dialog that offers the third-party checkout for one product and, when the server's filter allows
 * it, Google Play. After the view is created, CheckOutDialogEventHandler is bound and the filter
 * request goes out under requestTag. The Google Play option stays hidden until
 * showPriceSmallView() is called. The pay text opens either the pay-way list's web page or the
 * order page, then dismisses the dialog. The other option queries store details and launches
 * Google Play billing through a new GooglePayHelper.
 */
package com.obvovik.app.feature.pay.dialog

import android.app.Dialog
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import apiurls.ApiUrls
import app.binding.PayerMaxPayBinding
import app.ui.BaseDialogFragment
import appengine.BackendFactory
import com.obvovik.amo.R
import com.obvovik.app.event.coin.PayMethodFilterEvent
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import com.obvovik.app.event.pay.PayWayListEvent
import com.obvovik.app.feature.pay.GooglePayHelper
import com.obvovik.app.router.Router
import com.obvovik.app.view.dialog.LoadingDialog
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.net.request.JsonEventRequest

/**
 * Lets the user choose how to pay for one product: the third-party checkout (the pay-way list's
 * web page, or the order page) or, when the server allows it, Google Play. The server's pay method
 * filter (PayMethodFilterEvent) decides whether the Google Play option shows.
 */
class ChooseHowToCheckOutDialog : BaseDialogFragment() {

    val requestTag = Any()

    /**
     * Lazy; onDestroyView dismisses it only if it was built and is showing.
     */
    val loadingDialog: Lazy<Dialog> = lazy { LoadingDialog(requireContext()) }

    private val product by lazy { arguments?.getSerializable("product") as? ProductBean }
    private val payWayList by lazy { arguments?.getSerializable("payWayList") as? PayWayListEvent.PayWayList }
    private val toUid by lazy { arguments?.getString("toUid").orEmpty() }
    private val from by lazy { arguments?.getString("from").orEmpty() }

    private val viewBinding by lazy { PayerMaxPayBinding.inflate(layoutInflater, container, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return viewBinding.root
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        AppEventBus.bindContainerAndHandler(this, CheckOutDialogEventHandler(this))
        viewBinding.priceText.text = product?.priceInternational.orEmpty()
        // Hidden at first, so Google Play is offered only after showPriceSmallView() runs.
        viewBinding.morePayText.visibility = View.GONE
        viewBinding.payText.setOnClickListener { updateOrCreatePaymentProduct() }
        viewBinding.morePayText.setOnClickListener { payWithGooglePlay() }
        requestPayMethodFilter()
    }

    private fun requestPayMethodFilter() {
        // Without a product, no filter request goes out and the Google Play option never appears.
        val productId = product?.productId ?: return
        val request = JsonEventRequest(requestTag, PayMethodFilterEvent::class.java)
        // The filter reuses the pay method list URL, with the productId as a query parameter.
        request.requestData.setRequestUrl(ApiUrls.PAY_METHOD_LIST_URL)
        request.requestData.addQueryData("productId", productId)
        request.enqueue()
    }

    /** Google Play is allowed for this product: its option shows under the price. */
    fun showPriceSmallView() {
        viewBinding.morePayText.visibility = View.VISIBLE
    }

    /** Goes on with the third-party checkout. */
    fun updateOrCreatePaymentProduct() {
        val host = activity ?: return
        val product = product ?: return
        val ways = payWayList
        // A non-empty navUrl wins, and the page opens with the scene appended: navUrl "…?id=1"
        // with from "vip" gives "…?id=1&fromScene=vip". Appending with '&' expects navUrl to
        // already carry a query.
        if (ways != null && ways.navUrl.isNotEmpty()) {
            Router.getInstance().openWeb2(host, ways.navUrl + "&fromScene=" + from)
        } else if (ways != null) {
            Router.getInstance().openYourOrder(host, product, ways, from, toUid)
        }
        dismissAllowingStateLoss()
    }

    private fun payWithGooglePlay() {
        val host = activity ?: return
        val product = product ?: return
        // A new helper is made for each tap, and the dialog stays open while billing runs.
        GooglePayHelper(host.application as Application).querySkuDetailsAndLaunchBilling(host, from, toUid, product)
    }

    override fun onDestroyView() {
        if (loadingDialog.isInitialized() && loadingDialog.value.isShowing) {
            loadingDialog.value.dismiss()
        }
        super.onDestroyView()
    }

    companion object {
        const val TAG = "ChooseHowToCheckOutDialog"

        /**
         * Does nothing when BackendFactory has no activity to host the dialog.
         */
        fun show(product: ProductBean, payWayList: PayWayListEvent.PayWayList, toUid: String, from: String) {
            val activity = BackendFactory.getInstance().fragment ?: return
            // launchWhenCreated lets the dialog be added once the activity is created, without
            // waiting for it to be resumed.
            activity.lifecycleScope.launchWhenCreated {
                ChooseHowToCheckOutDialog().apply {
                    arguments = Bundle().apply {
                        putSerializable("product", product)
                        putSerializable("payWayList", payWayList)
                        putString("toUid", toUid)
                        putString("from", from)
                    }
                }.show(activity.supportFragmentManager, TAG)
            }
        }
    }
}
