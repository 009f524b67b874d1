/*
 * Drives the RallaTro bottom-sheet payment dialog from bus events delivered on the main thread.
 * BuyCardListEvent fills the product list and hands the product codes to the dialog, and
 * PayWayListEvent launches a third-party payment for the selected product. A successful
 * PayerMaxOrAirCompletedEvent or a finished GooglePayEvent shows a success toast, clears paying,
 * posts VoiceRallaTroSuccessEvent and dismisses the dialog. The request-tag checks drop list
 * events that belong to other dialogs.
 */
package app.rallatro

import appengine.AppResources
import appengine.ToastUtil
import call.charge.ProductChargeAdapter
import com.obvovik.amo.R
import com.obvovik.app.event.coin.GooglePayEvent
import com.obvovik.app.event.pay.PayWayListEvent
import com.obvovik.app.event.voicecall.BuyCardListEvent
import com.obvovik.app.event.voicecall.VoiceRallaTroSuccessEvent
import com.obvovik.app.events.pay.PayerMaxOrAirCompletedEvent
import com.obvovik.app.feature.pay.ThirdPayHelper
import com.obvovik.app.feature.videocall.dialog.RallaTroBottomSheetDialog
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RallaTroEventSubscriber(private val dialog: RallaTroBottomSheetDialog) : SimpleEventHandler() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayerMaxOrAirCompletedEvent) {
      if (event.succeeded) {
        // The voice-call string is used only when callType is exactly "voiceCall"; every other
        // value gets the video-call string. monthNum is null when no product is selected.
        ToastUtil.getInstance().postToast(AppResources.getFormattedString(
          if (dialog.callType == "voiceCall") R.string.voice_call_charge_pay_success
          else R.string.video_call_charge_pay_success,
          dialog.productAdapter?.selectedProduct?.monthNum
        ), true)
        dialog.paying = false
        // This path posts the event normally, while the GooglePay path posts it sticky.
        VoiceRallaTroSuccessEvent(dialog.voiceCallFlag.value, dialog.callType).post()
        dialog.dismissAllowingStateLoss()
      }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BuyCardListEvent) {
      if (event.isNotFromThisRequestTag(dialog.requestTag)) return
      dialog.buyCardEvent = event

      // The adapter is rebuilt only when products is non-null. Its RallaTroProductListener feeds
      // selections back into this dialog.
      event.products?.let {
        dialog.productAdapter = ProductChargeAdapter(
          type = dialog.callType,
          products = it,
          recyclerView = dialog.binding.recyclerview,
          listener = RallaTroProductListener(dialog)
        )
        dialog.binding.recyclerview.adapter = dialog.productAdapter
      }

      dialog.updateProductCodes(event.products.map {
        it.productCode
      })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GooglePayEvent) {
      if (event.finishFlag) {
        ToastUtil.getInstance().postToast(AppResources.getFormattedString(
          if (dialog.callType == "voiceCall") R.string.voice_call_charge_pay_success
          else R.string.video_call_charge_pay_success,
          dialog.productAdapter?.selectedProduct?.monthNum
        ), true)
        dialog.paying = false

        // Sticky posting keeps the event so that subscribers registering later still receive it.
        VoiceRallaTroSuccessEvent(dialog.voiceCallFlag.value, dialog.callType).postSticky()
        dialog.dismissAllowingStateLoss()
      }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayWayListEvent) {
      if (event.isNotFromThisRequestTag(dialog.requestTag)) return
      // Product, channel and activity must all be present, otherwise the pay-way list is ignored.
      // The source falls back to "default" when unset.
      val product = dialog.productAdapter?.selectedProduct ?: return
      val channel = dialog.channel.value ?: return

      val activity = dialog.activity ?: return
      ThirdPayHelper.launchThirdPay(
        activity,
        googlePay = dialog.googlePayHelper,
        details = dialog.selectedSku,
        productBean = product,
        payWayList = event.payWayList,
        mToUid = channel,
        from = dialog.source.value ?: "default",
      )
    }
}
