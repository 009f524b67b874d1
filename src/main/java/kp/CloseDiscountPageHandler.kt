/*
 * On a CloseDiscountProductPageEvent, delivered on the main thread, sets the discount products
 * activity's pageClosed flag and then finishes that activity.
 */
package kp

import com.obvovik.app.event.myprivilege.CloseDiscountProductPageEvent
import com.obvovik.app.feature.pay.activity.DiscountProductsActivity
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

/**
 * @Desc 关闭特价商品页事件监听
 */
class CloseDiscountPageHandler(private val activity: DiscountProductsActivity) :
    SimpleEventHandler() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseDiscountProductPageEvent) {
        val closeDiscountProductPage = activity
        // The flag is set before finish() so it already reads true while the activity closes.
        closeDiscountProductPage.pageClosed.value.set(true)
        activity.finish()
    }
}
