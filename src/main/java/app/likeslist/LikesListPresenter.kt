/*
 * Binds the likes list to BaseListViewController with LikeItemData items, passing the data source,
 * host, swipe-refresh layout, recycler view and optional empty view through unchanged; it adds no
 * behaviour of its own.
 */
package app.likeslist

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import like.LikeItemData
import app.list.controller.BaseListViewController
import listdata.ItemAdapter
import listdata.ListAdapterHost

class LikesListPresenter(
    context: Context,
    dataSource: ItemAdapter<LikeItemData, Any>,
    host: ListAdapterHost<LikeItemData>,
    refreshLayout: SwipeRefreshLayout,
    recyclerView: RecyclerView,
    emptyView: View?,
) : BaseListViewController<LikeItemData, Any>(
    context, dataSource, host, refreshLayout, recyclerView, emptyView
)
