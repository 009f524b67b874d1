package com.obvovik.app.feature.alvorix

import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SimpleRecyclerBinding
import com.bumptech.glide.Glide
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.feature.alvorix.entity.AiInfoPkg
import com.obvovik.app.feature.alvorix.vm.AiPhotoAlbumViewModel
import com.obvovik.app.router.Router

/**
 * Grid of the AI photo packages (AiPhotoAlbumViewModel's aiInfoPkgList): one cell per package,
 * showing its avatar. Tapping a cell opens the viewer on the avatar followed by the package's
 * photos; pull to refresh reloads the list.
 */
class AiPhotoAlbumActivity : BaseViewBindingActivity<SimpleRecyclerBinding>() {

    private val photoAdapter = PhotoAdapter()
    private val viewModel by lazy { ViewModelProvider(this)[AiPhotoAlbumViewModel::class.java] }

    override fun setupViews() {
        val binding = requireViewBinding()
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = photoAdapter
        binding.swipeRefresh.setOnRefreshListener { refresh() }
        viewModel.aiInfoPkgList.observe(this) {
            viewBinding?.swipeRefresh?.isRefreshing = false
            photoAdapter.setItems(it.orEmpty().filterNotNull())
        }
    }

    override fun launchRequestWhenCreate() {
        refresh()
    }

    fun refresh() {
        viewModel.fetchAiInfoPkgs()
    }

    /** One cell per package: its avatar; photos are in photoList. */
    class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items = ArrayList<AiInfoPkg>()

        fun setItems(list: List<AiInfoPkg>) {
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
            val avatar = item.avatarUrl.orEmpty()
            Glide.with(image).load(avatar).into(image)
            image.setOnClickListener {
                // The avatar is always the first page, so the photos keep their offsets.
                val photos = ArrayList<String>()
                photos.add(avatar)
                photos.addAll(item.photoList.orEmpty())
                Router.getInstance().openPhotoViewer(it.context, avatar, photos)
            }
        }

        override fun getItemCount() = items.size
    }
}
