/*
 * Supplies a guide overlay for account management. It inflates its layout with no parent and
 * returns fixed offset, radius and padding values.
 */
package app.guide2

import android.view.LayoutInflater
import android.view.View
import com.obvovik.amo.R
import com.obvovik.app.widget.guideview.GuideProvider

class GuideAccountManageProvider : GuideProvider {
    override fun createView(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.view_guide_system_account_manage, null)
    }

    override fun getOffsetX(): Int = 0

    override fun getOffsetY(): Int = 26

    override fun getRadius(): Int = 32

    override fun getPadding(): Int = 2

}
