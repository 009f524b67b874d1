/*
 * Handles the order page's payment events on the main thread. A prepare event records the order id
 * and then opens the pay URL: for the GOOGLEPAY way it goes to the external browser and the
 * order's scene is cached, and for other ways it goes to the in-app web view. A completion event
 * shows the result dialog for the recorded order and clears that order's cache entry. A
 * GooglePayEvent with finishFlag set closes the page.
 */
package kp

import android.content.Intent
import android.net.Uri
import appengine.ToastUtil
import com.obvovik.app.event.coin.GooglePayEvent
import com.obvovik.app.event.coin.PayProductPrepareEvent
import com.obvovik.app.event.user.UserOpenVipRefreshEvent
import com.obvovik.app.events.pay.PayerMaxOrAirCompletedEvent
import com.obvovik.app.feature.pay.activity.YourOrderActivity
import com.obvovik.app.feature.pay.dialog.PayermaxResultDialog
import com.obvovik.app.router.Router
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import logging.LogUtil
import kl.ExternalPaymentOrderCacheManager
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

/**
 * @Desc 订单页支付事件监听
 */
class YourOrderEventHandler(activity: YourOrderActivity) : SimpleEventHandler() {
    private lateinit var activity: YourOrderActivity

    init {
        this.activity = activity
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayProductPrepareEvent) {
        // An empty URL shows a toast and returns early, so the order id is not recorded and the
        // loading dialog stays on screen.
        if(event.requestUrl.isEmpty()) {
            ToastUtil.getInstance().showToast("requestUrl is null")
            return
        }
        // Kept on the activity so the completion handler below can tell whether a finished order
        // belongs to this page.
        activity.currentOrderId = event.orderId
        if ("GOOGLEPAY" == activity.selectedPayWay?.type) {
            val uri = Uri.parse(event.requestUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(intent)
            // 跳转浏览器支付前记录订单对应的来源场景
            val orderId = event.orderId
            val fromScene = activity.fromScene
            ExternalPaymentOrderCacheManager.orderCache.kv.putString(orderId, fromScene)
            LogUtil.debug("ExternalPaymentOrderCacheManager",
                "savePayerMaxOrderIdBeforeBrowserPayment: " + orderId + ", " + fromScene)
        } else {
            Router.getInstance().openPayWebView(activity, event.requestUrl, "")
        }
        activity.loadingDialog.value.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GooglePayEvent) {
        if(event.finishFlag) {
            activity.finish()
            UserOpenVipRefreshEvent(activity.fromScene).post()
        }
    }

    /**
     * 当外部支付返回且订单成功/失败时触发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayerMaxOrAirCompletedEvent) {
        // The dialog shows only for this page's own order, but the cache entry and the sticky
        // event are cleared for any order id.
        if(activity.currentOrderId == event.orderId) {
            PayermaxResultDialog.show(event.succeeded, event.orderId, "1", activity.fromScene)
        }
        val orderId = event.orderId
        ExternalPaymentOrderCacheManager.orderCache.kv.remove(orderId)
        LogUtil.debug("ExternalPaymentOrderCacheManager", "removeCacheByOrderId: " + orderId)
        // Removing the sticky event stops EventBus from delivering it again to subscribers that
        // register later.
        AppEventBus.getInstance().removeStickyEvent(event)
    }
}
