package emoji

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.dispatch3.AppCallbackDispatcher
import com.obvovik.amo.R
import im.ChatEmojiGridItem
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import recycler.MultiTypeAdapter

/**
 * The chat emoji panel's pager: one page, a grid (chat_emoji_grid) of the emoji list that
 * AppCallbackDispatcher makes, each cell a ChatEmojiViewHolder.
 */
class ChatEmojiPagerAdapter : PagerAdapter() {

    override fun getCount(): Int = 1

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    @Suppress("UNCHECKED_CAST")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val grid = RecyclerView(container.context)
        grid.id = R.id.chat_emoji_grid
        grid.layoutManager = GridLayoutManager(container.context, 8)
        val adapter = MultiTypeAdapter<ChatEmojiGridItem>()
        adapter.register(0, ChatEmojiViewHolder::class.java, 40)
        adapter.items = Single.create(AppCallbackDispatcher.SELECTOR_0 as SingleOnSubscribe<List<ChatEmojiGridItem>>).blockingGet()
        grid.adapter = adapter
        container.addView(grid)
        return grid
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
