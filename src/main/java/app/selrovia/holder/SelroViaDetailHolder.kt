/*
 * Binds one private album media item into a grid cell. It loads the cover with Glide at a fixed
 * 108×140 dp size, blurring and darkening locked items. It then switches the selected, pending,
 * refused, view-count, locked and see-status views from the item's flags. Every view is set on
 * every bind, so a reused holder never keeps the previous item's state.
 */
package app.selrovia.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.SelroViaDetailBinding
import appengine.AppResources
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.obvovik.amo.R
import com.obvovik.app.event.selrovia.SelroViaAlbumDetailItem
import com.obvovik.app.ext.setBrightness
import com.obvovik.app.util.extension.dp
import transformation.BlurTransformation
import ek.BaseViewHolder2

class SelroViaDetailHolder: BaseViewHolder2<Any>() {
    /**
     * Assigned in createView, so showData must only run after the view is created.
     */
    lateinit var viewBinding: SelroViaDetailBinding

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        // Inflates from the parent's context rather than the passed inflater, and does not attach,
        // as the list attaches the root itself.
        viewBinding = SelroViaDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return viewBinding.root
    }

    override fun showData(position: Int, data: Any) {
        // Data must be a SelroViaAlbumDetailItem, otherwise the cast throws.
        data as SelroViaAlbumDetailItem

        // For videos, frame 0 is decoded as the cover. Locked items swap the plain centerCrop for
        // centerCrop plus a 6/6 blur.
        val config = Glide.with(viewBinding.ivCover)
            .load(data.url)
            .apply(RequestOptions().apply {
                    if (data.isVideo) {
                        // 指定取第0帧的图像作为封面
                        set(VideoDecoder.TARGET_FRAME, 0L)
                    }
                }.centerCrop().apply {
                    if (data.isLocked) {
                        transform(CenterCrop(), BlurTransformation(6, 6))
                    }
                }.override(108f.dp.toInt(), 140f.dp.toInt()))

        config.into(viewBinding.ivCover)

        viewBinding.ivVideoIcon.isVisible = data.isVideo

        // The mask and check icon always show together.
        viewBinding.ivSelectedMask.isVisible = data.isSelected
        viewBinding.ivSelected.isVisible = data.isSelected
        viewBinding.ivPending.isVisible = data.isPending
        //审核被拒时，展示这个标志
        viewBinding.ivRefuse.isVisible = data.isRefuse
        viewBinding.ivRefuseTag.isVisible = data.isRefuse
        // Exactly one of the refuse tag and the normal tag is shown.
        viewBinding.ivNormalTag.isVisible = !data.isRefuse

        viewBinding.tvViewCount.apply {
            // The view count shows only for items that are neither pending nor refused. Otherwise
            // it is hidden.
            if (!data.isPending && !data.isRefuse) {
                text =String.format(
                    viewBinding.root.context.getString(R.string.privacy_media_viewed_count),
                    data.viewTimes
                )
                isVisible = true
            } else {
                isVisible = false
            }
        }

        viewBinding.apply {
            // This block runs after the earlier visibility settings. A locked item therefore hides
            // the video icon and view count even if they were shown above, and dims the cover to
            // -40.
            if(data.isLocked) {
                tvLocked.isVisible = true
                tvLocked.text = data.lockedMessage
                ivVideoIcon.isVisible = false
                tvViewCount.isVisible =false
                ivCover.setBrightness(-40)
            } else {
                tvLocked.isVisible = false
                // Brightness is reset to 0 so a recycled cell that was locked before is not left
                // dim.
                ivCover.setBrightness(0)
            }
        }
        //带看的状态
        viewBinding.tvSeeStatus.apply {
            // Only SEE, NONE and SEND get a label. Any other status, null included, hides the
            // view.
            isVisible = true
            when (data.seeStatus) {
                "SEE" -> text = AppResources.getString(R.string.privacy_media_viewed)
                "NONE" -> text = AppResources.getString(R.string.privacy_media_not_send)
                "SEND" -> text = AppResources.getString(R.string.privacy_media_sent)
                else -> isVisible = false
            }
        }
    }
}
