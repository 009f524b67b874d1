/*
 * Image button that acts as a checkbox and stores its checked state in the view's selected flag. A
 * click can only move it from unchecked to checked, while setChecked and toggle can go either way.
 * Each real change notifies the listener and refreshes the drawable state so selectors can match
 * state_checked. It also runs a 200 ms accelerate-decelerate scale animation toward or back from
 * 1.12.
 */
package com.obvovik.app.feature.view

import android.content.Context
import android.util.AttributeSet
import android.view.SoundEffectConstants
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageButton
import anim.ViewAnimator

/**
 * Checked state lives in the view's selected flag; isChecked reads isSelected and toggle goes
 * through setChecked.
 */
class ImageCheckableAnimButton : AppCompatImageButton, Checkable {
    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    /**
     * Asks the parent for one spare slot so mergeDrawableStates has room to append state_checked
     * while the button is selected.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isSelected) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    /**
     * A button that is already checked swallows the click and returns true, without toggling or
     * calling the click listener. Otherwise the state flips before super.performClick, so an
     * OnClickListener already sees the new checked state.
     */
    override fun performClick(): Boolean {
        if (isSelected) return true
        toggle()
        val handled = super.performClick()
        if (!handled) {
            playSoundEffect(SoundEffectConstants.CLICK)
        }
        return handled
    }

    /**
     * Setting the current value again does nothing: there is no callback, no redraw and no
     * animation. The listener runs after isSelected changes, so isChecked called inside it returns
     * the new value.
     */
    override fun setChecked(checked: Boolean) {
        if (isSelected != checked) {
            isSelected = checked

            onCheckedChangeListener?.onCheckedChanged()

            refreshDrawableState()
            // Scale up when checked, back down when unchecked
            if (checked) {
                val animationBuilder = ViewAnimator.animate(this)
                animationBuilder.scale(1f, 1.12f)
                animationBuilder.animator.interpolator = AccelerateDecelerateInterpolator()
                animationBuilder.animator.duration = 200L
                animationBuilder.start()
            } else {
                val animationBuilder = ViewAnimator.animate(this)
                animationBuilder.scale(1.12f, 1f)
                animationBuilder.animator.interpolator = AccelerateDecelerateInterpolator()
                animationBuilder.animator.duration = 200L
                animationBuilder.start()
            }
        }
    }

    override fun isChecked(): Boolean {
        return isSelected
    }

    override fun toggle() {
        setChecked(!isSelected)
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged()
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(
            android.R.attr.state_checked
        )
    }
}
