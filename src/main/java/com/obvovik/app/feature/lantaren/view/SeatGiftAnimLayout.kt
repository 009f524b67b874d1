/*
 * Flies a gift image from the top centre of the container to one or more seat positions, one gift
 * at a time. enqueueGift plays a gift immediately or appends it to pendingGifts while the layout
 * is not ready or a gift is still animating. playGiftAnimation builds a three-stage chain for each
 * target seat and runs all the chains together in one AnimatorSet. That set reports to this layout
 * as its listener. onAnimationStart shows the target views. onAnimationEnd resets them and plays
 * the next queued gift. The activeTargets, animating and pendingGifts fields are shared state
 * between these callbacks.
 */
package com.obvovik.app.feature.lantaren.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.loadInto
import java.util.concurrent.LinkedBlockingDeque

/**
 * 麦位礼物动画 显示容器
 *
 */
class SeatGiftAnimLayout(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs), Animator.AnimatorListener {

    /**
     * While false, enqueueGift only queues gifts.
     */
    private var ready: Boolean = false

    private var animatorSet: AnimatorSet? = null

    /**
     * Set in onAnimationStart and cleared in onAnimationEnd only once the queue is empty.
     */
    private var animating: Boolean = false

    /**
     * Used to compute the resting position and the stage-one drop distance.
     */
    private var containerWidth = 0
    private var containerHeight = 0

    /**
     * Used to centre a seat view horizontally and to park it just above the top edge.
     */
    private val seatWidth = 120
    private val seatHeight = 120

    /**
     * Maps each seat index to its (x, y) target; read with !!, so an index with no entry throws a
     * NullPointerException in playGiftAnimation.
     */
    private val seatOffsets = LinkedHashMap<Int, Pair<Int, Int>>()

    /**
     * Seats of the gift now playing; both start and end callbacks iterate its keys.
     */
    private val activeTargets = LinkedHashMap<Int, Pair<Int, Int>>()

    /**
     * Indexed by seat index, so every enqueued index must be within its bounds.
     */
    private val seatViews = arrayListOf<ImageView>()

    // 等待队列
    private val pendingGifts = LinkedBlockingDeque<PendingGift>()

    /**
     * 是否已经准备好
     */
    val hasReady: Boolean
        get() = ready

    @Synchronized
    fun enqueueGift(indexs: List<Int>, url: String?) {
        // A null or empty url, or an empty index list, is ignored and never queued.
        if (url.isNullOrEmpty() || indexs.isEmpty()) return
        if (!ready) {
            // 放入等待队列
            pendingGifts.add(PendingGift(url, indexs))
            return
        }
        if (animating) {
            // 放入等待队列
            pendingGifts.add(PendingGift(url, indexs))
            return
        }
        playGiftAnimation(indexs, url)
    }

    override fun onAnimationStart(animation: Animator) {
        activeTargets.keys.forEach {
            seatViews[it].visibility = View.VISIBLE
        }
        animating = true
    }

