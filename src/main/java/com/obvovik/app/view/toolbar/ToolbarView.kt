/*
 * A Toolbar that shows its title in its own single-line, end-ellipsized text view and never passes
 * the text to the superclass. That view is created on the first non-empty title and removed when
 * the title becomes empty. The text appearance and color are kept in fields so they can be applied
 * when the view is created, and they are also pushed to the view at once if it already exists. The
 * init block reads the standard Toolbar title attributes and routes them through these same
 * setters.
 */
package com.obvovik.app.view.toolbar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat

@SuppressLint("CustomViewStyleable", "ResourceType")
class ToolbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {
    private var titleTextAppearance = 0
    private var titleColor: ColorStateList? = null
    private var title: CharSequence? = null
    private var titleView: AppCompatTextView? = null
    /**
     * Returns the stored field, because setTitle never hands the text to super.
     */
    override fun getTitle(): CharSequence? {
        return title
    }

    override fun setTitle(title: CharSequence?) {
        if (!TextUtils.isEmpty(title)) {
            // Created lazily, so a toolbar without a title gets no extra child.
            if (titleView == null) {
                val context = context
                titleView = AppCompatTextView(context).apply {
                    isSingleLine = true
                    ellipsize = TextUtils.TruncateAt.END
                    addView(this, Toolbar.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.START
                    ))
                }
            }
            // Zero means no appearance was given, which matches the default passed to
            // getResourceId in init.
            if (titleTextAppearance != 0) {
                titleView?.let { TextViewCompat.setTextAppearance(it,titleTextAppearance) }
            }
            titleColor?.let { titleView?.setTextColor(it) }

        } else if (titleView != null) {
            removeView(titleView)
            titleView = null
        }
        titleView?.text = title
        this.title = title
    }

    override fun setTitleTextColor(color: ColorStateList) {
        titleColor = color
        titleView?.setTextColor(color)
    }

    override fun setTitleTextAppearance(context: Context, resId: Int) {
        titleTextAppearance = resId
        titleView?.let {
            TextViewCompat.setTextAppearance(it,resId)
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.Toolbar, defStyleAttr,0)

        titleTextAppearance =
            a.getResourceId(R.styleable.Toolbar_titleTextAppearance,0)

        // The appearance is read just above, before setTitle builds the view, so the first view
        // already gets it.
        title = a.getText(R.styleable.Toolbar_title)
        if (!TextUtils.isEmpty(title)) {
            setTitle(title)
        }
        // A color read here is stored and also applied to any title view created above.
        if (a.hasValue(R.styleable.Toolbar_titleTextColor)) {
            val titleTextColor = a.getColorStateList(R.styleable.Toolbar_titleTextColor)
            setTitleTextColor(titleTextColor!!)
        }
        a.recycle()
    }
}
