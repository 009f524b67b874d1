/*
 * A text view with a selected state. When selected it shows white text with a thin white underline
 * along the bottom edge; when unselected it shows white_transparent text and no line. The state
 * comes from the isSelect XML attribute at construction and from setSelect afterwards. setSelect
 * recolours the text and invalidates the view, so onDraw adds or drops the underline.
 * onSizeChanged keeps the width and height that the line uses.
 */
package com.galravan.ui.ext.view_can_select

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.obvovik.amo.R
import util.DisplayUtils

class TextViewCanSelect : AppCompatTextView {

    private var isSelect = false

    private var viewWidth = 0
    private var viewHeight = 0

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, android.R.attr.textViewStyle
    )

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TextViewCanSelect)
        val isSelect = ta.getBoolean(R.styleable.TextViewCanSelect_isSelect, false)
        setSelect(isSelect)
        ta.recycle()
        // keep the selected colour set by setSelect
        if (!isSelect) {
            setTextColor(ContextCompat.getColor(context, R.color.white_transparent))
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            if (isSelect) {
                linePaint.apply {
                    style = Paint.Style.STROKE
                    strokeWidth = DisplayUtils.dp2px(0.3)
                    color = ContextCompat.getColor(context, R.color.white)
                }
                // underline along the bottom edge
                val h = viewHeight - 1f
                canvas.drawLine(0f, h, viewWidth.toFloat(), h, linePaint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(w, h, oldWidth, oldHeight)
        viewHeight = h
        viewWidth = w
    }

    fun setSelect(select: Boolean) {
        // Passing the current state again changes nothing and triggers no redraw.
        if (isSelect == select) return
        isSelect = select
        if (isSelect) {
            setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.white_transparent))
        }
        invalidate()
    }
}