    /**
     * Parks each view centred above the top edge; with containerWidth 720, x is 360 - 60 = 300 and
     * y is -120. The scale left at 0 by stage three is restored by stage one of the next play.
     */
    override fun onAnimationEnd(animation: Animator) {
        activeTargets.keys.forEach {
            val seatView = seatViews[it]
            seatView.rotation = 0f
            seatView.x = containerWidth / 2f - seatWidth / 2f
            seatView.y = -seatHeight.toFloat()
        }
        activeTargets.clear()
        // 还有等待队列 立刻播放
        if (pendingGifts.isNotEmpty()) {
            pendingGifts.poll()?.run {
                playGiftAnimation(indexs, url)
            }
        } else {
            animating = false
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cleared before cancelling, so the end callback that cancel triggers finds an empty queue
        // and sets animating to false.
        pendingGifts.clear()
        animatorSet?.cancel()
    }

    private fun playGiftAnimation(indexs: List<Int>, url: String) {
        // Duplicate indexes collapse into one map entry, so each seat animates at most once per
        // gift.
        activeTargets.clear()
        indexs.forEach {
            activeTargets[it] = seatOffsets[it]!!
        }

        if (activeTargets.isEmpty()) return
        val animatorList = arrayListOf<Animator>()

        // Detaches the old set so it can no longer call back into this layout and disturb the new
        // one.
        animatorSet?.removeAllListeners()
        animatorSet = AnimatorSet().apply {
            // This is the only listener, so the start and end callbacks fire once per gift, not
            // once per seat.
            addListener(this@SeatGiftAnimLayout)
        }

        activeTargets.forEach { (index, targetPair) ->
            val animatorSet1 = AnimatorSet()
            val animatorSet2 = AnimatorSet()
            val animatorSet3 = AnimatorSet()
            val animatorSet4 = AnimatorSet()

            val seatView = seatViews[index]

            seatView.loadInto(url)

            // stage1. shapeLayer translationY
            val animatorTransToTop = ObjectAnimator.ofFloat(seatView, "translationY", containerHeight - seatHeight.toFloat())
                .apply {
                    interpolator = DecelerateInterpolator()
                    duration = 500
                }
            val animatorScaleShapeLayerX = ObjectAnimator.ofFloat(seatView, "scaleX", 1f, 1.2f, 1f)
                .apply {
                    duration = 500
                    interpolator = DecelerateInterpolator()
                }
            val animatorScaleShapeLayerY = ObjectAnimator.ofFloat(seatView, "scaleY", 1f, 1.2f, 1f)
                .apply {
                    duration = 500
                    interpolator = DecelerateInterpolator()
                }
            animatorSet1
                .play(animatorTransToTop)
                .with(animatorScaleShapeLayerX)
                .with(animatorScaleShapeLayerY)

            // stage2.shapeLayer translationX/Y to target
            val animatorBasketball = ObjectAnimator.ofFloat(seatView, "rotation", 0f, 360f).apply {
                duration = 450
                repeatCount = 1
                interpolator = LinearInterpolator()
            }

            // Starts from the view's x captured at build time and ends at the seat's x offset.
            val animatorTransX =
                ObjectAnimator.ofFloat(seatView, "translationX", seatView.x, targetPair.first.toFloat())
            val animatorTransY = ObjectAnimator.ofFloat(seatView, "translationY", targetPair.second.toFloat())
            animatorTransX.apply {
                duration = 1000
                interpolator = AccelerateDecelerateInterpolator()
            }
            animatorTransY.apply {
                duration = 1000
                interpolator = AccelerateDecelerateInterpolator()
            }

            val animatorShapeLayerX = ObjectAnimator.ofFloat(
                seatView,
                "scaleX",
                1.0f,
                1.2f,
                1f
            ).apply {
                duration = 2000
            }

            val animatorShapeLayerY = ObjectAnimator.ofFloat(
                seatView,
                "scaleY",
                1.0f,
                1.2f,
                1f
            ).apply {
                duration = 2000
            }

            // Stage two starts only after stage one ends.
            animatorSet2
                .play(animatorBasketball)
                .with(animatorTransX)
                .with(animatorTransY)
                .with(animatorShapeLayerX)
                .with(animatorShapeLayerY)
                .after(animatorSet1)

            //stage3. shapeLayer hide
            val animatorScaleDownX =
                ObjectAnimator.ofFloat(
                    seatView,
                    "scaleX",
                    1f,
                    0f
                )
            val animatorScaleDownY =
                ObjectAnimator.ofFloat(
                    seatView,
                    "scaleY",
                    1f,
                    0f
                )
            // Stage three shrinks the view to nothing over 300 ms.
            animatorScaleDownX.duration = 300
            animatorScaleDownY.duration = 300
            animatorSet3
                .play(animatorScaleDownX)
                .with(animatorScaleDownY)

            // Chains stage three after stage two, so each seat runs 500 + 2000 + 300 = 2800 ms in
            // total.
            animatorSet4
                .play(animatorSet3)
                .after(animatorSet2)

            animatorList.add(animatorSet4)
        }

        // Runs all seats in parallel; the outer set ends only when every seat's chain has
        // finished.
        animatorSet?.playTogether(animatorList)
        animatorSet?.start()
    }

    /**
     * Holds the arguments of a gift waiting in pendingGifts.
     */
    class PendingGift(
        val url: String,
        val indexs: List<Int>
    )

}
