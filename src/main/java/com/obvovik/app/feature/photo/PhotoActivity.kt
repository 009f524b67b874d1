/*
 * Reads the URL list and the selected URL from the intent, then builds a black ViewPager2 whose
 * pages are full-size images loaded by Glide. It opens the pager at the selected URL's position.
 * The nested adapter holds only the list and a tap callback, and through that callback a tap on
 * any page finishes the activity.
 */
package com.obvovik.app.feature.photo

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.BaseActivity
import com.bumptech.glide.Glide

/**
 * Full-screen photo viewer: pages through "key_photo_image_url_list", starting at
 * "key_photo_selected_image_url" (the first page when it is not in the list). A tap closes it.
 */
class PhotoActivity : BaseActivity() {

    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)
        // A missing list gives an empty pager instead of a crash.
        val urls = intent.getStringArrayListExtra("key_photo_image_url_list") ?: arrayListOf()
        val selected = intent.getStringExtra("key_photo_selected_image_url")
        val pager = ViewPager2(this)
        pager.setBackgroundColor(0xFF000000.toInt())
        pager.adapter = PhotoPagerAdapter(urls) { finish() }
        setContentView(pager)
        // indexOf gives -1 for a missing or null selection and 0 for the first URL. Both leave the
        // pager on page 0, so only later positions need a jump, which is made without animation.
        val index = urls.indexOf(selected)
        if (index > 0) {
            pager.setCurrentItem(index, false)
        }
    }

    private class PhotoPagerAdapter(
        private val urls: List<String>,
        private val onTap: () -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            image.setOnClickListener { onTap() }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            Glide.with(image).load(urls[position]).into(image)
        }

        override fun getItemCount() = urls.size
    }
}
