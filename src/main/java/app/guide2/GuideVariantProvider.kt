/*
 * Picks one of two guide layouts, with geometry to match, by variant. 0 takes the first set, and
 * any other value, negative ones included, takes the else branch.
 */
package app.guide2

import android.view.LayoutInflater
import android.view.View
import com.obvovik.amo.R
import com.obvovik.app.widget.guideview.GuideProvider

/**
 * 系统账号设置引导：variant = 0
 * 快捷回复消息引导：其他 variant
 */
class GuideVariantProvider(private val variant: Int) : GuideProvider {
    override fun createView(inflater: LayoutInflater): View {
        return when (variant) {
            0 -> {
                inflater.inflate(R.layout.view_guide_system_account_setting, null)
            }
            else -> {
                inflater.inflate(R.layout.view_guide_click_quick_reply_message, null)
            }
        }
    }

    override fun getOffsetX(): Int = 0

    /**
     * For example, variant 0 gives offsetY 4, radius 48 and padding 4, while variant 3 gives 0, 16
     * and 2.
     */
    override fun getOffsetY(): Int = when (variant) {
        0 -> 4
        else -> 0
    }

    override fun getRadius(): Int = when (variant) {
        0 -> 48
        else -> 16
    }

    override fun getPadding(): Int = when (variant) {
        0 -> 4
        else -> 2
    }

}
