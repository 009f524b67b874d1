/*
 * Lets the user drag a view around its container by rewriting its margins, and treats a release
 * above the delete icon's bottom edge as a delete. The binding and callback are held through weak
 * references, so every access goes through getBinding or callbackRef and does nothing once they
 * are cleared. Touches are ignored until setActive(true), which also posts a task that records the
 * drag limits after layout. A gesture runs DOWN to record the press point, MOVE to shift the view
 * and update the delete highlight and relative position, then UP or CANCEL to report either a
 * delete or the last position.
 */
package image.drag

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import androidx.constraintlayout.widget.ConstraintLayout
import java.lang.ref.WeakReference
import app.binding.NoticeViewBinding

internal class ImageDragTouchListener(
    binding: NoticeViewBinding?,
    callback: DragCallback
) : OnTouchListener {

    interface DragCallback {
        fun onPositionChanged(relativePosition: Pair<Float, Float>)

        fun onDeleteTriggered()
    }

    inner class DragBounds {
        var width: Float = 0f
        var height: Float = 0f
        var deleteZoneTop: Float = 0f

        /**
         * Divides the view's x by the root width and its y by the container height: for x = 150 in
         * a 600-wide root the first value is 0.25. It also stores the pair in relativePosition,
         * which ACTION_UP reports, and returns (0, 0) without storing anything when the binding is
         * gone.
         */
        fun getRelativePosition(view: View): Pair<Float, Float> {
            val binding = getBinding() ?: return Pair(0f, 0f)
            val containerWidth = binding.root.width
            val containerHeight = binding.container.height

            val relativeX = view.x / containerWidth.toFloat()
            val relativeY = view.y / containerHeight.toFloat()
            relativePosition = Pair(relativeX, relativeY)
            return relativePosition
        }
    }

    /**
     * Press point in the dragged view's own coordinates. Because the view follows the finger, a
     * later event position minus this point gives how far the view must shift.
     */
    private var downY: Float = 0f
    private var downX: Float = 0f
    private var active: Boolean = false
    /**
     * True while the view's top is inside the delete zone. It is tracked so the enlarge and shrink
     * animations run once per crossing rather than on every move.
     */
    private var deleteHighlighted = false
    var relativePosition = Pair(0f, 0f)

    val bounds = DragBounds()

    private var bindingRef = WeakReference(binding)
    private var callbackRef = WeakReference(callback)

    init {
        // Registers on dragView, so that is the view passed to onTouch as v.
        getBinding()?.let { it.dragLayout.dragView.setOnTouchListener(this) }
    }

    fun getBinding(): NoticeViewBinding? {
        return bindingRef.get()
    }

    fun setActive(active: Boolean) {
        this.active = active
        getBinding()?.let { binding ->
            // 在布局完成后记录拖动范围
            binding.root.post {
                // Until this runs, width and height are 0, so every move fails the bounds check
                // and the view stays where it is.
                bounds.width = binding.root.width.toFloat()
                bounds.height = binding.root.height.toFloat()
                bounds.deleteZoneTop = binding.dragLayout.ivDelete.bottom.toFloat()
            }
        }
    }

    private fun showDeleteIcon(show: Boolean) {
        val binding = getBinding() ?: return
        // 在可视和不可见之间切换
        binding.dragLayout.deleteArea
            .visibility = if (show) View.VISIBLE else View.INVISIBLE

        binding.dragLayout.deleteHint
            .visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Returning false while inactive lets the touch reach other handlers; every other path
        // returns true so the rest of the gesture keeps arriving here.
        if (!active) return false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                deleteHighlighted = false
                // 重置删除图标状态 大小
                getBinding()?.let {
                    it.dragLayout.ivDelete.scaleX = 1f
                    it.dragLayout.ivDelete.scaleY = 1f
                }
            }

            MotionEvent.ACTION_MOVE -> {
                showDeleteIcon(true)

                val dx = event.x - downX
                val dy = event.y - downY
                // For a 200-wide view at left 100 moved by dx = 30, newLeft is 130 and newRight is
                // 330.
                val newLeft = v.left + dx
                val newTop = v.top + dy
                val newRight = v.right + dx
                val newBottom = v.bottom + dy

                // 边界检查
                val withinBounds =
                    newLeft >= 0 && newRight <= bounds.width && newBottom <= bounds.height && newTop >= 0

                // A move that would leave the area is swallowed without moving the view or
                // changing the delete highlight.
                if (!withinBounds) {
                    return true
                }

                // 更新 Margin
                val params = v.layoutParams as ConstraintLayout.LayoutParams
                // The right and bottom margins are the parent's size minus the new far edges. In a
                // 1000-wide parent with newRight 330, the right margin is 670.
                params.setMargins(
                    Math.round(newLeft),
                    Math.round(newTop),
                    Math.round((v.parent as View).width - newRight),
                    Math.round((v.parent as View).height - newBottom)
                )
                v.layoutParams = params

                bounds.getRelativePosition(v)

                // The zone is entered when the view's top rises above the delete icon's bottom
                // edge, as captured in setActive.
                val zone: Boolean = newTop < bounds.deleteZoneTop
                val binding = getBinding() ?: return true
                if (!deleteHighlighted && zone) {
                    // 删除图标放大效果
                    val scaleX: ObjectAnimator =
                        ObjectAnimator.ofFloat(binding.dragLayout.ivDelete, View.SCALE_X, 1F, 1.2F)
                    val scaleY: ObjectAnimator =
                        ObjectAnimator.ofFloat(binding.dragLayout.ivDelete, View.SCALE_Y, 1F, 1.2F)
                    val scaleXY: AnimatorSet = AnimatorSet()
                    scaleXY.playTogether(scaleX, scaleY)
                    scaleXY.start()
                } else if (deleteHighlighted && !zone) {
                    // 删除图标恢复
                    val scaleX: ObjectAnimator =
                        ObjectAnimator.ofFloat(binding.dragLayout.ivDelete, View.SCALE_X, 1.2F, 1F)
                    val scaleY: ObjectAnimator =
                        ObjectAnimator.ofFloat(binding.dragLayout.ivDelete, View.SCALE_Y, 1.2F, 1F)
                    val rotate: AnimatorSet = AnimatorSet()
                    rotate.playTogether(scaleX, scaleY)
                    rotate.start()
                }

                deleteHighlighted = zone
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // 松开时隐藏删除图标
                showDeleteIcon(false)

                // CANCEL takes this path too, so a cancelled gesture inside the zone still
                // deletes. A delete skips the position report.
                if (deleteHighlighted) {
                    callbackRef.get()?.onDeleteTriggered()
                    return true
                }
                callbackRef.get()?.onPositionChanged(relativePosition)
            }
        }

        return true
    }
}
