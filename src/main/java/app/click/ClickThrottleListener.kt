package app.click

import android.view.View
import com.qmuiteam.qmui.R

/**
 * 防抖点击监听器
 *
 * @param intervalMillis 最小触发间隔（毫秒）
 * @param action 点击响应动作
 */
class ClickThrottleListener(
        val intervalMillis: Long,
        val action: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        val current = System.currentTimeMillis()
        // 从 View 的 tag 中获取上次的时间戳
        val lastTime = view.getTag(R.id.qmui_click_timestamp) as? Long ?: 0L
        // Only accepted clicks update the tag, so rapid taps never extend the window. The first
        // click always passes because a missing tag reads as 0.
        if (current - lastTime > intervalMillis) {
            view.setTag(R.id.qmui_click_timestamp, current)
            action.invoke(view)
        }
    }
}
