/*
 * Connects payment events to a checkout dialog. Its greenrobot EventBus subscribers all run on the
 * main thread. The first three handlers ignore events whose request tag is not the dialog's own. A
 * prepared product opens the pay web view and closes the loading dialog, and a method filter
 * either shows the small price view or updates the payment product. Payment-finished events close
 * the dialog.
 */
package com.obvovik.app.feature.pay.dialog

import appengine.ToastUtil
import camera.Logger2
import com.obvovik.app.event.coin.GooglePayEvent
import com.obvovik.app.event.coin.PayMethodFilterEvent
import com.obvovik.app.event.coin.PayProductPrepareEvent
import com.obvovik.app.events.pay.PayerMaxOrAirCompletedEvent
import com.obvovik.app.router.Router
import com.obvovik.app.view.dialog.LoadingDialog
import com.obvovik.base.event.ErrorMessageEvent
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CheckOutDialogEventHandler(val dialog: ChooseHowToCheckOutDialog) : SimpleEventHandler() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayProductPrepareEvent) {
        // Events reach every subscriber, so this drops replies to requests made by other dialogs.
        if (event.isNotFromThisRequestTag(dialog.requestTag)) {
            return
        }
        if(event.requestUrl.isEmpty()){
            ToastUtil.getInstance().showToast("requestUrl is null")
            return
        }
        // If the dialog has no activity, no web view opens, but the loading dialog is still
        // dismissed.
        dialog.activity?.let {
            Router.getInstance().openPayWebView(it,event.requestUrl,"checkout")
        }
        (dialog.loadingDialog.value as LoadingDialog).dismiss()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorMessageEvent) {
        if (event.isNotFromThisRequestTag(dialog.requestTag)) {
            return
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayMethodFilterEvent) {
        if (event.isNotFromThisRequestTag(dialog.requestTag)) {
            return
        }
        // Google Play gets the small price view, and any exception from it is only logged; other
        // methods update or create the payment product.
        if (event.googlePlay) {
            try {
                dialog.showPriceSmallView()
            } catch (e: Exception) {
                Logger2.debug(ChooseHowToCheckOutDialog.TAG, e.toString())
            }
        } else {
            dialog.updateOrCreatePaymentProduct()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GooglePayEvent) {
        // Only events with finishFlag set close the dialog, and dismissAllowingStateLoss still
        // works after state is saved.
        if (event.finishFlag) {
            dialog.dismissAllowingStateLoss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayerMaxOrAirCompletedEvent) {
        // There is no request-tag check here, so any completion event closes this dialog.
        dialog.dismissAllowingStateLoss()
    }
}
