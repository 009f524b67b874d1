/*
 * Tab title text view that shows a three-state sort icon and recolours its text as tabs change.
 * The constructor centres the text, pads it 10dp on each side, keeps it to one ellipsized line and
 * shows the no-sort icon. toggleSort(true) advances a counter. Both the icon and getCurSortType
 * read that counter modulo 3. The getContent* methods report the text's box so an indicator can
 * align to it.
 */
package com.obvovik.app.widget.tablayout

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import colors.ColorInterpolator
import com.obvovik.amo.R
import config.ApiConfig
import pagertitle.TabTitleStateListener

open class SortPagerTitleView : AppCompatTextView, TabTitleStateListener {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        gravity = Gravity.CENTER
        val padding = ApiConfig.dpToPx(context, 10.0)
        setPadding(padding, 0, padding, 0)
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
        // With false, sortCount stays 0, so a new view starts with the no-sort icon.
        toggleSort(false)
    }

    var selectedColor = 0
    var normalColor = 0

    /**
     * sortCount only grows. Callers see sortCount % 3, so after four toggles the count is 4 and
     * the state is 1, which is up.
     */
    var sortCount = 0
        private set
    val noSortResId = R.drawable.ic_sort_page_tv_none
    val upSortResId = R.drawable.ic_sort_page_tv_up
    val downSortResId = R.drawable.ic_sort_page_tv_down

    fun toggleSort(add: Boolean) {
        if (add) {
            sortCount += 1
        }

        // Each toggle cycles none -> up -> down
        val resId = when (sortCount % 3) {
            0 -> noSortResId
            1 -> upSortResId
            2 -> downSortResId
            else -> noSortResId
        }

        // setCompoundDrawablePadding takes pixels, so this 4 is not scaled by screen density.
        this.compoundDrawablePadding = 4
        // Only the right-hand drawable is set; the zeros leave the other sides empty.
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
    }

    /**
     * The bottom is the line's half-height below the vertical centre. For example, height 100 and
     * font height 40 give 70.
     */
    override fun getContentBottom(): Int {
        val fontMetrics = paint.fontMetrics
        val fontHeight = fontMetrics.bottom - fontMetrics.top
        return (height / 2 + fontHeight / 2).toInt()
    }

    /**
     * The text is centred horizontally in the parent's coordinates, since left is added. For
     * example, left 200, width 120 and text width 60 give 230.
     */
    override fun getContentLeft(): Int {
        val bound = Rect()
        paint.getTextBounds(text.toString(), 0, text.length, bound)
        val contentWidth = bound.width()
        return left + width / 2 - contentWidth / 2
    }

    /**
     * Mirrors getContentLeft. The same numbers give 200 + 60 + 30 = 290.
     */
    override fun getContentRight(): Int {
        val bound = Rect()
        paint.getTextBounds(text.toString(), 0, text.length, bound)
        val contentWidth = bound.width()
        return left + width / 2 + contentWidth / 2
    }

    /**
     * Mirrors getContentBottom. Height 100 and font height 40 give 50 - 20 = 30.
     */
    override fun getContentTop(): Int {
        val fontMetrics = paint.fontMetrics
        val fontHeight = fontMetrics.bottom - fontMetrics.top
        return (height / 2 - fontHeight / 2).toInt()
    }

    /**
     * Text colour is set only here and in onLeave, moving between normalColor and selectedColor by
     * the transition percent.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(ColorInterpolator.blend(enterPercent, normalColor, selectedColor))
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(ColorInterpolator.blend(leavePercent, selectedColor, normalColor))
    }

    override fun onSelected(index: Int, totalCount: Int) {
    }

    override fun onDeselected(index: Int, totalCount: Int) {
    }

    fun getCurSortTypeIndex(): Int {
        return sortCount % 3
    }

    fun getCurSortType(): SortType {
        val index = getCurSortTypeIndex()
        return when (index) {
            0 -> SortType.NoSort
            1 -> SortType.UpSort
            2 -> SortType.DownSort
            else -> SortType.NoSort
        }
    }

    /**
     * Each sortIndex equals the value getCurSortTypeIndex returns for that state.
     */
    abstract class SortType(val sortIndex: Int) {
        object NoSort : SortType(0)
        object UpSort : SortType(1)
        object DownSort : SortType(2)
    }
}
