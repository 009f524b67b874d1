/*
 * Drives the open-VIP privilege dialog from EventBus events handled on the main thread, reading
 * and writing the dialog's fields directly. A product-data event with the dialog's request tag
 * stores the data and picks the pay button by VIP type. It then builds a privilege pager with a
 * circle indicator and a timer that moves it forward, fills the product list, and asks the Google
 * billing helper for SKU details of those products. A pay-way list event with a matching tag
 * starts third-party payment for the product selected in the product adapter.
 */
package com.obvovik.app.feature.myprivilege.dialog

import adapter.VipProductAdapter
import android.graphics.Color
import camera.Logger2
import com.android.billingclient.api.SkuDetailsParams
import com.obvovik.amo.R
import com.obvovik.app.event.coin.GooglePayEvent
import com.obvovik.app.event.myprivilege.PrivilegeProductData
import com.obvovik.app.event.myprivilege.RefreshDiscountProductConfigEvent
import com.obvovik.app.event.pay.PayWayListEvent
import com.obvovik.app.event.user.UserOpenVipRefreshEvent
import com.obvovik.app.events.chat.DismissType
import com.obvovik.app.events.pay.PayerMaxOrAirCompletedEvent
import com.obvovik.app.feature.pay.ThirdPayHelper
import com.obvovik.app.feature.view.ScaleCircleNavigator
import com.obvovik.base.utils.extensions.dpToPx
import com.obvovik.base.event.SimpleEventHandler
import preference.PreferenceKeys
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.ThreadMode
import app.purchase.OpenVipProductListener
import app.purchase.PurchaseResultListener
import io.reactivex.Observable
import appengine.AppResources
import io.reactivex.schedulers.Schedulers
import app.util3.makeInvisible
import app.util3.makeVisible
import pager.ViewPager2Delegate

