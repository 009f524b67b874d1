/*
 * Badge-style text view whose init sets everything. It uses 12sp text in colorOnSecondary, a
 * minimum width of dimension3, horizontal padding of dimension1 and the msg_count_shape
 * background.
 */
package com.obvovik.app.widget.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obvovik.amo.R
import androidx.core.content.ContextCompat as ContextResources

class RemindDot @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        setTextSize(12.0F)
        setTextColor(ContextResources.getColor(getContext(), R.color.colorOnSecondary))
        // The minimum width stops short text, such as one digit, from shrinking the badge below
        // dimension3.
        setMinWidth(getResources().getDimensionPixelSize(R.dimen.dimension3))
        val paddingHorizontal = getResources().getDimensionPixelSize(R.dimen.dimension1)
        setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
        setBackground(ContextResources.getDrawable(getContext(), R.drawable.msg_count_shape))
    }
}
