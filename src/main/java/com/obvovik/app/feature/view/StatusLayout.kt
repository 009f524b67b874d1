/*
 * Frame layout that can add a loading view over its XML children as soon as inflation finishes.
 * Two styled attributes decide whether the loading view is added at all, and whether it is
 * centered or pinned near the top. The loading view is inflated once and added only if it is not
 * already a child. It is then faded in through showWithFadeIn, which skips views that are not
 * children or are already visible.
 */
package com.obvovik.app.feature.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import anim.OnAnimationStartListener
import anim.ViewAnimator
import com.obvovik.amo.R
import com.obvovik.app.R.styleable
import com.obvovik.base.utils.extensions.dpToPx

@SuppressLint("InflateParams")
class StatusLayout : FrameLayout {

    private val centerLoadingView: Boolean
    var showLoadingForInit = false

    private var loadingView: View? = null

    private var inflater: LayoutInflater? = null
    private var layoutParams: ViewGroup.LayoutParams? = null

    constructor(mContext: Context): this(mContext, null)

    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        mContext,
        attrs,
        defStyleAttr
    ) {
        val typeArray = context.obtainStyledAttributes(
            attrs,
            styleable.StatusLayout
        )
        // Attribute index 1 drives showLoadingForInit and index 0 drives centerLoadingView, and
        // both default to true when absent.
        showLoadingForInit = typeArray.getBoolean(
            1,
            true
        )
        centerLoadingView = typeArray.getBoolean(
            0,
            true
        )
        typeArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The inflater and the MATCH_PARENT params used when adding the loading view are created
        // on first use.
        if (inflater == null || layoutParams == null) {
            inflater = LayoutInflater.from(context)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        if (showLoadingForInit) {
            if (loadingView == null) {
                // The view is inflated with a null root, so the XML root's own layout_ attributes
                // are ignored and the view takes the field params when it is added.
                loadingView = inflater!!.inflate(
                    R.layout.view_status_layout_loading,
                    null
                )
                if (!centerLoadingView) {
                    // Pin the loading indicator near the top instead of centering it
                    val loadingView = loadingView!!.findViewById<View>(
                        R.id.loading_view
                    )
                    val layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                    layoutParams.topMargin = 64.dpToPx().toInt()
                    loadingView.layoutParams = layoutParams
                }
            }

            // The index check keeps a repeated call from adding the view twice. Because the view
            // is added last, it draws above the XML children.
            if (!isChildAttached(loadingView)) {
                addView(loadingView, layoutParams)
            }

            if (loadingView != null && isChildAttached(
                    loadingView
                )
            ) {
                showWithFadeIn(loadingView!!)
            }
        }
    }

    fun showWithFadeIn(view: View) {
        if (!isChildAttached(view)) return

        // A view that is already VISIBLE is left alone, so the fade plays only when the inflated
        // view starts hidden. The start listener reveals the view as alpha rises from 0 over 64
        // ms.
        if (view.visibility == VISIBLE) return

        val animationBuilder = ViewAnimator.animate(view)
        animationBuilder.property("alpha", 0f, 1f)
        animationBuilder.animator.startListener = OnAnimationStartListener {
            view.visibility = VISIBLE
        }
        animationBuilder.animator.interpolator = AccelerateDecelerateInterpolator()
        animationBuilder.animator.duration = 64L
        animationBuilder.start()
    }

    fun isChildAttached(view: View?) : Boolean {
        // indexOfChild returns -1 for null or for a view that is not a direct child.
        return indexOfChild(view) >= 0
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
