/*
 * Bottom-bar item that inflates a layout holding an ImageCheckableAnimButton and uses its own
 * selected flag as the item's state. Selection set on this frame passes down to the inner button
 * through dispatchSetSelected, which also reports each value to the selection listener. A click
 * first reports the state from before the click to the click listener. It then selects the item
 * only if it was not already selected, and nothing here deselects it.
 */
package com.obvovik.app.feature.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.SoundEffectConstants
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import com.obvovik.amo.R
import com.obvovik.amo.R.styleable

class MainBottomAnimButton : FrameLayout {
    private var onSelectedChangeListener: OnSelectedChangeListener? = null
    private var onMainBottomClickListener: OnMainBottomClickListener? = null
    private var bottomImageDrawable: Drawable? = null

    constructor (context: Context) : this(context, null)

    constructor (context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The inflated layout is attached to this frame, so the returned view is this frame and
        // findViewById searches inside it.
        val view = View.inflate(context, R.layout.view_main_bottom_image_button, this)
        val colorSelected = resources.getColor(R.color.color_333333)
        val colorUnselected = resources.getColor(R.color.color_999999)
        val ta = context.obtainStyledAttributes(attrs, styleable.MainBottomImageButton, defStyleAttr, 0)
        // Index 0 is the first attribute of the MainBottomImageButton styleable. When it is unset,
        // the image from the layout stays and bottomImageDrawable remains null.
        val bottomImageDrawable = ta.getDrawable(0)
        if (bottomImageDrawable != null) {
            view.findViewById<ImageCheckableAnimButton>(R.id.item_main_bottom_image).setImageDrawable(bottomImageDrawable)
            this.bottomImageDrawable = bottomImageDrawable
        }
        // Without this the frame would not take clicks, and performClick would never run.
        isClickable = true
        ta.recycle()
    }

    /**
     * The ViewGroup implementation copies the flag to every child, which is how the inner image
     * button becomes selected and shows state_checked.
     */
    override fun dispatchSetSelected(selected: Boolean) {
        super.dispatchSetSelected(selected)
        if (selected) {
            onSelectedChangeListener?.onSelectedChanged(this, true)
        } else {
            onSelectedChangeListener?.onSelectedChanged(this, false)
        }
    }

    override fun performClick(): Boolean {
        // The click listener hears about every click, including a repeat click on an item that is
        // already selected.
        onMainBottomClickListener?.onClick(this, isSelected)
        if (isSelected) return true
        isSelected = !isSelected
        val handled = super.performClick()
        if (!handled) {
            playSoundEffect(SoundEffectConstants.CLICK)
        }
        return handled
    }

    fun setDefaultImage(checked: Boolean) {

    }

    fun setBottomImageSrc(@DrawableRes imageResId: Int) {
        val imageDrawable = context.getDrawable(imageResId)
        if (imageDrawable != null) {
            findViewById<ImageCheckableAnimButton>(R.id.item_main_bottom_image).setImageDrawable(imageDrawable)
            bottomImageDrawable = imageDrawable
        }
    }

    fun getBottomImageView(): AppCompatImageButton {
        return findViewById(R.id.item_main_bottom_image)
    }

    fun setOnCheckedChangeListener(listener: OnSelectedChangeListener?) {
        onSelectedChangeListener = listener
    }

    fun setOnMainBottomClickListener(listener: OnMainBottomClickListener?) {
        onMainBottomClickListener = listener
    }

    interface OnSelectedChangeListener {
        fun onSelectedChanged(mainBottomButton: MainBottomAnimButton, isSelected: Boolean)
    }

    interface OnMainBottomClickListener {
        fun onClick(mainBottomButton: MainBottomAnimButton, isSelected: Boolean)
    }
}
