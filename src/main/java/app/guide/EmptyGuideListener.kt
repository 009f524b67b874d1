/*
 * A guide listener whose shown and dismiss callbacks both do nothing, for guides that need no
 * follow-up.
 */
package app.guide

import com.obvovik.app.widget.guideview.GuideBuilder

class EmptyGuideListener : GuideBuilder.GuideListener {
    override fun onShown() {

    }

    override fun onDismiss() {
    }

}
