/*
 * Finishes a two-stage scroll on the message list. When a pending scroll settles to idle, the
 * target row is aligned to the top of the list. If the target is still below the visible rows, it
 * scrolls again and re-arms itself.
 */
package app.conversation

import androidx.recyclerview.widget.RecyclerView
import com.obvovik.app.feature.conversation.AmoConversationMessageFragment

class ConversationScrollListener(private val fragment: AmoConversationMessageFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (fragment.pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The flag is cleared first, so a null binding simply drops the pending scroll.
            fragment.pendingScroll = false
            val position = fragment.scrollTargetPosition
            fragment.binding?.let {
                val firstVisiblePosition = it.recyclerView.getChildLayoutPosition(it.recyclerView.getChildAt(0))
                val lastVisiblePosition = it.recyclerView.getChildLayoutPosition(it.recyclerView.getChildAt(it.recyclerView.childCount - 1))
                if (position < firstVisiblePosition) {
                    it.recyclerView.smoothScrollToPosition(position)
                } else if (position <= lastVisiblePosition) {
                    // Example: first visible 10, last 20, target 14 gives child index 4. Scrolling
                    // by that child's top moves it to the top edge.
                    val childIndex = position - firstVisiblePosition
                    if (childIndex in 0 until it.recyclerView.childCount) {
                        val top = it.recyclerView.getChildAt(childIndex).top
                        it.recyclerView.smoothScrollBy(0, top)
                    }
                } else {
                    // The target is below the last visible row, so it scrolls toward it and keeps
                    // the target pending. The next idle state then runs this alignment again.
                    it.recyclerView.smoothScrollToPosition(position)
                    fragment.scrollTargetPosition = position
                    fragment.pendingScroll = true
                }
            }

        }
    }
}
