/*
 * Adds an ImageView extension that hands a possibly null URL to Glide, with the request scoped to
 * this view.
 */
package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * 使用 Glide 加载图片
 */
fun ImageView.loadInto(url: String?) {
    Glide.with(this).load(url).into(this)
}
