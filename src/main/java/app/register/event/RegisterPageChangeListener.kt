/*
 * Updates the gift adapter's page and the register page counter whenever the selected page
 * changes.
 */
package app.register.event

import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SpanUtils
import com.obvovik.amo.R
import com.obvovik.app.feature.register.activity.RegisterInfoActivity
import app.util3.AppUtils
import appengine.AppResources

class RegisterPageChangeListener(private val activity: RegisterInfoActivity): ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(i: Int) {
        activity.giftAdapter?.setCurrentPage(i)
        // Indices 4 and 5, the fifth and sixth pages, hide the counter, but it is still rewritten
        // there.
        if (i != 4 && i != 5) {
            AppUtils.makeVisible(activity.binding.tvIndex)
        } else {
            AppUtils.makeGone(activity.binding.tvIndex)
        }
        val span = SpanUtils.with(activity.binding.tvIndex)
        span.append("${i + 1}/")
        // Colors only the preceding "i+1/" part. For example, index 2 of 7 pages shows "3/7" with
        // "3/" colored.
        span.setForegroundColor(AppResources.getColor(R.color.main_color))
        span.append(activity.pages.size.toString())
        span.create()
    }
}
