/*
 * Turns a downloaded image file into a nine-patch background for the notice's content layout. When
 * the decoded bitmap carries a valid nine-patch chunk, the file is decoded a second time to build
 * the NinePatchDrawable. A bitmap with no chunk is left unused and shows no message. An invalid
 * chunk, any exception or a failed load all show the same toast.
 */
package image.drag

import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import appengine.ToastUtil
import c6.SimpleResourceTarget
import java.io.File
import java.io.FileInputStream
import app.binding.NoticeViewBinding
import wj.AnalyticsTracker

internal class NinePatchImageLoader(val rootView: ConstraintLayout, val binding: NoticeViewBinding) :
    SimpleResourceTarget<File?>() {

    override fun onResourceReady(resource: File?) {
        try {
            // A null file or a failed decode throws here or on the next line, and control goes to
            // the catch below.
            val ninePatchBitmap = FileInputStream(resource).use { BitmapFactory.decodeStream(it) }

            val ninePatchChunk = ninePatchBitmap.ninePatchChunk
            if (ninePatchChunk != null) {
                if (NinePatch.isNinePatchChunk(ninePatchChunk)) {
                    // The padding from the parsed chunk, cast to Rect?, becomes the drawable's
                    // padding; rootView supplies only the resources.
                    val paddingRect = AnalyticsTracker.parseNinePatchChunk(ninePatchChunk).padding as Rect?
                    val drawable = NinePatchDrawable(
                        rootView.resources,
                        FileInputStream(resource).use { BitmapFactory.decodeStream(it) },
                        ninePatchChunk,
                        paddingRect, null
                    )
                    binding.dragLayout.contentLayout.background = drawable
                } else {
                    ToastUtil.getInstance().showToast("不支持的图片类型(dev)")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.getInstance().showToast("不支持的图片类型(dev)")
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        ToastUtil.getInstance().showToast("不支持的图片类型(dev)")
    }
}
