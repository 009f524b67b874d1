package com.obvovik.app.feature.alvorix

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiurls.ApiUrls
import app.binding.SimpleRecyclerBinding
import com.bumptech.glide.Glide
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.router.Router
import com.obvovik.net.request.RequestWithJsonDataReturn
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.srain.cube.request.RequestDefaultHandler

/**
 * Grid of the AI photo packages (data.infoItems of GET_AI_INFO_PKG): one cell per package,
 * showing its avatar. Tapping a cell opens the viewer on the avatar followed by the package's
 * photos; pull to refresh reloads the list.
 */
class AiPhotoAlbumActivity : BaseViewBindingActivity<SimpleRecyclerBinding>() {

    private val photoAdapter = PhotoAdapter()

    override fun setupViews() {
        val binding = requireViewBinding()
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = photoAdapter
        binding.swipeRefresh.setOnRefreshListener { refresh() }
    }

    override fun launchRequestWhenCreate() {
        refresh()
    }

    fun refresh() {
        val request = RequestWithJsonDataReturn<List<JsonData>>()
        request.requestData.setRequestUrl(ApiUrls.GET_AI_INFO_PKG)
        request.setRequestHandler(object : RequestDefaultHandler<List<JsonData>, JsonData>() {
            override fun processOriginData(originData: JsonData): List<JsonData> =
                originData.optJson("data").optJson("infoItems").toList()

            override fun onRequestFinish(data: List<JsonData>) {
                viewBinding?.swipeRefresh?.isRefreshing = false
                photoAdapter.setItems(data)
            }

            override fun onRequestFail(failData: FailData) {
                viewBinding?.swipeRefresh?.isRefreshing = false
            }
        })
        request.enqueue()
    }

    /** One cell per package: its avatar ("avatarUrl"); photos are in "photoList". */
    class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items = ArrayList<JsonData>()

        fun setItems(list: List<JsonData>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = parent.resources.displayMetrics.widthPixels / 3
            val image = ImageView(parent.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.layoutParams = ViewGroup.LayoutParams(size, size)
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val image = holder.itemView as ImageView
            val avatar = item.optString("avatarUrl")
            Glide.with(image).load(avatar).into(image)
            image.setOnClickListener {
                // The avatar is always the first page, so the photos keep their offsets.
                val photos = ArrayList<String>()
                photos.add(avatar)
                item.optJson("photoList").toList().forEach { photos.add(it.rawData?.toString().orEmpty()) }
                Router.getInstance().openPhotoViewer(it.context, avatar, photos)
            }
        }

        override fun getItemCount() = items.size
    }
}
