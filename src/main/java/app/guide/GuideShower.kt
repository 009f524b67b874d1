/*
 * Chains a second guide: set as the listener of an earlier guide, it builds a highlight over view
 * and shows it on showActivity once that guide is dismissed. The new guide gets an
 * EmptyGuideListener, so the chain ends there.
 */
package app.guide

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.guide2.GuideVariantProvider
import com.obvovik.app.util.extension.toDp
import com.obvovik.app.widget.guideview.GuideBuilder

class GuideShower(private val view: View, private val showActivity: FragmentActivity) :
    GuideBuilder.GuideListener {
    override fun onDismiss() {
        val guideBuilder = GuideBuilder()
        guideBuilder.setTargetView(view)
        guideBuilder.setOutsideTouchable()
        // The radius of 18 goes through toDp, while the padding of 10 is passed without
        // conversion.
        guideBuilder.setRadius(18.toDp)
        guideBuilder.setPadding(10)
        guideBuilder.setHighlightShape()
        guideBuilder.setAutoDismiss(false)
        guideBuilder.setBlurred()
        guideBuilder.addComponent(GuideVariantProvider(2))
        guideBuilder.setListener(EmptyGuideListener())
        val guide = guideBuilder.build()
        guide.show(showActivity)
    }

    /**
     * Nothing happens when the earlier guide appears; only its dismissal starts the next guide.
     */
    override fun onShown() {

    }
}
