/*
 * Activity base that sets up a toolbar with id toolbar as the support action bar, shows an up
 * indicator, and clears the title. The home item calls onBackPressed. Other menu items go to
 * onDebounceOptionsItemSelected only when at least a second has passed since the last accepted
 * click; faster clicks fall back to the default handling.
 */
package app.ui

import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import com.obvovik.amo.R
import com.obvovik.base.utils.extensions.dpToPx

abstract class ToolbarActivity : BaseActivity() {
    private var mSlideBackDistance = 0f // 滑动返回的距离
    private var mLastClickTime: Long = 0
    var mToolBar: Toolbar? = null
    //是否是连续点击
    private val isInvalidClick: Boolean
        get() {
            // The getter also updates state: an accepted click stores its time. Example: last
            // accepted at 5000 ms, a click at 5400 gives a 400 ms gap, so it is invalid and the
            // stored time stays; a click at 6001 gives 1001 > 1000, so it is valid and 6001 is
            // stored. The first click always passes because the stored time starts at 0.
            var flag = true
            val currentClickTime = System.currentTimeMillis()
            if (currentClickTime - mLastClickTime > MIN_CLICK_DELAY_TIME) {
                flag = false
                mLastClickTime = currentClickTime
            }
            return flag
        }

    open fun initToolbar(homeIndicator: Int = R.drawable.icon_toolbar_action_back_light) {
        mToolBar = findViewById<Toolbar>(R.id.toolbar)
        // Without a toolbar view nothing is set up, but the title is still cleared.
        if (mToolBar != null) {
            setSupportActionBar(mToolBar)
            val ab = supportActionBar
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true)
                ab.setHomeAsUpIndicator(homeIndicator)
            }
        }
        this.title = ""
    }

    fun setToolbarElevation(elevation: Int) {
        val ab = supportActionBar
        // The value is given in dp and converted to pixels; nothing happens when there is no
        // action bar.
        ab?.elevation = elevation.dpToPx()
    }

    fun setToolbarNavigationIcon(@DrawableRes iconRes: Int) {
        mToolBar?.setNavigationIcon(iconRes)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // 监听工具栏的 home 按钮
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        // 防重复点击
        return if (isInvalidClick) {
            super.onOptionsItemSelected(item)
        } else onDebounceOptionsItemSelected(item)
    }

    open fun onDebounceOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val MIN_CLICK_DELAY_TIME = 1000 // 延时1秒
    }
}
