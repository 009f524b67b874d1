/*
 * Supplies the load-more footer for the BRVAH adapter. The root view is inflated through
 * FileHelper from the library's own layout. Each state getter looks up its view by id in that same
 * layout, so the layout and the ids must stay matched.
 */
package app.ui.loadmore

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import android.view.View
import android.view.ViewGroup
import com.chad.library.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import nc.FileHelper

class QuickLoadMoreView : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        return FileHelper.inflate(parent, R.layout.brvah_quick_view_load_more)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }
}
