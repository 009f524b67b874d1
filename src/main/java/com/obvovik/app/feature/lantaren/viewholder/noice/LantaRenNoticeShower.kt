/*
 * Shows and hides a room notice bubble tied to a NoticeViewBinding that is held only weakly, so
 * each entry point re-reads the binding first and does nothing once it has been collected.
 * enableNoticeView sets the text, color and focus state and loads the background image through
 * Glide into a NinePatchImageLoader. For room owners it then pops the bubble in with a scale
 * animation, and for everyone else it posts a TranslateResultTask. hideNotice plays the reverse
 * scale animation on the same bubble.
 */
package com.obvovik.app.feature.lantaren.viewholder.noice

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.NoticeViewBinding
import camera.Logger2
import com.bumptech.glide.Glide
import com.obvovik.app.util.extension.runSafely
import image.drag.NinePatchImageLoader
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import app.notice.NoticeData
import fc.TranslateResultTask
import app.util3.makeVisible

internal class LantaRenNoticeShower(binding: NoticeViewBinding) {

    /**
     * Held weakly so this helper does not keep the view tree alive after its screen is gone.
     */
    private var bindingRef: WeakReference<NoticeViewBinding?> = WeakReference(binding)

    private fun getBinding(): NoticeViewBinding? {
        return bindingRef.get()
    }

    fun enableNoticeView(data: NoticeData, from: String) {
        Logger2.debug("voice-room-notice", "real show notice view, from: $from , data: $data")
        val binding = getBinding() ?: return
        // A Ref.IntRef lets SetNoticeTextColor write the parsed color back out of the task; it
        // starts as white, so the text stays white if the task never assigns it.
        val color = Ref.IntRef()
        color.element = Color.WHITE
        runSafely(SetNoticeTextColor(color, data))
        binding.content.tvNotice.setTextColor(color.element)
        // Only the room owner can focus the notice text, either by key or by touch.
        binding.content.tvNotice.isFocusable = data.roomOwner
        binding.content.tvNotice.isFocusableInTouchMode = data.roomOwner
        binding.content.tvNotice.text = data.text()

        // downloadOnly fetches the image file without decoding it into a bitmap, and the loader is
        // given both the root view and the binding.
        Glide.with(binding.root)
            .downloadOnly()
            .load(data.bgUrl())
            .into(
                NinePatchImageLoader(
                    binding.root,
                    binding
                )
            )
        if (data.roomOwner) {
            // 展示
            val binding = getBinding() ?: return
            binding.content.apply {
                // The bubble takes viewReset's bounds and has its margins zeroed before it grows
                // from scale 0 to 1 on both axes at once.
                rlBubble.layout(viewReset.left, viewReset.top, viewReset.right, viewReset.bottom)
                rlBubble.makeVisible()
                val layoutParams = rlBubble.layoutParams
                layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(0, 0, 0, 0)
                rlBubble.layoutParams = layoutParams
                AnimatorSet().run {
                    val scaleUpX = ObjectAnimator.ofFloat(rlBubble, View.SCALE_X, 0f, 1f)
                    val scaleUpY = ObjectAnimator.ofFloat(rlBubble, View.SCALE_Y, 0f, 1f)
                    playTogether(scaleUpX, scaleUpY)
                    start()
                }
            }

        } else {
            // Non-owners get no bubble animation; the task goes onto the root view's message
            // queue, so it runs later on the UI thread.
            getBinding()?.let { binding ->
                binding.root.post(TranslateResultTask(binding, data, 26))

            }
        }
    }

    fun hideNotice(reason: String) {
        Logger2.debug("voice-room-notice", "real delete notice view, reason: $reason")
        // Shrinks the bubble from full size to zero on both axes together; only scale changes
        // here, and visibility is left as it is.
        getBinding()?.let { binding ->
            val deleteX =
                ObjectAnimator.ofFloat(
                    binding.content.rlBubble,
                    View.SCALE_X,
                    1f,
                    0f
                )
            val deleteY =
                ObjectAnimator.ofFloat(
                    binding.content.rlBubble,
                    View.SCALE_Y,
                    1f,
                    0f
                )
            AnimatorSet().run {
                playTogether(deleteX, deleteY)
                start()
            }
        }
    }


}