class PrivilegeDialogEventHandler(val dialog: AmoPrivilegeOpenVipDialog) :
    SimpleEventHandler() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayerMaxOrAirCompletedEvent) {
        if (event.succeeded) {
            // dismissType is set before dismiss() so the dismissal is recorded as a success; the
            // VIP refresh event is posted only after that.
            dialog.dismissType = DismissType.SUCCESS
            dialog.dismiss()
            UserOpenVipRefreshEvent(dialog.mFrom).post()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PrivilegeProductData) {
        // Responses carry a request tag, and this check stops a response meant for another request
        // from replacing this dialog's data.
        if (event.isNotFromThisRequestTag(dialog.requestTag)) return

        dialog.productData = event

        val vipType = dialog.mVipType
        // GOLD shows only the main pay button, CHAT_VIP shows only the chat-VIP button, and any
        // other type, including null, shows only the who-likes-me button.
        if (vipType == PreferenceKeys.PayWay.GOLD) {
            dialog.viewBinding.openVipButtonPay.makeVisible()
            dialog.viewBinding.flPayWhoLikesMe.makeInvisible()
            dialog.viewBinding.flPayChatVip.makeInvisible()
        } else {
            dialog.viewBinding.openVipButtonPay.makeInvisible()
            if (dialog.mVipType == PreferenceKeys.PayWay.CHAT_VIP) {
                dialog.viewBinding.flPayChatVip.makeVisible()
                dialog.viewBinding.flPayWhoLikesMe.makeInvisible()
            } else {
                dialog.viewBinding.flPayChatVip.makeInvisible()
                dialog.viewBinding.flPayWhoLikesMe.makeVisible()
            }
        }

        val privileges = event.privileges
        // When privileges is null, the pager, indicator and timer from an earlier event are left
        // as they were.
        if (privileges != null) {
            dialog.privilegeAdapter =
                AmoPrivilegeOpenVipDialog.PrivilegeAdapter(dialog, privileges, dialog.mVipType)
            dialog.viewBinding.vpPrivilege.adapter = dialog.privilegeAdapter

            val privilegesSize = privileges.size
            dialog.viewBinding.privilegeIndicator.navigator =
                ScaleCircleNavigator(dialog.activity).apply {
                    setCircleCount(privilegesSize)
                    setNormalCircleColor(Color.parseColor("#999999"))
                    setSelectedCircleColor(Color.parseColor("#000000"))
                    setMinRadius(4.dpToPx())
                    setMinRadius(4.dpToPx())
                    setCircleClickListener { dialog.viewBinding.vpPrivilege.setCurrentItem(it, true) }
                }
            ViewPager2Delegate.bind(dialog.viewBinding.privilegeIndicator, dialog.viewBinding.vpPrivilege)
            // The timer lambda holds only weak references, so the subscription itself does not
            // keep the adapter or pager alive.
            val loopAdapterReference = WeakReference(dialog.privilegeAdapter)
            val viewPageReference = WeakReference(dialog.viewBinding.vpPrivilege)
            // Any earlier timer is disposed first; without this, a second product event would
            // stack timers and each tick would move the pager more than once.
            dialog.loopDisposable?.dispose()
            // The first tick comes after 2 seconds and then one every 2 seconds; ticks are counted
            // on the computation scheduler, and the page change runs on the main thread.
            dialog.loopDisposable = Observable.interval(2, 2, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Moves the privilege pager one page forward on each tick, wrapping to the first page
                    val loopAdapter = loopAdapterReference.get()
                    val viewPager = viewPageReference.get()
                    if (loopAdapter != null && viewPager != null && loopAdapter.itemCount > 0) {
                        // With 3 pages and the current item at 2, (2 + 1) % 3 = 0 wraps to the
                        // first page; the itemCount > 0 check keeps the modulo from dividing by
                        // zero.
                        viewPager.setCurrentItem((viewPager.currentItem + 1) % loopAdapter.itemCount, true)
                    }
                }
        }

        val products = event.products
        // The button labels and the product adapter are replaced only when products is present;
        // otherwise the current list stays.
        if (products != null) {
            dialog.viewBinding.openVipButtonPay.text = AppResources.getString(R.string.purchase_now_string)
            dialog.viewBinding.payWhoLikesMeText.text = AppResources.getString(R.string.purchase_now_string)
            dialog.viewBinding.payChatVipText.text = AppResources.getString(R.string.purchase_now_string)
            dialog.productAdapter =
                VipProductAdapter(
                    products,
                    dialog.viewBinding.openVipRvMemberType,
                    OpenVipProductListener(dialog),
                    dialog.mVipType
                )
            dialog.viewBinding.openVipRvMemberType.adapter = dialog.productAdapter
        }

        // orEmpty turns null products into an empty list, so the SKU query below still runs, with
        // no codes.
        val prodCodes = event.products.orEmpty().mapTo(ArrayList()) {
            it.productCode
        }
        Logger2.debug("AmoPrivilegeOpenVipDial", "querySkuDetail prodCodes-- $prodCodes")
        val info = SkuDetailsParams.newBuilder()
            .setSkusList(prodCodes)
            .setType("inapp")
            .build()
        dialog.googlePayHelper.querySkuDetails(info, PurchaseResultListener(dialog, 0))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GooglePayEvent) {
        if (event.finishFlag) {
            dialog.dismissType = DismissType.SUCCESS
            dialog.dismiss()
            UserOpenVipRefreshEvent(dialog.mFrom).post()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayWayListEvent) {
        // Nothing happens if no product is selected, and the elvis return leaves the handler early
        // when the dialog has no activity.
        if (!event.isNotFromThisRequestTag(dialog.requestTag)) {
            dialog.productAdapter?.selectedProduct?.let { selectedProduct ->
                ThirdPayHelper.launchThirdPay(
                    dialog.activity ?: return,
                    dialog.googlePayHelper,
                    dialog.selectedSku,
                    selectedProduct,
                    event.payWayList,
                    dialog.mToUid,
                    dialog.mFrom
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshDiscountProductConfigEvent) {
        // No dismissType is set here, so the dialog closes with whatever value it already holds.
        dialog.dismiss()
    }
}
