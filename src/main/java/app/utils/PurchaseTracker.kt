/*
 * Reports a completed purchase to three sinks in turn. These are an Adjust revenue event tagged
 * with the user's uid and the order id, a Facebook purchase log, and a DispatchTask run on the IO
 * pool.
 */
package app.utils

import android.os.Bundle
import appengine.AppManager
import async.tasks.DispatchTask
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import logging.LogUtil
import thread.pool.ThreadPools
import userdata.UserData
import java.math.BigDecimal
import java.util.Currency

object PurchaseTracker {

    fun trackPurchase(amount: Double, currencyCode: String?, orderId: String) {

        val adjustEvent = AdjustEvent("hxysmv")
        adjustEvent.addCallbackParameter("BDDeviceID", UserData.instance.uid)
        adjustEvent.setOrderId(orderId)
        adjustEvent.setRevenue(amount, currencyCode)
        Adjust.trackEvent(adjustEvent)

        val logger = AppEventsLogger.newLogger(AppManager.getInstance().application)
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode)
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, orderId)
        // Currency.getInstance throws for a null or unrecognised ISO code. The exception then
        // propagates, so the dispatch task and the debug log do not run.
        logger.logPurchase(BigDecimal(amount), Currency.getInstance(currencyCode), params)
        // The amount is sent as a string after multiplying by 100, so 5.0 becomes "500.0".
        ThreadPools.executeIo(DispatchTask("PAY", orderId, "${amount * 100}", 9))

        LogUtil.debug("pay", "buyLog: $amount, $currencyCode, $orderId")
    }
}
