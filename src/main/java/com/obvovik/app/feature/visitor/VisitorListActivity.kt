/*
 * Sets up the list, binds the event handler, turns the spinner on and then loads. Adapter.reload
 * fetches the visitor list and replaces all rows. Its onLoaded callback stops the spinner after
 * success and after failure alike. Each row is bound from its item: a hidden row blanks the name
 * and avatar, shows the description view and opens nothing when tapped.
 */
package com.obvovik.app.feature.visitor

import android.app.Activity
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiurls.ApiUrls
import app.binding.ActivityVisitorListBinding
import app.request.ResponseCallback
import app.ui.BaseActivity
import app.visitor.event.VisitorListVipRefreshHandler
import com.bumptech.glide.Glide
import com.obvovik.amo.R
import com.obvovik.app.router.Router
import com.obvovik.base.event.AppEventBus
import com.obvovik.net.request.RequestWithJsonDataReturn
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import profile.model.UserProfileItem

/**
 * The visitors screen, opened by the message tab's visitors entrance: who opened the user's page, newest first
 * (visitor/list, one UserProfileItem a row); a row opens that user's page. A row that the server marks hideView (the
 * user has no VIP) shows the VIP hint instead of the user. A pull-down, and UserOpenVipRefreshEvent
 * (VisitorListVipRefreshHandler), load the list again.
 */
class VisitorListActivity : BaseActivity() {

    /**
     * Assigned in onCreateSafelyAfterAppFinishInit before the event handler is bound.
     */
    lateinit var binding: Views

    /**
     * Created with the activity, so it exists before the views are built.
     */
    val adapter = Adapter()

    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)
        val views = ActivityVisitorListBinding.inflate(layoutInflater)
        setContentView(views.rootView)
        binding = Views(views)
        views.visitorRecyclerview.layoutManager = LinearLayoutManager(this)
        views.visitorRecyclerview.adapter = adapter
        // SwipeRefreshLayout shows its own spinner for a pull; only the list has to be reloaded.
        views.visitorSwipeRefreshLayout.setOnRefreshListener { adapter.reload() }
        // Assigned before the first reload, so the first load also stops the spinner.
        adapter.onLoaded = { views.visitorSwipeRefreshLayout.isRefreshing = false }
        AppEventBus.bindContainerAndHandler(this, VisitorListVipRefreshHandler(this))
        // The first load does not come from a pull, so the spinner is turned on here by hand.
        binding.refresh()
        adapter.reload()
    }

    /** The screen's views; [refresh] shows the pull-down's spinner while the list loads again. */
    class Views(val views: ActivityVisitorListBinding) {
        fun refresh() {
            views.visitorSwipeRefreshLayout.isRefreshing = true
        }
    }

    /** The rows (item_visitor); [reload] asks the server for them again. */
    class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<UserProfileItem> = emptyList()

        /**
         * No-op default, so a reload finishing before assignment does nothing extra.
         */
        var onLoaded: () -> Unit = {}

        fun reload() {
            val request = RequestWithJsonDataReturn<JsonData>()
            request.requestData.setRequestUrl(ApiUrls.VISITOR_LIST)
            request.setRequestFinishHandler(object : ResponseCallback<JsonData> {
                override fun onRequestFinish(result: JsonData) {
                    // The whole list is replaced, so every row is redrawn with
                    // notifyDataSetChanged rather than diffed.
                    items = result.optJson("data").optJson("list").toList().map { UserProfileItem(it) }
                    notifyDataSetChanged()
                    onLoaded()
                }

                // A failed load keeps the old rows and only stops the spinner.
                override fun onRequestFail(failData: FailData) = onLoaded()
            })
            request.enqueue()
        }

        /**
         * The holder keeps no view references; rows look their views up on each bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_visitor, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val row = holder.itemView
            val shown = if (item.hideView) View.GONE else View.VISIBLE
            val avatar = row.findViewById<ImageView>(R.id.visitor_avatar)
            val name = row.findViewById<TextView>(R.id.visitor_name)
            name.text = item.user.name
            name.visibility = shown
            // Clearing Glide on a hidden row cancels a load left from the row's previous item, so
            // an earlier avatar cannot arrive later.
            if (item.hideView) { Glide.with(avatar).clear(avatar); avatar.setImageDrawable(null) } else Glide.with(avatar).load(item.user.avatar).into(avatar)
            // The time is read as epoch milliseconds; a non-numeric value becomes 0.
            row.findViewById<TextView>(R.id.tvVisitorTimeAmo).text = DateUtils.getRelativeTimeSpanString(item.updateTimeT.toLongOrNull() ?: 0L)
            row.findViewById<View>(R.id.visitorDesc).visibility = if (item.hideView) View.VISIBLE else View.GONE
            // The listener is set on every bind so a recycled row never keeps the previous item's
            // action; a hidden row gets null and opens nothing.
            row.setOnClickListener(if (item.hideView) null else View.OnClickListener {
                Router.getInstance().openAmoUser(row.context as Activity, item.user, "visitor")
            })
        }

        /**
         * The count follows the items of the last successful load, 0 until then.
         */
        override fun getItemCount() = items.size
    }
}
