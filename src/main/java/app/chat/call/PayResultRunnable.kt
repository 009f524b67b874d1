package app.chat.call

import appengine.BackendFactory
import camera.Logger2

/**
 * Run on the main thread once the server reports an order paid (kind 1): like a web page's own pay
 * result, it closes the open pay page.
 */
class PayResultRunnable(private val orderId: String, private val kind: Int) : Runnable {

    override fun run() {
        if (kind != 1) return
        Logger2.debug("pay", "order paid: $orderId")
        BackendFactory.getInstance().fragment?.finish()
    }
}
