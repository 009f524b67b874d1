/*
 * Forwards a guide's dismissal to the supplied callback and ignores its being shown.
 */
package app.guide.dismiss

import com.obvovik.app.widget.guideview.GuideBuilder

class GuideDismissHandler(
    private val onDismissCallback: () -> Unit
) : GuideBuilder.OnVisibilityChangedListener {
    override fun onShown() {}

    override fun onDismiss() {
        onDismissCallback.invoke()
    }
}
