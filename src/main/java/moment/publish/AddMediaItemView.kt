/*
 * Holder for the add tile among the publish media items; its clicks go to the shared
 * ADD_ITEM_CLICK handler.
 */
package moment.publish

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvovik.amo.R
import com.obvovik.app.feature.chat.handler.ChatClickHandler
import com.obvovik.app.feature.report.datamodels.ReportMediaItemBase
import ek.BaseViewHolder2

class AddMediaItemView : BaseViewHolder2<Any?>() {
    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.moment_publish_add_item, parent, false)
        view.setOnClickListener(ChatClickHandler.ADD_ITEM_CLICK)
        return view
    }

    override fun showData(position: Int, itemData: Any?) {
        // Only checks the item type: an item that is not a ReportMediaItemBase throws
        // ClassCastException, and nothing is bound.
        itemData as ReportMediaItemBase
    }
}
