/*
 * Handles a discount-product push. It opens the discount products page from the current fragment,
 * tagged "pop_window", then posts a refresh event for the discount config.
 */
package app.action

import app.push2.ServerPushBaseEvent
import appengine.BackendFactory
import com.srain.cube.request.JsonData
import com.obvovik.app.event.myprivilege.RefreshDiscountProductConfigEvent
import com.obvovik.app.router.Router

class DiscountProductRefreshAction(jsonData: JsonData) : ServerPushBaseEvent(jsonData) {

    override fun takeAction() {
        // The page opens only when a fragment is available, but the refresh event is posted
        // regardless.
        BackendFactory.getInstance().fragment?.let {
            Router.getInstance().openDiscountProducts(it, "pop_window")
        }
        RefreshDiscountProductConfigEvent().post()
        setComplete()
    }
}
