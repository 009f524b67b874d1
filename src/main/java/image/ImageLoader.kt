package image

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.obvovik.app.view.UserAvatarDraweeView
import com.obvovik.base.model.User
import java.io.File

/**
 * Loads images into drawee views through Fresco (initialised at start-up): a [BubbleLayout], a
 * plain url, or a user's avatar.
 */
object ImageLoader {

    /** Shows what [param] describes; a null view or param does nothing. */
    @JvmStatic
    fun load(view: SimpleDraweeView?, param: BubbleLayout?) {
        if (view == null || param == null) return
        val density = view.resources.displayMetrics.density
        val hierarchy = view.hierarchy
        hierarchy.roundingParams = when {
            param.circle -> RoundingParams.asCircle()
            param.radius > 0f -> RoundingParams.fromCornersRadius(param.radius * density)
            else -> null
        }
        // Unset images are cleared, so a recycled view keeps nothing from its last load.
        hierarchy.setPlaceholderImage(drawable(view, param.placeholder))
        hierarchy.setFailureImage(drawable(view, param.failureImage))
        hierarchy.setOverlayImage(drawable(view, param.overlayRes))
        val controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request(param, density))
            .setAutoPlayAnimations(true)
            .setOldController(view.controller)
        param.thumbnail?.let { request(it, density) }?.let { controller.setLowResImageRequest(it) }
        view.controller = controller.build()
    }

    /** Shows the image at [url] as it is (animations play); null clears the view. */
    @JvmStatic
    fun loadImage(view: SimpleDraweeView?, url: String?) {
        if (view == null) return
        view.controller = Fresco.newDraweeControllerBuilder()
            .setUri(toUri(url))
            .setAutoPlayAnimations(true)
            .setOldController(view.controller)
            .build()
    }

    /**
     * Shows [user]'s avatar decoded at [size] dp: a circle, or a rectangle with [cornerRadius] px
     * corners; a [borderWidth] dp border in colour resource [borderColor]. On a
     * [UserAvatarDraweeView], [showDecoration] also draws the user's head frame.
     */
    @JvmStatic
    fun loadAvatar(
        view: SimpleDraweeView?,
        user: User?,
        size: Int,
        circle: Boolean = true,
        borderWidth: Int = 0,
        borderColor: Int = 0,
        showDecoration: Boolean = true,
        cornerRadius: Float = 0f
    ) {
        if (view == null) return
        val density = view.resources.displayMetrics.density
        val rounding = if (circle) RoundingParams.asCircle() else RoundingParams.fromCornersRadius(cornerRadius)
        if (borderWidth > 0 && borderColor != 0) {
            rounding.setBorder(ContextCompat.getColor(view.context, borderColor), borderWidth * density)
        }
        view.hierarchy.roundingParams = rounding
        val url = user?.avatar
        val sizePx = (size * density).toInt()
        val request = if (url.isNullOrEmpty()) null else ImageRequestBuilder.newBuilderWithSource(toUri(url))
            .apply { if (sizePx > 0) resizeOptions = ResizeOptions(sizePx, sizePx) }
            .build()
        view.controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setOldController(view.controller)
            .build()
        if (view is UserAvatarDraweeView) {
            view.setDecoration(if (showDecoration && user != null && user.hasDecorate()) user.decorateKey else null)
        }
    }

    private fun request(param: BubbleLayout, density: Float): ImageRequest? {
        val uri = toUri(param.url) ?: return null
        val builder = ImageRequestBuilder.newBuilderWithSource(uri)
        if (param.width > 0 && param.height > 0) {
            builder.resizeOptions = ResizeOptions((param.width * density).toInt(), (param.height * density).toInt())
        }
        param.transformation?.let { builder.postprocessor = it }
        return builder.build()
    }

    private fun drawable(view: SimpleDraweeView, res: Int): Drawable? =
        if (res == 0) null else ContextCompat.getDrawable(view.context, res)

    /** A url as Fresco takes it: a bare file path becomes a file uri. */
    private fun toUri(url: String?): Uri? = when {
        url.isNullOrEmpty() -> null
        url.startsWith("/") -> Uri.fromFile(File(url))
        else -> Uri.parse(url)
    }
}
