/*
 * Refreshes the add-sentence screen's list on the main thread whenever a QuickStatementsEventNew
 * arrives, keeping only the custom entries.
 */
package app.chat.listener

import com.obvovik.app.event.chat.QuickStatementsEventNew
import com.obvovik.app.feature.chat.activity.AddSentenceActivity
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ext.setVisible

/**
 * 事件处理类
 */
class AddSentenceEventHandler(private val activity: AddSentenceActivity) : SimpleEventHandler() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: QuickStatementsEventNew) {
        // Each element is cast to QuickStatement before it is tested, and the filtered list then
        // replaces the adapter's whole content.
        val staticsList =
            event.list.filter { (it as QuickStatementsEventNew.QuickStatement).isCustomChat } as MutableList<QuickStatementsEventNew.QuickStatement>
        activity.adapter.setList(staticsList)
        // If there are no custom entries, the list is empty and mySentence is hidden; one or more
        // entries show it.
        activity.binding.mySentence.setVisible(staticsList.isNotEmpty())
    }
}
