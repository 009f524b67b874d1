/*
 * Reacts on the main thread to events that concern an open gift dialog. A gift list result writes
 * the coin balance into the dialog. A gift request carrying this dialog's tag closes the dialog
 * with a toast. A payment or game-coin exchange asks the dialog to fetch its balance again.
 */
package gift.event

import com.obvovik.app.event.coin.GooglePayEvent
import com.obvovik.app.event.gift.GiftListEvent
import com.obvovik.app.feature.gift.LantaRenGiftDialog
import com.obvovik.app.event.gift.GiveGiftAndSendMessageEvent
import com.obvovik.app.feature.lantaren.entity.ExchangeGameCoinEvent
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util3.AppUtils

class GiftDialogEventHandler(val dialog: LantaRenGiftDialog) : SimpleEventHandler() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GiftListEvent) {
        val coinBalance = event.coinBalance
        // Balances of 10000 or more are shown in thousands with one decimal, for example 12340
        // gives "12.3k". Balances from 1 to 9999 are shown as they are, and zero or negative
        // balances show "0k". The format uses the default locale, so the decimal separator can
        // vary.
        val coinString = when {
            coinBalance >= 10000 -> {
                "${"%.1f".format(coinBalance / 1000.0)}k"
            }
            coinBalance > 0 -> {
                coinBalance.toString()
            }
            else -> "0k"
        }
        dialog.requireBinding().tvCoinBalance.text = coinString
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GiveGiftAndSendMessageEvent) {
        // The tag check keeps a gift sent from another dialog from closing this one.
        if (event.isFromThisRequestTag(dialog.requestTag)) {
            AppUtils.showToast("Gift successfully")
            dialog.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GooglePayEvent) {
        dialog.refreshCoinBalance()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ExchangeGameCoinEvent) {
        dialog.refreshCoinBalance()
    }
}
